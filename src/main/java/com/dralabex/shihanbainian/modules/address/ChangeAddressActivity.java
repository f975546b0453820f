/*
 * Lists the user's saved addresses and returns the one tapped to the calling screen. The list is
 * fetched in onResume, so it reloads after coming back from the add or manage screens.
 * getAddressSuccess stores the items both in list and in the adapter. Tapping an item's rl_con
 * area checks its box, puts that item under "default_address" and finishes with result code 103.
 * Both default-change callbacks show a toast and reload the list.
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
import com.dralabex.shihanbainian.modules.address.adapter.AddressAdapter;
import com.dralabex.shihanbainian.modules.address.bean.AddressBean;
import com.dralabex.shihanbainian.modules.address.contract.ChangeAddressContract;
import com.dralabex.shihanbainian.modules.address.contract.ChangeAddressPresenter;

import java.util.List;

public class ChangeAddressActivity extends BaseActivity<ChangeAddressPresenter> implements ChangeAddressContract.View{


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_manage)
    TextView tvManage;
    private AddressAdapter addressAdapter;
    /**
     * The same list given to the adapter. The click handler indexes it by adapter position, so it
     * must stay in step with the adapter's data. It is null until the first load.
     */
    List<AddressBean.DataBean.ShItemsBean> list;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_address);
        ButterKnife.bind(this);
        addressAdapter = new AddressAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(addressAdapter);
        addressAdapter.bindToRecyclerView(recyclerView);
        View viewEmpty_pic = View.inflate(mContext, R.layout.null_manage_address, null);
        // Shown by the adapter whenever it has no items.
        addressAdapter.setEmptyView(viewEmpty_pic);
        addressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the rl_con child react; other child clicks are ignored.
                if(view.getId() == R.id.rl_con){
                    CheckBox cbCheck = view.findViewById(R.id.cb_check);
                    if(!cbCheck.isChecked()){
                        cbCheck.setChecked(true);
                    }
                    Intent intent = new Intent();
                    // The item is passed as an intent extra, so its type must be one that putExtra
                    // accepts, such as Serializable or Parcelable.
                    intent.putExtra("default_address",list.get(position));

                    // The result code is 103 rather than RESULT_OK, so the caller must check for
                    // 103.
                    setResult(103,intent);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // Reloading on every resume makes addresses added or changed on the screens opened below
        // appear on return.
        mPresenter.getAddressList();
        super.onResume();
    }

    @OnClick({R.id.tv_add_addre, R.id.tv_manage,R.id.rl_back})
    void onClick(View v) {
        switch (v.getId()) {
            // 添加地址
            case R.id.tv_add_addre:
                startActivitry(AddNewAddressActivity.class, (String[][]) null);
                break;
            // 管理地址
            case R.id.tv_manage:
                startActivitry(ManageAddressActivity.class, (String[][]) null);
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    @Override
    public void getAddressSuccess(AddressBean.DataBean bean) {
        list = bean.getSh_items();
        addressAdapter.setNewData(bean.getSh_items());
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
}
