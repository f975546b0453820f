/*
 * Binds each shipping-address record to a row of item_address for a selection list. convert fills
 * in the name and phone and joins province, city, area and street into one address line. Default
 * addresses get a coloured prefix and a checked box, and taps on the rl_con row go to the
 * adapter's child-click listener.
 */
package com.dralabex.shihanbainian.modules.address.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.address.bean.AddressBean;

public class AddressAdapter extends BaseQuickAdapter<AddressBean.DataBean.ShItemsBean, BaseViewHolder> {


    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.cb_check)
    CheckBox cbCheck;

    public AddressAdapter() {
        super(R.layout.item_address);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean.DataBean.ShItemsBean item) {
        helper.setText(R.id.tv_name, item.getSh_full_name());
        helper.setText(R.id.tv_tel, item.getSh_mobile()+"");
        View gap = helper.getView(R.id.v_gap);
        TextView tvAddress = helper.getView(R.id.tv_address);
        CheckBox cbCheck = helper.getView(R.id.cb_check);
        // The box only shows default status. Making it unclickable lets a tap fall through to the
        // row container registered below.
        cbCheck.setClickable(false);
        if ("1".equals(item.getSh_is_default())) {
            SpannableStringBuilder style =new SpannableStringBuilder("[默认地址]"+item.getSh_province()+" "+item.getSh_city()+" "+item.getSh_area()+" "+item.getSh_address());
            // Colours characters 0 to 6, which is exactly the six-character bracketed prefix; the
            // address text after it keeps the normal colour.
            style.setSpan(new ForegroundColorSpan(0xffcc363c),0,6,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvAddress.setText(style);
            cbCheck.setChecked(true);
        } else {
            tvAddress.setText(item.getSh_province()+" "+item.getSh_city()+" "+item.getSh_area()+" "+item.getSh_address());
            cbCheck.setChecked(false);
        }
        // Hides the separator under the last item only: with 3 items, positions 0 and 1 show it
        // and position 2 hides it. Both branches set visibility because recycled rows keep their
        // previous state.
        if(helper.getLayoutPosition()==getData().size()-1){
            gap.setVisibility(View.GONE);
        } else {
            gap.setVisibility(View.VISIBLE);
        }
        helper.addOnClickListener(R.id.rl_con);
    }
}
