package com.dralabex.shihanbainian.modules.groupbuy

import android.content.res.Resources
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.dralabex.shihanbainian.BaseActivity
import com.dralabex.shihanbainian.Config
import com.dralabex.shihanbainian.R
import com.dralabex.shihanbainian.base.RxBus
import com.dralabex.shihanbainian.customerservice.CustomerService
import com.dralabex.shihanbainian.modules.firstpager.HomeFragmentPagerAdapter
import com.dralabex.shihanbainian.modules.groupbuy.contract.GroupBuyOrderPresenter
import com.dralabex.shihanbainian.utils.ScreenUtils

import io.reactivex.Observable
import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.activity_groupbuy_order.*

import java.lang.reflect.Field

/**
 * 团购订单
 */
class GroupBuyOrderActivity : BaseActivity<GroupBuyOrderPresenter>(), View.OnClickListener {
    lateinit var adapter: HomeFragmentPagerAdapter
    lateinit var fragments: ArrayList<Fragment>
    lateinit var rxBus: RxBus

    internal var titles: Array<String> = arrayOf("全部", "待付款", "待成团", "拼团成功", "拼团失败")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_groupbuy_order)

        fragments = ArrayList()

        fragments.add(GroupBuyOrderListFragment.getInstance("get_group_buy_order"))
        fragments.add(GroupBuyOrderListFragment.getInstance("get_group_buy_unpaid_order"))
        fragments.add(GroupBuyOrderListFragment.getInstance("get_group_buy_wait_order"))
        fragments.add(GroupBuyOrderListFragment.getInstance("get_group_buy_success_order"))
        fragments.add(GroupBuyOrderListFragment.getInstance("get_group_buy_fail_order"))

        adapter = HomeFragmentPagerAdapter(supportFragmentManager, fragments)
        viewPager.adapter = adapter
        Observable.fromArray(*titles)
        .subscribe {
            tabLayout.addTab(tabLayout.newTab().setText(it),false)
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                viewPager.currentItem = tab.position
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
        tabLayout.getTabAt(Integer.valueOf(getBundleString("position")))!!.select()
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                tabLayout.getTabAt(position)!!.select()
            }
            override fun onPageScrollStateChanged(state: Int) {}
        })

        //未读消息
        rxBus = RxBus.`$`()
        var temp = rxBus.register("msg_unread")
        rxBus.OnEvent(temp, object : Consumer<Any> {
            override fun accept(it: Any) {
                if (Config.UNREAD > 0) {
                    iv_unread.visibility = View.VISIBLE
                } else {
                    iv_unread.visibility = View.INVISIBLE
                }
            }
        })
        setIndicator(tabLayout, ScreenUtils.dp2px(2f), ScreenUtils.dp2px(2f))

        rl_back.setOnClickListener(this)
        rl_message.setOnClickListener(this)

    }

    /**
     * 修改tabLayout标题下划线宽度
     * @param tabs
     * @param leftDip
     * @param rightDip
     */
    fun setIndicator(tabs: TabLayout, leftDip: Int, rightDip: Int) {
        val c = tabs.javaClass
        var tabStrip: LinearLayout? = null
        var field: Field? = null
        try {
            field = c.getDeclaredField("mTabStrip")
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        }

        if (field == null) return
        field!!.isAccessible = true
        try {
            tabStrip = field!!.get(tabs) as LinearLayout
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        val left = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip.toFloat(), Resources.getSystem().getDisplayMetrics()).toInt()
        val right = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip.toFloat(), Resources.getSystem().getDisplayMetrics()).toInt()
        val childCount = tabStrip!!.childCount

        for (i in 0 until childCount) {
            val child = tabStrip.getChildAt(i)
            child.setPadding(0, 0, 0, 0)
            val params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
            params.leftMargin += left
            params.rightMargin += right
            child.layoutParams = params
            child.invalidate()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rl_message -> {
                //客服
                CustomerService.getInstance(mContext).connectService("订单列表", null, Config.CUSTOMER)
            }
            R.id.rl_back -> {
                finish()
            }
        }
    }

    override fun onDestroy() {
        rxBus.unregister("msg_unread")
        super.onDestroy()
    }
}
