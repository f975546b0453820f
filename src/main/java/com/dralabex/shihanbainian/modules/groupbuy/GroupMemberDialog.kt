/*
 * Dialog that lists the members of one group buy. The first entry in mlist fills the header as the
 * group's opener, with a yellow-bordered circular avatar and an "opened" time. Each later entry is
 * inflated as an item_group_member row and appended to ll_con. A list of one shows the
 * ll_no_member placeholder instead. onStart sizes the window to the full screen width with a
 * transparent background. Both close controls dismiss the dialog.
 */
package com.dralabex.shihanbainian.modules.groupbuy

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.dralabex.shihanbainian.App
import com.dralabex.shihanbainian.R
import com.dralabex.shihanbainian.modules.groupbuy.bean.GroupBuyDetailBean.DataBean.ShCustomerBean
import com.dralabex.shihanbainian.utils.ScreenUtils
import com.dralabex.shihanbainian.widget.CircleBorderTransform

class GroupMemberDialog (var mlist: List<ShCustomerBean>, var mContext:Context): Dialog(mContext){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_groupmember)
        // Reading index 0 requires mlist to be non-empty; an empty list throws
        // IndexOutOfBoundsException here.
        if (!TextUtils.isEmpty(mlist.get(0).sh_headimgurl)){
            App.picasso.load(mlist.get(0).sh_headimgurl).transform(CircleBorderTransform(ScreenUtils.dp2px(1F), R.color.yellow)).into(findViewById<ImageView>(R.id.iv_group_first))
        }
        val textView = findViewById<TextView>(R.id.tv_name)
        textView.text = mlist.get(0).sh_nick_name
        val tv_time = findViewById<TextView>(R.id.tv_time)
        tv_time.text = "${mlist.get(0).sh_create_at}开团"
        // For example, with 3 members the first goes into the header and 2 rows are appended,
        // starting from index 1.
        if (mlist.size>1){
            mlist.forEachIndexed { index, item ->
                if (index>0){
                    val inflate = View.inflate(mContext, R.layout.item_group_member, null)
                    if (!TextUtils.isEmpty(item.sh_headimgurl)){
                        // Joined members get a circular avatar with a zero-width transparent
                        // border, unlike the bordered avatar of the first member.
                        App.picasso.load(item.sh_headimgurl).transform(CircleBorderTransform(0, R.color.transparent)).into(inflate.findViewById<ImageView>(R.id.iv_user_head))
                    }
                    val textView = inflate.findViewById<TextView>(R.id.tv_name)
                    textView.text = item.sh_nick_name
                    val textView2 = inflate.findViewById<TextView>(R.id.tv_time)
                    textView2.text = "${item.sh_create_at}参团"
                    // Rows are added in list order, so the on-screen order matches mlist.
                    val tv = findViewById<LinearLayout>(R.id.ll_con)
                    tv.addView(inflate)
                }
            }
        }else{
            // Only reached when the sole entry is the opener, so no joined members exist.
            findViewById<RelativeLayout>(R.id.ll_no_member).visibility = View.VISIBLE
        }
        findViewById<TextView>(R.id.tv_close).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                dismiss()
            }

        })
        findViewById<ImageView>(R.id.iv_close).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                dismiss()
            }

        })
    }

    /**
     * This runs after the content is set in onCreate and before the dialog appears. It overrides
     * the default dialog width with the screen width.
     */
    override fun onStart() {
        super.onStart()
        // window is non-null for a Dialog that has been created, so the !! assertion holds here.
        val dialogWindow = window!!
        val params: WindowManager.LayoutParams = dialogWindow.getAttributes()
        params.width = ScreenUtils.screenWidth
        dialogWindow.setGravity(Gravity.CENTER)
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent)
        dialogWindow.attributes = params
    }
}
