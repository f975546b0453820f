/*
 * Binds Coupon items into two layouts by item type: type 1 shows a cash reduction with its
 * spending threshold, and type 2 shows a discount rate with its info text. Both types share the
 * shop name, a validity range and a logo loaded with Picasso.
 */
package com.dralabex.shihanbainian.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.dataModle.Coupon;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MyCouponQuickAdapter extends BaseMultiItemQuickAdapter<Coupon> {


    public MyCouponQuickAdapter() {
        super(new ArrayList<Coupon>());
        addItemType(1, R.layout.item_coupon_cash);
        addItemType(2, R.layout.item_coupon_discount);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Coupon coupon) {

        baseViewHolder.setText(R.id.tv_shop_name, coupon.getShopname());
        String startdatetime = coupon.getStartdatetime();
        String enddatetime = coupon.getEnddatetime();
        // Keeps the first ten characters, the date part. Both date strings must be non-null and at
        // least ten characters long, or substring throws.
        startdatetime = startdatetime.substring(0, 10);  //0000-00-00
        enddatetime = enddatetime.substring(0, 10);
        baseViewHolder.setText(R.id.tv_use_time, startdatetime + "~" + enddatetime);
        String shoplogo = coupon.getShoplogo();
        if (!TextUtils.isEmpty(shoplogo)) {
            Picasso.with(mContext).load(shoplogo).error(R.mipmap.defaults).placeholder(R.mipmap.defaults).into((ImageView) baseViewHolder.getView(R.id.image));
        } else {
            // Without a logo, any pending Picasso load on this recycled view is cancelled before
            // the default is set, so an older request cannot overwrite it later.
            ImageView image = (ImageView) baseViewHolder.getView(R.id.image);
            Picasso.with(mContext).cancelRequest(image);
            image.setImageResource(R.mipmap.defaults);
        }

        switch (baseViewHolder.getItemViewType()) {
            case 2:
                String discount = coupon.getDiscount();
                // The discount string is parsed and multiplied by ten: "0.5" gives 5.0 and
                // displays as 5.0折. A non-numeric string throws NumberFormatException.
                double v = Double.parseDouble(discount) * 10;
                String discountStr = String.valueOf(v) + "折";
                baseViewHolder.setText(R.id.tv_coupon_value, discountStr);
                baseViewHolder.setText(R.id.tv_condition, coupon.getInfo());
                break;
            case 1:
                baseViewHolder.setText(R.id.tv_coupon_value, coupon.getReducemoney());
                baseViewHolder.setText(R.id.tv_condition, "消费满" + coupon.getFullmoney() + "元");
                break;
        }

    }
}
