/*
 * Binds each shipping-address record to a row of item_manage_address for the address management
 * list. Rows show the name, phone and joined address, and flag the default address with a coloured
 * prefix and a checked box. The checkbox, edit and delete controls are exposed as child clicks, so
 * the screen decides what each tap does.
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

public class ManageAddressAdapter extends BaseQuickAdapter<AddressBean.DataBean.ShItemsBean, BaseViewHolder> {
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.cb_check)
    CheckBox cbCheck;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    public ManageAddressAdapter() {
        super(R.layout.item_manage_address);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean.DataBean.ShItemsBean item) {
        helper.setText(R.id.tv_username, item.getSh_full_name());
        helper.setText(R.id.tv_phone, item.getSh_mobile()+"");
        TextView tvAddress = helper.getView(R.id.tv_address);
        CheckBox cbCheck = helper.getView(R.id.cb_check);
        // Only the exact string "1" marks a default address. Any other value, including null,
        // takes the plain branch and unchecks the box, which recycled rows need.
        if ("1".equals(item.getSh_is_default())) {
            SpannableStringBuilder style =new SpannableStringBuilder("[默认地址]"+item.getSh_province()+" "+item.getSh_city()+" "+item.getSh_area()+" "+item.getSh_address());
            style.setSpan(new ForegroundColorSpan(0xffcc363c),0,6,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvAddress.setText(style);
            cbCheck.setChecked(true);
        } else {
            tvAddress.setText(item.getSh_province()+" "+item.getSh_city()+" "+item.getSh_area()+" "+item.getSh_address());
            cbCheck.setChecked(false);
        }
        // Unlike the selection list, the separator is hidden on the first row, position 0, and
        // shown on every later row.
        if(helper.getLayoutPosition()==0){
            helper.getView(R.id.v_gap).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.v_gap).setVisibility(View.VISIBLE);
        }
        // The checkbox stays clickable here, so a tap toggles its visual state and also reaches
        // the child-click listener. The state stays toggled until the row is bound again from the
        // data.
        helper.addOnClickListener(R.id.cb_check);
        helper.addOnClickListener(R.id.tv_edit);
        helper.addOnClickListener(R.id.tv_delete);
    }
}
