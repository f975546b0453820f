package com.dralabex.shihanbainian.modules.order.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.shopcart.beans.ConfirmCartBean;

/**
 * Coupon row of the checkout coupon chooser. Valid coupons have a check box that reports its
 * new state with the row position; invalid ones are faded and cannot be checked.
 */
public class CoupanRecycleAdapter extends BaseQuickAdapter<ConfirmCartBean.DataBean.ShSalesruleBean.ShSalesrulesBean.ShInvalidSalesrulesBean, BaseViewHolder> {
    private OnCheckChangeListerner onCheckChangeListerner;

    public CoupanRecycleAdapter() {
        super(R.layout.item_coupon);
    }

    public void setOnCheckChangeListerner(OnCheckChangeListerner onCheckChangeListerner) {
        this.onCheckChangeListerner = onCheckChangeListerner;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfirmCartBean.DataBean.ShSalesruleBean.ShSalesrulesBean.ShInvalidSalesrulesBean item) {
        helper.setText(R.id.tv_money, "¥" + item.getSh_discount_amount());
        helper.setText(R.id.tv_name, item.getSh_name());
        helper.setText(R.id.tv_time, item.getSh_validity_time());
        helper.getView(R.id.ll_bg).setAlpha(item.isValid() ? 1f : 0.5f);
        CheckBox checkBox = helper.getView(R.id.cb_check);
        checkBox.setVisibility(View.VISIBLE);
        checkBox.setEnabled(item.isValid());
        checkBox.setChecked(item.isCheck());
        // a click (not a state change) reports, so rebinding a recycled row reports nothing
        checkBox.setOnClickListener(v -> {
            if (onCheckChangeListerner != null) {
                onCheckChangeListerner.onCheckChange(helper.getLayoutPosition(), checkBox.isChecked());
            }
        });
    }

    public interface OnCheckChangeListerner {
        void onCheckChange(int position, boolean check);
    }
}
