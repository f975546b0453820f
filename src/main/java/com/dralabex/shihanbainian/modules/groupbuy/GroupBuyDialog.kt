/*
 * Shows the open teams for a product in a centred dialog, with one inflated row per team followed
 * by a fixed footer. Each row shows the avatar, the nickname, the number of missing members and a
 * per-second countdown. Its button either shares the team or joins it, depending on whether the
 * team is the user's own, and then closes the dialog. The countdowns are Rx streams collected in
 * one CompositeDisposable, which is cleared when the dialog leaves its window. setOnClickListener
 * must be called before any row button is tapped.
 */
package com.dralabex.shihanbainian.modules.groupbuy

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.dralabex.shihanbainian.App
import com.dralabex.shihanbainian.R
import com.dralabex.shihanbainian.modules.goods.beans.ProductTeamBean
import com.dralabex.shihanbainian.utils.ScreenUtils
import com.dralabex.shihanbainian.utils.TimeUtil
import com.dralabex.shihanbainian.widget.CircleBorderTransform
import com.dralabex.shihanbainian.widget.TextConsumer

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class GroupBuyDialog(list: List<ProductTeamBean.DataBean.ShTeamListBean>,context:Context) :Dialog(context){
    /**
     * If this is never set, tapping a row button throws UninitializedPropertyAccessException.
     */
    private lateinit var onClickListener: OnMyClickListener
    var mlist:List<ProductTeamBean.DataBean.ShTeamListBean> = list
    var mContext:Context = context
    private val composite = CompositeDisposable()
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_groupbuy_list)
        for((index,bean) in mlist.withIndex()){
            val viewAll = View.inflate(mContext, R.layout.item_goods_groupbuy2, null) as RelativeLayout
            // INVISIBLE keeps the divider's space but hides it, so no line is drawn above the top
            // row.
            if(index ==0){
                viewAll.findViewById<View>(R.id.v_line).visibility = View.INVISIBLE
            }else{
                viewAll.findViewById<View>(R.id.v_line).visibility = View.VISIBLE
            }
            App.picasso.load(bean.sh_headimgurl).transform(CircleBorderTransform(0, R.color.transparent)).into(viewAll.findViewById<ImageView>(R.id.iv_user_head))
            viewAll.findViewById<TextView>(R.id.tv_user_name).text = bean.sh_nick_name
            viewAll.findViewById<TextView>(R.id.tv_remain_user).text = "还差"+bean.sh_poor_join_num+"人拼成"
            // The remaining time is divided by 1000 and truncated with toInt to give the number of
            // one-second ticks.
            val s = TimeUtil.timeRemain2(bean.sh_end_at) / 1000
            val size = s.toInt().toLong()
            // interval emits its first tick at once and then one each second. take(size) stops the
            // stream after size ticks. observeOn moves delivery to the main thread so TextConsumer
            // can update the TextView.
            composite.add(Observable.interval(0, 1, TimeUnit.SECONDS, Schedulers.computation())
                    .take(size)
                    .observeOn(AndroidSchedulers.mainThread())

                    .subscribe(TextConsumer(size, viewAll.findViewById<TextView>(R.id.tv_remain_time))))
            // Comparing with the literal on the left keeps this false, without throwing, when the
            // flag is null.
            if(("1" == bean.sh_is_myself)){//自己
                viewAll.findViewById<TextView>(R.id.tv_button).text = "喊人参团"
                viewAll.findViewById<TextView>(R.id.tv_button).setBackgroundResource(R.drawable.bg_orange)
                viewAll.findViewById<TextView>(R.id.tv_button).setOnClickListener {
                    onClickListener.share(mlist[index].sh_id)
                    dismiss()
                }
            }else{
                viewAll.findViewById<TextView>(R.id.tv_button).text = "去参团"
                viewAll.findViewById<TextView>(R.id.tv_button).setBackgroundResource(R.drawable.bg_red)
                viewAll.findViewById<TextView>(R.id.tv_button).setOnClickListener {
                    onClickListener.joinGroup(mlist[index].sh_id)
                    dismiss()
                }
            }
            // The row is added before its layoutParams are read, because a view inflated with a
            // null root gets LinearLayout.LayoutParams only from the parent's addView. Before
            // that, the cast would fail.
            findViewById<LinearLayout>(R.id.ll_con).addView(viewAll)

            val lp2 = viewAll.layoutParams as LinearLayout.LayoutParams
            // Fixes every team row at 60dp, whatever height the row layout declares.
            var dp2px = ScreenUtils.dp2px(60f)
            lp2.height = dp2px
            viewAll.layoutParams = lp2
        }

        val viewBottom:View = View.inflate(mContext,R.layout.groupbuy_dialog_bottom,null)
        findViewById<LinearLayout>(R.id.ll_con).addView(viewBottom)
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }


    }
    fun setOnClickListener(clickListener: OnMyClickListener) {
        onClickListener = clickListener
    }
    override fun onStart() {
        super.onStart()
        val window = window
        // The attributes are changed and then assigned back, so the window applies the full screen
        // width.
        val layoutParams = window!!.attributes
        layoutParams.width = ScreenUtils.getScreenWidth()
        window!!.setGravity(Gravity.CENTER)
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        window.attributes = layoutParams
    }
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Disposes every countdown so none keeps updating views after the dialog is gone; the
        // composite stays reusable.
        composite.clear()
    }

    /**
     * Both callbacks receive the sh_id of the team whose button was tapped.
     */
    interface OnMyClickListener {
        open fun share(id: String)
        open fun joinGroup(id: String)
    }


}
