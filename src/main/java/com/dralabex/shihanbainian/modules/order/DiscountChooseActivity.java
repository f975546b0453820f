/*
 * Lets the user pick discount rules for an order and hands the choice back to the caller. onCreate
 * merges the valid and invalid rules from the "cards" extra into one flagged list and shows it
 * through the adapter. Each check toggle sends the checked ids, comma-joined, with the order
 * extras to the presenter's price confirmation. confirmPriceSuccess applies the returned select
 * types to the same list and stores the checked ids and names as result code 109. Back, by button
 * or key, replaces that result with an empty one, while the bottom text only closes the screen.
 */
package com.dralabex.shihanbainian.modules.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.shihanbainian.BaseActivity;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.order.adapter.CoupanRecycleAdapter;
import com.dralabex.shihanbainian.modules.order.beans.ConfirmPriceBean;
import com.dralabex.shihanbainian.modules.order.contract.DiscountChooseContract;
import com.dralabex.shihanbainian.modules.order.contract.DiscountChoosePresenter;
import com.dralabex.shihanbainian.modules.shopcart.beans.ConfirmCartBean;

import java.util.ArrayList;
import java.util.List;

public class DiscountChooseActivity extends BaseActivity<DiscountChoosePresenter> implements DiscountChooseContract.View{


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;

