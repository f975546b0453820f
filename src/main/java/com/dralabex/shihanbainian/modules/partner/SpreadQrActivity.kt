/*
 * Shows the available promotion poster backgrounds in a two-column grid, with a banner image in a
 * header view. The "qr" string from the launch bundle goes both to the adapter and to each
 * QrDialog. onCreate builds the list and asks the presenter for data, and pull-to-refresh repeats
 * the request. The presenter reports back through onSuccess or onFailed. onSuccess stores the
 * items in the shared items field, which the item click handler then reads by position.
 */
package com.dralabex.shihanbainian.modules.partner

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dralabex.shihanbainian.App
import com.dralabex.shihanbainian.BaseActivity
import com.dralabex.shihanbainian.R
import com.dralabex.shihanbainian.modules.partner.bean.Data
import com.dralabex.shihanbainian.modules.partner.bean.ShItem
import com.dralabex.shihanbainian.modules.partner.contract.SpreadQrContract
import com.dralabex.shihanbainian.modules.partner.contract.SpreadQrPresenter
import com.dralabex.shihanbainian.utils.ScreenUtils
import com.dralabex.shihanbainian.widget.GoodsItemDecoration

import layout.SpreadQrAdapter

class SpreadQrActivity : BaseActivity<SpreadQrPresenter>(), SpreadQrContract.View, View.OnClickListener{
    /**
     * Assigned only in onSuccess. Until then the adapter has no rows to click, so the click
     * handler cannot read it early.
     */
    lateinit var items: List<ShItem>

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.rl_back->{
                finish()
            }
        }
    }
    lateinit var spreadQrAdapter: SpreadQrAdapter
    lateinit var headView:View
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_spread_qr)

        findViewById<RelativeLayout>(R.id.rl_back).setOnClickListener(this)
        val qr = getBundleString("qr")
        spreadQrAdapter = SpreadQrAdapter(qr)
        // The header is kept in a field so onSuccess can later load the banner into its iv_head.
        headView = View.inflate(mContext,R.layout.spread_head,null)
        spreadQrAdapter.setHeaderView(headView)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(mContext, 2)
        // 5 dp is converted to pixels for the spacing GoodsItemDecoration puts between grid cells.
        val dp2px = ScreenUtils.dp2px(5F)
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(GoodsItemDecoration(dp2px))
        findViewById<RecyclerView>(R.id.recyclerView).adapter = spreadQrAdapter
        findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setOnRefreshListener(object :SwipeRefreshLayout.OnRefreshListener{
            override fun onRefresh() {
                mPresenter.qrcodeBg()
            }

        })
        spreadQrAdapter.setOnItemClickListener(object :BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                // The position indexes items, which holds the same list given to the adapter in
                // onSuccess. The dialog pairs the shared QR string with the tapped background
                // image.
                val qrDialog = QrDialog(this@SpreadQrActivity,getBundleString("qr"),items[position]!!.sh_image)
                qrDialog!!.show()
            }

        })
        // This first load runs without the refresh spinner. Later loads come from pull-to-refresh.
        mPresenter.qrcodeBg()
    }

    override fun onSuccess(qrBean: Data?) {
        // Ends the pull-to-refresh spinner if this response answers a refresh.
        if (findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing()){
            findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setRefreshing(false)

        }
        // A null response or null sh_items throws here, before the banner or the list are updated.
        items = qrBean?.sh_items!!
        App.picasso.load(qrBean?.sh_banner_img).into(headView.findViewById<ImageView>(R.id.iv_head))
        // setNewData replaces the previous rows, so a refresh does not duplicate items.
        spreadQrAdapter.setNewData(qrBean?.sh_items)
    }

    /**
     * On failure only the spinner stops, and any previously shown items stay in place.
     */
    override fun onFailed() {
        findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setRefreshing(false)
    }

}
