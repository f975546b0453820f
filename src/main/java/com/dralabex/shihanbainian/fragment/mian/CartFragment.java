/*
 * Cart tab: initView sets up the header and builds a ShopCartAdapter over the bound list, refresh
 * layout, bottom bar, right header text and a footer view, and the adapter does the list work from
 * then on. The first load happens only for a logged-in member, and an EventBus string equal to
 * Config.Cart_Succeed triggers a refetch of the cart.
 */
package com.dralabex.shihanbainian.fragment.mian;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.activity.BaseActivity;
import com.dralabex.shihanbainian.adapter.ShopCartAdapter;
import com.dralabex.shihanbainian.fragment.BaseFragment;
import com.dralabex.shihanbainian.Config;
import com.dralabex.shihanbainian.view.PersonalHead;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 购物车  首页
 */

public class CartFragment extends BaseFragment{
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.head)
    PersonalHead head;
    ShopCartAdapter shopCartAdapter;
    private View footview;
    @Override
    protected View getChildView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_shop_cart,null);
    }

    @Override
    protected void initView(View mRootView) {
        // Registration here is undone in onDestroyView, so each created view has one registration.
        EventBus.getDefault().register(this);
        head.setPageName("购物车");
        head.rlBack.setVisibility(View.GONE);
        final TextView txt=head.getTvRight();
        head.setOnRightTextClickListener(new PersonalHead.OnRightTextClickListener() {
            @Override
            public void onRightTextClick() {
                // The right-hand text's current label decides the call: "编辑" calls getEdit, any
                // other label getComplete.
                if (txt.getText().equals("编辑")){
                    shopCartAdapter.getEdit();
                } else {
                    shopCartAdapter.getComplete();
                }
            }
        });
        footview= LayoutInflater.from(mContext).inflate(R.layout.foot_view,null);
        // The cast requires the host activity to be a BaseActivity.
        shopCartAdapter=new ShopCartAdapter(rcv,swipeRefreshLayout,rlBottom,(BaseActivity)mContext,txt,footview);
    }

    @Override
    protected void InitLoad() {
        // Not logged in: isLogin(true) opens the login screen and nothing is loaded.
        if (isLogin(true)){
            /** 已经登录   获取购物车列表*/
            getApiData().ShowDialog(null);
            shopCartAdapter.getCartList();
            shopCartAdapter.addFooterView(footview);
        }
    }

    @Subscribe
    public void getRefresh(String key){
        // Other strings on the bus are ignored, as are events before the adapter exists.
        if (key.equals(Config.Cart_Succeed) && shopCartAdapter!=null){
            shopCartAdapter.singleModle.getData().getRefreshPage();
            shopCartAdapter.getCartList();
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