    ConfirmCartBean.DataBean.ShSalesruleBean.ShSalesrulesBean shSalesrulesBean;
    /**
     * Valid rules come first, then invalid ones; adapter positions are used directly as indexes
     * into this list.
     */
    List<ConfirmCartBean.DataBean.ShSalesruleBean.ShSalesrulesBean.ShInvalidSalesrulesBean> list;
    private CoupanRecycleAdapter adapter;
    /**
     * Null until the first toggle, so confirmPriceSuccess rebuilds the builders only after one has
     * happened.
     */
    StringBuilder idBuilder;
    StringBuilder nameBuilder;
    Intent intent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount_choose);
        ButterKnife.bind(this);
       intent = getIntent();
        shSalesrulesBean =(ConfirmCartBean.DataBean.ShSalesruleBean.ShSalesrulesBean) getIntent().getSerializableExtra("cards");
        list = new ArrayList<ConfirmCartBean.DataBean.ShSalesruleBean.ShSalesrulesBean.ShInvalidSalesrulesBean>();
        // Either array may be absent and is skipped, so the list can end up empty.
        if(shSalesrulesBean.getSh_valid_salesrules()!=null){
            for (ConfirmCartBean.DataBean.ShSalesruleBean.ShSalesrulesBean.ShInvalidSalesrulesBean bean : shSalesrulesBean.getSh_valid_salesrules()) {
                // The valid flag is set here, not by the server, so later code can tell the two
                // groups apart after merging.
                bean.setValid(true);
                list.add(bean);
            }
        }
        if(shSalesrulesBean.getSh_invalid_salesrules()!=null){
            for (ConfirmCartBean.DataBean.ShSalesruleBean.ShSalesrulesBean.ShInvalidSalesrulesBean bean : shSalesrulesBean.getSh_invalid_salesrules()) {
                bean.setValid(false);
                list.add(bean);
            }
        }
        adapter=new CoupanRecycleAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setNewData(list);
        adapter.setOnCheckChangeListerner(new CoupanRecycleAdapter.OnCheckChangeListerner() {
            @Override
            public void onCheckChange(int position, boolean check) {
                list.get(position).setCheck(check);
                // Rebuilds the selection from every checked bean, not just the toggled one.
                idBuilder = new StringBuilder();
                nameBuilder = new StringBuilder();
                for (ConfirmCartBean.DataBean.ShSalesruleBean.ShSalesrulesBean.ShInvalidSalesrulesBean bean : list) {
                    if(bean.isCheck()){
                        idBuilder.append(bean.getSh_id()+ ",");
                        nameBuilder.append(bean.getSh_name()+ ",");
                    }
                }
                // Trims the trailing comma, e.g. checked ids 5 and 8 build "5,8," and become
                // "5,8"; with nothing checked the id is "".
                String id = idBuilder.length() >= 1 ? idBuilder.substring(0, idBuilder.length() - 1) : "";
                String name = nameBuilder.length() >= 1 ? nameBuilder.substring(0, nameBuilder.length() - 1) : "";
                // Re-prices the order with the current selection; every other argument is passed
                // through from the launching intent's extras.
                mPresenter.confirmOrderPrice(intent.getStringExtra("address_id"),
                        intent.getStringExtra("balance"), intent.getStringExtra("bupiao"),
                        intent.getStringExtra("productId"), intent.getStringExtra("buy_num"),
                        intent.getStringArrayExtra("product_id"),id,
                        intent.getStringExtra("is_original_price"));
            }
        });
        // A preselected rule id triggers one pricing call at start, so the list picks up the
        // server's select types before any toggle.
        if(!TextUtils.isEmpty(getBundleString("salesrule_id"))){
            mPresenter.confirmOrderPrice(intent.getStringExtra("address_id"),
                    intent.getStringExtra("balance"), intent.getStringExtra("bupiao"),
                    intent.getStringExtra("productId"), intent.getStringExtra("buy_num"),
                    intent.getStringArrayExtra("product_id"),getBundleString("salesrule_id"),
                    intent.getStringExtra("is_original_price"));
        }
        // Only the bottom text's colours change when there is no valid rule; its click handler
        // still runs.
        if(shSalesrulesBean.getSh_valid_salesrules()==null||shSalesrulesBean.getSh_valid_salesrules().size()==0){
            //无可用优惠券
            tvBottom.setBackgroundColor(0xffeeeeee);
            tvBottom.setTextColor(0xffc1c1c1);
        }
    }


    @OnClick({R.id.iv_back,R.id.tv_bottom})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Overwrites any result stored by confirmPriceSuccess with an empty intent, so the
                // caller gets code 109 without id or name.
                setResult(109,new Intent());
                finish();
                break;
            case R.id.tv_bottom:
                // Leaves in place whatever result confirmPriceSuccess last set.
                finish();
                break;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Behaves like the back button; the event is answered here, so the base class's handling
        // does not run.
        if (keyCode == event.KEYCODE_BACK) {
            setResult(109,new Intent());
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void confirmPriceSuccess(ConfirmPriceBean.DataBean confirmPriceBean) {
        // Only rules present in the returned valid list are touched; unmatched beans keep their
        // current flags.
        if(confirmPriceBean.getSh_salesrule()!=null&& confirmPriceBean.getSh_salesrule().getSh_valid_salesrules() !=null){
            List<ConfirmPriceBean.DataBean.ShSalesruleBean.ShValidSalesrulesBean> list1 =confirmPriceBean.getSh_salesrule().getSh_valid_salesrules();

            //遍历后台传回来的顺序list，跟最初记录的data中 数据遍历对比sh_id
            for (int i = 0; i < list1.size(); i++) {
                ConfirmPriceBean.DataBean.ShSalesruleBean.ShValidSalesrulesBean pricebean =  list1.get(i);
                for (ConfirmCartBean.DataBean.ShSalesruleBean.ShSalesrulesBean.ShInvalidSalesrulesBean  bean: list) {
                    if(bean.getSh_id().equals(pricebean.getSh_id())){
                        // Select type "1" marks the rule usable and unchecked, "2" usable and
                        // checked, "0" unusable with its check left as it was; any other value
                        // changes nothing.
                        if("1".equals(pricebean.getSh_select_type())){//有效，不选中
                            bean.setValid(true);
                            bean.setCheck(false);//不选中
                        }else if("2".equals(pricebean.getSh_select_type())){//有效，选中
                            bean.setValid(true);
                            bean.setCheck(true);//选中
                        }else if("0".equals(pricebean.getSh_select_type())){//无效，灰色
                            bean.setValid(false);
                        }
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
        // Rebuilds from the server-adjusted check flags, so a rule the server unchecked drops out
        // of the result.
        if(idBuilder!=null&&nameBuilder!=null){
            idBuilder.setLength(0);
            nameBuilder.setLength(0);
            for (ConfirmCartBean.DataBean.ShSalesruleBean.ShSalesrulesBean.ShInvalidSalesrulesBean  bean: list) {
                if(bean.isCheck()){
                    idBuilder.append(bean.getSh_id()+ ",");
                    nameBuilder.append(bean.getSh_name()+ ",");
                }
            }
        }
        Intent intent = new Intent();
        // If there has been no toggle yet, the builders are null and the result carries code 109
        // with no id or name extras.
        if(idBuilder!=null&&idBuilder.length()>=1)
        intent.putExtra("id",idBuilder.substring(0,idBuilder.length()-1));
        if(nameBuilder!=null&&nameBuilder.length()>=1)
        intent.putExtra("name",nameBuilder.substring(0,nameBuilder.length()-1));
        setResult(109,intent);
    }

    /**
     * Nothing changes on failure; the list and the last stored result stay as they were.
     */
    @Override
    public void confirmPriceFialed() {

    }
}
