/*
 * Binds each recommended group-buy product to an item_groupbuy_rem row, showing its name, image,
 * current and struck-through prices, and group size. Tapping the row opens GoodsDetailActivity for
 * that product.
 */
package com.dralabex.shihanbainian.modules.groupbuy

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dralabex.shihanbainian.App
import com.dralabex.shihanbainian.R
import com.dralabex.shihanbainian.modules.goods.GoodsDetailActivity
import com.dralabex.shihanbainian.modules.groupbuy.bean.GroupBuyBean.DataBean.ShRemProductBean

class GroupBuyRemAdapter : BaseQuickAdapter<ShRemProductBean, BaseViewHolder>(R.layout.item_groupbuy_rem) {

    override fun convert(helper: BaseViewHolder, item: ShRemProductBean) {
        helper.setText(R.id.tv_goodsName, item.sh_name)
        // Row views are recycled, so with no image URL the pending load is cancelled and the image
        // cleared. Otherwise a late load, or the previous item's picture, would show on this row.
        if (!TextUtils.isEmpty(item.sh_image)){
            App.picasso.load(item.sh_image).into(helper.getView<ImageView>(R.id.iv_good))
        } else {
            App.picasso.cancelRequest(helper.getView<ImageView>(R.id.iv_good))
            helper.getView<ImageView>(R.id.iv_good).setImageDrawable(null)
        }

        helper.setText(R.id.tv_price_o, "¥" + item.sh_show_price)
        helper.setText(R.id.tv_price_older, "¥" + item.sh_line_price)
        val textView = helper.getView<TextView>(R.id.tv_price_older)
        // Assigning paintFlags replaces all existing flags with strike-through plus anti-aliasing.
        textView.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        helper.setText(R.id.tv_poor_num, "${item.sh_number}人团")
        val ll_main = helper.getView<LinearLayout>(R.id.ll_main)
        // The listener is set again on every bind, so the click always uses the item currently
        // bound to this row.
        ll_main?.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                val intent = Intent()
                intent.setClass(mContext, GoodsDetailActivity::class.java)
                val bundle = Bundle()
                // GoodsDetailActivity receives the product under the key "id".
                bundle.putString("id",item.sh_product_id)
                intent.putExtras(bundle)
                mContext.startActivity(intent)
            }

        })
    }


}
