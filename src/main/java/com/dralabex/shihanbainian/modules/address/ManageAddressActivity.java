/*
 * Lists the saved addresses and lets the user edit, delete or choose the default one. The list is
 * reloaded on every onResume and after every delete or default-change result, success or failure.
 * getAddressSuccess keeps the loaded records in list, which the item click handler indexes by
 * adapter position. Edit and add open other screens, and coming back reloads through onResume.
 */
package com.dralabex.shihanbainian.modules.address;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.shihanbainian.BaseActivity;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.base.ConfirmDialog;
import com.dralabex.shihanbainian.modules.address.adapter.ManageAddressAdapter;
import com.dralabex.shihanbainian.modules.address.bean.AddressBean;
import com.dralabex.shihanbainian.modules.address.contract.ManageAddressContract;
import com.dralabex.shihanbainian.modules.address.contract.ManageAddressPresenter;

import java.util.List;

/**
 *
 * <p>描述：管理地址界面<p>
 */
public class ManageAddressActivity extends BaseActivity<ManageAddressPresenter> implements ManageAddressContract.View{

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_add_addre)
    TextView tvAddAddre;

    ManageAddressAdapter adapter;
    /**
     * Null until the first load arrives; item positions index into it.
     */
    List<AddressBean.DataBean.ShItemsBean> list;
    private ConfirmDialog confirmDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_address);
        ButterKnife.bind(this);

        // One dialog is reused, and each delete tap replaces its listener, so confirming deletes
        // the most recently tapped item.
        confirmDialog = new ConfirmDialog(mContext,"确定要删除该地址吗？","取消","确定");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ManageAddressAdapter();
        recyclerView.setAdapter(adapter);
        View view = View.inflate(mContext,R.layout.null_manage_address,null);
        adapter.bindToRecyclerView(recyclerView);
        // Shown instead of rows when the loaded list is empty.
        adapter.setEmptyView(view);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.tv_edit:// 编辑
                        Intent intent = new Intent(mContext,EditAddressActivity.class);
                        intent.putExtra("bean",list.get(position));
                        startActivity(intent);
                        break;
                    case R.id.tv_delete:// 删除
                        confirmDialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                            @Override
                            public void cancel() {
                                confirmDialog.dismiss();
                            }

                            @Override
                            public void confirm() {
                            // 删除地址
                            mPresenter.deleteAddress(list.get(position).getSh_id());
                            confirmDialog.dismiss();
                            }
                        });

                        confirmDialog.show();
                        break;
                    case R.id.cb_check:
                        CheckBox cb_check = (CheckBox) view;
                        // A tap can never leave the box unchecked; each tap asks to make this item
                        // the default, and the reload that follows redraws every box.
                        if (!cb_check.isChecked()) {
                            cb_check.setChecked(true);
                        }
                        // 设置默认地址
                        mPresenter.setAddressDefault(list.get(position).getSh_id());
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // 获取地址列表
        mPresenter.getAddressList();
        super.onResume();

    }

    @Override
    public void getAddressSuccess(AddressBean.DataBean bean) {
        list = bean.getSh_items();
        adapter.setNewData(bean.getSh_items());
    }

    @Override
    public void showDeleteSuccess() {
        showToast("删除地址成功");
        // Both outcomes reload so the rows match the server.
        mPresenter.getAddressList();
    }

    @Override
    public void showDeleteFailed() {
        showToast("删除地址失败");
        mPresenter.getAddressList();
    }

    @Override
    public void changeDefaultSuccess() {
        showToast("设置默认地址成功");
        mPresenter.getAddressList();
    }

    @Override
    public void changeDefaultfailed() {
        showToast("设置默认地址失败");
        mPresenter.getAddressList();
    }

    @OnClick({R.id.rl_back, R.id.tv_add_addre})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_add_addre:// 添加地址
                // The add screen returns through onResume, which reloads the list.
                startActivitry(AddNewAddressActivity.class,null);
                break;
        }
    }

}
