/*
 * Shows the shopping cart list. onCreate binds the views and hands the list, refresh layout,
 * bottom bar, header right-hand text and a footer view to ShopCartAdapter, which loads the cart
 * through getCartList. The activity registers on the default EventBus in onCreate and unregisters
 * in onDestroy. While it is registered, a posted Config.Cart_Succeed string makes it reload the
 * cart, and leaving through finish posts Config.Count_Succeed to other subscribers.
 */
package com.dralabex.shihanbainian.activity.shop;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.activity.BaseActivity;
import com.dralabex.shihanbainian.adapter.ShopCartAdapter;
import com.dralabex.shihanbainian.Config;
import com.dralabex.shihanbainian.view.PersonalHead;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShopCartActivity extends BaseActivity {
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.head)
    PersonalHead head;
    ShopCartAdapter shopCartAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_cart);
        // Binding must come before any use of head, rcv or the other bound fields, which are null
        // until then.
        ButterKnife.bind(this);
        head.setPageName("购物车页面");
        EventBus.getDefault().register(this);
        getApiData().ShowDialog(null);
        final TextView txt = head.getTvRight();
        // The current label text decides the action: "编辑" calls getEdit, and any other text calls
        // getComplete. shopCartAdapter is only assigned further down, which is fine because clicks
        // can only arrive after onCreate returns.
        head.setOnRightTextClickListener(new PersonalHead.OnRightTextClickListener() {
            @Override
            public void onRightTextClick() {
                if(txt.getText().equals("编辑")){
                    shopCartAdapter.getEdit();
                }else {
                    shopCartAdapter.getComplete();
                }
            }
        });
        View footview = LayoutInflater.from(this).inflate(R.layout.foot_view, null);
        shopCartAdapter = new ShopCartAdapter(rcv, swipeRefreshLayout,rlBottom, this,txt,footview);
        shopCartAdapter.addFooterView(footview);
        shopCartAdapter.getCartList();//调用接口
    }

    /**
     * Receives every String posted on the default bus, but only Config.Cart_Succeed triggers a
     * reload. The null check matters because registration happens before the adapter is created in
     * onCreate.
     */
    @Subscribe
    public void getRefresh(String action){
        if(action.equals(Config.Cart_Succeed)){
            if(shopCartAdapter != null){
                shopCartAdapter.singleModle.getData().getRefreshPage();
                shopCartAdapter.getCartList();
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Posted on every finish, so subscribers such as a cart-count display hear about it
        // whichever way the page is closed.
        EventBus.getDefault().post(Config.Count_Succeed);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
