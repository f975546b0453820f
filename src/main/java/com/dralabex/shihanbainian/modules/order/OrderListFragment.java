/*
 * Shows one filtered, paged list of the user's orders and drives the actions on each order,
 * including paying for an unpaid one. The type string passed to getInstance picks the empty-state
 * text and is also the request name sent to the presenter, which calls back into the view methods
 * here. Pages of 20 are appended to allData, and every order action, refresh or resume resets to
 * page 1 and fetches again. Payment goes from the presenter to PaymentMethodDialog and then to
 * WeChat or Alipay, and the result comes back through an RxBus event or mHandler.
 */
package com.dralabex.shihanbainian.modules.order;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.BaseFragment;
import com.dralabex.shihanbainian.Config;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.base.RxBus;
import com.dralabex.shihanbainian.modules.aftersale.CommentActivity;
import com.dralabex.shihanbainian.modules.aftersale.LogistInfoActivity;
import com.dralabex.shihanbainian.modules.order.beans.AliPayInfoBean;
import com.dralabex.shihanbainian.modules.order.beans.OrderListBean;
import com.dralabex.shihanbainian.modules.order.beans.PayResult;
import com.dralabex.shihanbainian.modules.order.beans.PaymentBean;
import com.dralabex.shihanbainian.modules.order.beans.WxPayInfoBean;
import com.dralabex.shihanbainian.modules.order.contract.OrderListContract;
import com.dralabex.shihanbainian.modules.order.contract.OrderListPresenter;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderListFragment extends BaseFragment<OrderListPresenter> implements OrderListContract.View {
    /**
     * Each constant is a request name, and initOnlyOnce matches the same literals to pick the
     * empty-state text.
     */
    public static String UNPAID_ORDER = "get_unpaid_order";
    public static String UNDELIVERY = "get_paid_order";
    public static String UNRECIEVERED = "get_shipping_order";
    public static String UNCOMMENTED = "get_review_order";
    public static String ALL_ORDER = "get_order_list";
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private int totals;
    /**
     * Next page number to request; it goes up only when a page returns at least one order.
     */
    private int page = 1;
    private OrderListAdapter orderListAdapter;
    private String type;
    /**
     * Holds orders from all pages loaded so far and is handed to the adapter as its data; it stays
     * null until the first non-empty page.
     */
    private List<OrderListBean.DataBean.ShDataBean> allData;
    private View emptyView;
    private IWXAPI iwxapi;

    PaymentBean.DataBean paymentBean;
    private PaymentMethodDialog paymentMethodDialog;
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Trade number of the order being paid, set in getPaymentSuccess and passed to
     * PaySuccessActivity by both the Alipay and the WeChat success paths.
     */
    private String trade_no;
    private RxBus rxBus;

    /**
     * Built with the default constructor, the handler is bound to the looper of the thread that
     * creates the fragment, so Alipay results posted from the worker thread in setAliPrePayInfo
     * are handled there and not on the worker.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        if (paymentMethodDialog != null && paymentMethodDialog.isShowing()) {
                            paymentMethodDialog.dismiss();
                        }
                        Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                        startActivitryWithBundle(PaySuccessActivity.class, new String[][]{{"trade_no", trade_no}});

                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        if (paymentMethodDialog != null && paymentMethodDialog.isShowing()) {
                            paymentMethodDialog.dismiss();
                        }
                    }
                    break;
                }

            }
        }
    };


    /**
     * Puts the list type in the arguments bundle so it survives fragment recreation; initOnlyOnce
     * reads it back.
     */
    public static OrderListFragment getInstance(String type) {
        OrderListFragment orderListFragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        orderListFragment.setArguments(bundle);
        return orderListFragment;
    }

    @Override
    protected View getRootView(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_order_list, null);
        return root;
    }

    @Override
    protected void initOnlyOnce() {
        // The WeChat API object is created without an app id; setWxPrePayInfo later registers the
        // id that the server returns.
        iwxapi = WXAPIFactory.createWXAPI(mContext, null);

        type = (String) getArguments().get("type");

        // The empty view starts hidden so the "no orders" message is not shown before the first
        // response arrives; showOrderList and loadFailed make it visible.
        emptyView = View.inflate(mContext, R.layout.null_order, null);
        emptyView.setVisibility(View.GONE);
        TextView tv_null_title = (TextView) emptyView.findViewById(R.id.tv_null_title);
        TextView tv_null_tip = (TextView) emptyView.findViewById(R.id.tv_null_tip);
        // An unknown type keeps the layout's default texts.
        switch (type) {
            case "get_order_list":
                tv_null_title.setText("您还没有订单哦~");
                tv_null_tip.setText("这里记录的是你对自己每一次的好~");
                break;
            case "get_unpaid_order":
                tv_null_title.setText("您还没有待付款订单哦~");
                tv_null_tip.setText("生活的乐趣是我们对生活的投入~");
                break;
            case "get_paid_order":
                tv_null_title.setText("您还没有待发货订单哦~");
                tv_null_tip.setText("更多美物等待与你相遇~");
                break;
            case "get_shipping_order":
                tv_null_title.setText("您还没有待收货订单哦~");
                tv_null_tip.setText("世界很美，每一次的收获都是独一无二的惊喜~");
                break;
            case "get_review_order":
                tv_null_title.setText("您还没有待评价的订单哦~");
                tv_null_tip.setText("自古评论显才华，等你来晒单哦~");
                break;
            default:
                break;
        }

        orderListAdapter = new OrderListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(orderListAdapter);
        orderListAdapter.setEmptyView(emptyView);
        orderListAdapter.setOnButtonClickListener(new OrderListAdapter.OnButtonClickListener() {
            @Override
            public void recieverOrder(String id) {
                mPresenter.recieverOrder(id);
            }

            @Override
            public void removeOrder(String id) {
                mPresenter.removeOrder(id);
            }

            @Override
            public void cancleOrder(String operate, String id) {
                // The operate argument is not forwarded; the presenter always receives "4".
                mPresenter.cancleOrder("4", id);
            }

            @Override
            public void getLogistInfo(String orderId) {
                startActivitryWithBundle(LogistInfoActivity.class, new String[][]{{"order_id", orderId}});
            }

            @Override
            public void toComment(String orderId) {
                startActivitryWithBundle(CommentActivity.class, new String[][]{{"order_id", orderId}});
            }

            @Override
            public void payNow(String tradeno) {
                mPresenter.payNow(tradeno);
            }
        });
        // Pull-to-refresh clears the list, turns load-more back on after an empty page had turned
        // it off, and asks for page 1 by literal. page stays 1 until that response arrives and
        // then becomes 2.
        swipeLayout.setOnRefreshListener(() -> {
            page = 1;
            if (allData != null) {
                allData.clear();
                orderListAdapter.notifyDataSetChanged();
            }
            emptyView.setVisibility(View.GONE);
            orderListAdapter.setEnableLoadMore(true);
            mPresenter.getOrderList(type, "1", "20");
        });
        // Load-more asks for the current page value, which showOrderList has already advanced. For
        // example, after page 1 returns orders, page is 2 and this requests "2".
        orderListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getOrderList(type, String.valueOf(page), "20");
            }
        }, recyclerView);


        // WeChat payment results arrive as strings on the "pay_result" channel, and onDestroy
        // removes the registration.
        rxBus = RxBus.$();
        rxBus.OnEvent(rxBus.register("pay_result"), new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                // Events are read as strings, and a string that matches neither case does nothing.
                switch ((String) o) {
                    case "pay_success":


                        if (paymentMethodDialog != null && paymentMethodDialog.isShowing()) {
                            paymentMethodDialog.dismiss();
                        }
                        startActivitryWithBundle(PaySuccessActivity.class, new String[][]{{"trade_no", trade_no}});

                        break;
                    case "pay_failed":
                        if (paymentMethodDialog != null && paymentMethodDialog.isShowing()) {
                            paymentMethodDialog.dismiss();
                        }
                        break;
                }
            }
        });

        super.initOnlyOnce();
    }

    /**
     * Reloads from page 1 each time the fragment resumes, so coming back from the comment,
     * logistics or payment screens shows current order states.
     */
    @Override
    public void onResume() {
        page = 1;
        if (allData != null) {
            allData.clear();
            orderListAdapter.notifyDataSetChanged();
        }
        emptyView.setVisibility(View.GONE);
        orderListAdapter.setEnableLoadMore(true);
        mPresenter.getOrderList(type, "1", "20");
        super.onResume();
    }

    @Override
    public void showOrderList(OrderListBean.DataBean dataBean) {
        // A non-empty page is appended and page moves forward. A missing or empty page turns off
        // load-more, which ends paging for this list.
        if (dataBean.getSh_data() != null && dataBean.getSh_data().size() > 0) {
            page++;
            if (allData == null) {
                allData = new ArrayList<>();
            }
            allData.addAll(dataBean.getSh_data());
            orderListAdapter.setNewData(allData);
        } else {
            orderListAdapter.setEnableLoadMore(false);
        }

        // Made visible after every response; the adapter shows it only when it holds no data.
        emptyView.setVisibility(View.VISIBLE);
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
    }


    @Override
    public void getPaymentSuccess(PaymentBean.DataBean dataBean) {
        // trade_no is taken here before the dialog opens because both payment success paths read
        // it later.
        this.paymentBean = dataBean;
        trade_no = paymentBean.getSh_trade_no();
        paymentMethodDialog = new PaymentMethodDialog(mContext, dataBean);
        paymentMethodDialog.setOnPayListener(new PaymentMethodDialog.OnPayListener() {
            @Override
            public void wxPrePay() {
                if (iwxapi.isWXAppInstalled()) {
                    mPresenter.wxPrepay(trade_no);
                } else {
                    showToast("检测到当前设备没有安装微信");
                }

            }

            @Override
            public void zfbPrePay() {
                Uri uri = Uri.parse("alipays://platformapi/startApp");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                ComponentName componentName = intent.resolveActivity(App.context.getPackageManager());
                if (componentName != null) {
                    mPresenter.aliPrepay(trade_no);
                } else {
                    showToast("检测到当前设备没有安装支付宝");
                }
            }
        });
        paymentMethodDialog.show();
    }

    @Override
    public void removeOrderSuccess() {
        // Same reset as pull-to-refresh, except the empty view's visibility is left unchanged;
        // cancleOrderSuccess and recieverOrderSuccess repeat this sequence.
        page = 1;
        if (allData != null) {
            allData.clear();
            orderListAdapter.notifyDataSetChanged();
        }
        orderListAdapter.setEnableLoadMore(true);
        mPresenter.getOrderList(type, "1", "20");
    }

    @Override
    public void cancleOrderSuccess() {
        page = 1;
        if (allData != null) {
            allData.clear();
            orderListAdapter.notifyDataSetChanged();
        }
        orderListAdapter.setEnableLoadMore(true);
        mPresenter.getOrderList(type, "1", "20");
    }

    @Override
    public void recieverOrderSuccess() {
        page = 1;
        if (allData != null) {
            allData.clear();
            orderListAdapter.notifyDataSetChanged();
        }
        orderListAdapter.setEnableLoadMore(true);
        mPresenter.getOrderList(type, "1", "20");
    }

    @Override
    public void onDestroy() {
        rxBus.unregister("pay_result");
        super.onDestroy();
    }

    @Override
    public void operateSuccess(String tip) {
        page = 1;
        allData.clear();
        orderListAdapter.notifyDataSetChanged();
        orderListAdapter.setEnableLoadMore(true);
        mPresenter.getOrderList(type, "1", "20");
    }

    @Override
    public void showFail(String tip) {
        showToast(tip);
    }

    @Override
    public void loadNull() {
        // Replaces the adapter's data with nothing so only the empty view remains; allData itself
        // is not cleared.
        orderListAdapter.setNewData(null);
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
    }

    @Override
    public void setWxPrePayInfo(WxPayInfoBean.DataBean wxPrePayInfoBean) {
        // The app id from the prepay response is registered and also stored in the shared static
        // Config.APP_ID before the signed request is sent. Every PayReq field is copied as-is from
        // the server response.
        iwxapi.registerApp(wxPrePayInfoBean.getSh_appid());
        PayReq payReq = new PayReq();
        Config.APP_ID = wxPrePayInfoBean.getSh_appid();
        payReq.appId = wxPrePayInfoBean.getSh_appid();
        payReq.nonceStr = wxPrePayInfoBean.getSh_noncestr();
        payReq.packageValue = wxPrePayInfoBean.getSh_package();
        payReq.partnerId = wxPrePayInfoBean.getSh_partnerid();
        payReq.prepayId = wxPrePayInfoBean.getSh_prepayid();
        payReq.timeStamp = wxPrePayInfoBean.getSh_timestamp();
        payReq.sign = wxPrePayInfoBean.getSh_sign();
        iwxapi.sendReq(payReq);
    }

    @Override
    public void setAliPrePayInfo(AliPayInfoBean.DataBean dataBean) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and hands its result
        // map to mHandler under SDK_PAY_FLAG.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(dataBean.getSh_requestUrl(), true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void loadFailed() {
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        // Stops the refresh spinner and marks the pending load-more as failed, then shows the
        // empty view.
        orderListAdapter.loadMoreFail();
        emptyView.setVisibility(View.VISIBLE);
    }
}
