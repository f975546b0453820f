/*
 * Binds each group-buy product into an item_group_buy row: the title, the image, the current price
 * and the struck-through line price, two counts with fixed suffixes, and a tap that opens
 * GoodsDetailActivity with the product id under the extra key "id".
 */
package com.dralabex.shihanbainian.modules.groupbuy

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dralabex.shihanbainian.App
import com.dralabex.shihanbainian.R
import com.dralabex.shihanbainian.modules.goods.GoodsDetailActivity
import com.dralabex.shihanbainian.modules.groupbuy.bean.GroupBuyBean

class GroupBuyAdapter() : BaseQuickAdapter<GroupBuyBean.DataBean.ShProductBean, BaseViewHolder>(R.layout.item_group_buy) {
    override fun convert(helper: BaseViewHolder, item: GroupBuyBean.DataBean.ShProductBean) {
        helper.setText(R.id.tv_special_title,item.sh_name)
        // Rows are recycled, so an empty image URL cancels any pending load and clears the
        // drawable; otherwise the row could keep, or later receive, the previous item's picture.
        if(!TextUtils.isEmpty(item.sh_image)){
            App.picasso.load(item.sh_image).into(helper.getView<ImageView>(R.id.iv_special))
        }else{
            App.picasso.cancelRequest(helper.getView<ImageView>(R.id.iv_special))
            helper.getView<ImageView>(R.id.iv_special).setImageDrawable(null)
        }
        helper.setText(R.id.tv_price_newer,"¥"+item.sh_show_price)
        helper.setText(R.id.tv_price_older,"¥"+item.sh_line_price)
        // Assigning replaces every existing paint flag instead of adding to them, so only
        // strike-through and anti-aliasing end up set.
        helper.getView<TextView>(R.id.tv_price_older).paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        helper.setText(R.id.tv_groupy_num,item.sh_suc_number.toString()+"已枪")
        helper.setText(R.id.tv_poor_num,item.sh_number.toString()+"人团")
        // The listener is set again on every bind so that the captured item matches the row's
        // current data.
        helper.getView<LinearLayout>(R.id.ll_container).setOnClickListener {
            var intent: Intent = Intent()
            intent.setClass(mContext,GoodsDetailActivity::class.java)
            val b = Bundle()
            b.putString("id", item.sh_product_id)
            intent.putExtras(b)
            mContext.startActivity(intent)
        }
    }
}
