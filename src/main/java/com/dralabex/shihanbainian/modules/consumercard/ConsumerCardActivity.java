/*
 * Lets the user buy a consumer card for one channel and pay with Alipay or WeChat Pay. onCreate
 * reads the cid extra and asks the presenter for the channel; getChannelSuccess shows its name and
 * reveals the payment rows it lists. Pressing pay checks that the chosen payment app is installed
 * and asks the presenter for a trade number. getTradeNoSuccess then requests prepay data for the
 * checked method, and setAliPrePayInfo or setWxPrePayInfo starts the SDK. Success arrives through
 * mHandler for Alipay or as a pay_success event on the RxBus pay_result topic, and either way
 * opens PaySuccessDialog leading to ConsumerDetailActivity.
 */
package com.dralabex.shihanbainian.modules.consumercard;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.BaseActivity;
import com.dralabex.shihanbainian.Config;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.base.RxBus;
import com.dralabex.shihanbainian.modules.consumercard.beans.ChannelBean;
import com.dralabex.shihanbainian.modules.consumercard.beans.TradeNoBean;
import com.dralabex.shihanbainian.modules.consumercard.contract.ConsumerCardContract;
import com.dralabex.shihanbainian.modules.consumercard.contract.ConsumerCardPresenter;
import com.dralabex.shihanbainian.modules.order.beans.AliPayInfoBean;
import com.dralabex.shihanbainian.modules.order.beans.PayResult;
import com.dralabex.shihanbainian.modules.order.beans.WxPayInfoBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Description: 消费卡
 */

public class ConsumerCardActivity extends BaseActivity<ConsumerCardPresenter> implements ConsumerCardContract.View {

    @BindView(R.id.tv_channel_title)
    TextView tvChannelTitle;
    @BindView(R.id.tv_adv)
    TextView tvAdv;
    @BindView(R.id.et_money)
    EditText etMoney;

    @BindView(R.id.iv_pay)
    ImageView ivPay;
    @BindView(R.id.checkBox_wx)
    CheckBox checkBoxWx;
    @BindView(R.id.iv_pay_wx)
    ImageView ivPayWx;
    @BindView(R.id.checkBox_zfb)
    CheckBox checkBoxZfb;
    @BindView(R.id.tv_pay_now)
    TextView tvPayNow;
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;
    @BindView(R.id.ll_wxPay)
    LinearLayout llWxPay;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    /**
     * Both flags are set only to true, in getChannelSuccess. zhbUse starts true, so the Alipay
     * path is open even before or without a module whose sh_id is 1.
     */
    private boolean wxUse; //微信开启
    private boolean zhbUse = true;//支付宝开启


    /**
     * channel holds the cid extra and is sent with each purchase. channelData and tradeData are
     * filled by presenter callbacks and read when the success dialog is shown.
     */
    String channel;
    ChannelBean.DataBean channelData;
    TradeNoBean.DataBean tradeData;
    RxBus rxBus;
    IWXAPI iwxapi;
    private PaySuccessDialog payDialog;
    /**
     * Message.what value marking an Alipay result posted to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;




    /**
     * Created on the main thread, so the Alipay result posted from the pay thread is handled on
     * the UI thread, where toasts and dialogs can be shown.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(ConsumerCardActivity.this, "支付成功", Toast.LENGTH_SHORT).show();

                        // The dialog shows channelData's name, and its detail action passes
                        // tradeData's trade number on to ConsumerDetailActivity.
                        payDialog = new PaySuccessDialog(ConsumerCardActivity.this, channelData.getSh_name());
                        payDialog.setOnChooseListerner(new PaySuccessDialog.OnChooseListerner() {
                            @Override
                            public void goDetail() {
                                // Dismissed before leaving; finish then closes this screen, so
                                // going back does not return to the paid form.
                                payDialog.dismiss();
                                startActivitry(ConsumerDetailActivity.class, new String[]{"trade_no", tradeData.getSh_trade_no()});
                                finish();
                            }
                        });
                        payDialog.show();


                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(ConsumerCardActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consumercard);
        ButterKnife.bind(this);

        // cid is read from the launch extras and passed unchanged to getChannel here and to
        // buyConsumerCard later.
        channel = getBundleString("cid");
        mPresenter.getChannel(channel);

        // Created with a null app id; the real id is registered later from the prepay response in
        // setWxPrePayInfo.
        iwxapi = WXAPIFactory.createWXAPI(mContext, null);

        rxBus = RxBus.$();
        // Events on pay_result are cast to String, so a non-String event would throw. pay_failed
        // is matched but does nothing, and unknown strings are ignored.
        rxBus.OnEvent(rxBus.register("pay_result"), new Consumer<Object>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull Object o) throws Exception {
                String s = (String) o;

                switch (s) {
                    case "pay_success":
                        // Unlike the Alipay path, goDetail here finishes without dismissing the
                        // dialog first.
                        payDialog = new PaySuccessDialog(ConsumerCardActivity.this, channelData.getSh_name());
                        payDialog.setOnChooseListerner(new PaySuccessDialog.OnChooseListerner() {
                            @Override
                            public void goDetail() {
                                startActivitry(ConsumerDetailActivity.class, new String[]{"trade_no", tradeData.getSh_trade_no()});
                                finish();
                            }
                        });
                        payDialog.show();

                        break;
                    case "pay_failed":


                        break;
                }

            }

        });

    }


    @Override
    protected void onPause() {
        // Hides the keyboard of the amount field before the screen pauses.
        hideSoftInput(etMoney);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in onCreate for the same topic.
        rxBus.unregister("pay_result");
        super.onDestroy();
    }

    @Override
    public void setWxPrePayInfo(WxPayInfoBean.DataBean dataBean) {
        // Uses the app id from the prepay response for registration and also stores it in
        // Config.APP_ID; the request fields are copied one-to-one from the prepay data.
        iwxapi.registerApp(dataBean.getSh_appid());

        PayReq request = new PayReq();
        Config.APP_ID = dataBean.getSh_appid();
        request.appId = dataBean.getSh_appid();
        request.nonceStr = dataBean.getSh_noncestr();
        request.packageValue = dataBean.getSh_package();
        request.partnerId = dataBean.getSh_partnerid();
        request.prepayId = dataBean.getSh_prepayid();
        request.timeStamp = dataBean.getSh_timestamp();
        request.sign = dataBean.getSh_sign();

        // sendReq only hands the request over; no result comes back to this method.
        iwxapi.sendReq(request);


    }

    @Override
    public void setAliPrePayInfo(AliPayInfoBean.DataBean dataBean) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 blocks until the payment ends, which is why it runs on a new thread; its
                // result map is posted to mHandler under SDK_PAY_FLAG.
                PayTask alipay = new PayTask(ConsumerCardActivity.this);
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

    @OnClick({R.id.tv_pay_now, R.id.rl_back})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pay_now:
                // The trimmed amount is sent as typed; an empty value is not rejected here.
                String money = etMoney.getText().toString().trim();

                // Nothing happens unless an enabled method is checked. If both boxes are checked,
                // WeChat is tried first.
                if ((zhbUse && checkBoxZfb.isChecked()) || (wxUse && checkBoxWx.isChecked())) {
                    if (wxUse && checkBoxWx.isChecked()) {

                        if (iwxapi.isWXAppInstalled()) {
                            mPresenter.buyConsumerCard(channel, money);

                        } else {
                            showToast("检测到当前设备没有安装微信");

                        }
                    } else if (zhbUse && checkBoxZfb.isChecked()) {
                        Uri uri = Uri.parse("alipays://platformapi/startApp");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        // Checks whether any installed app handles the alipays: URI; this is the
                        // test for whether Alipay is present.
                        ComponentName componentName = intent.resolveActivity(App.context.getPackageManager());
                        //是否存在支付宝
                        if (componentName != null) {
                            mPresenter.buyConsumerCard(channel, money);

                        } else {
                            showToast("检测到当前设备没有安装支付宝");

                        }
                    }
                }

                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }


    @Override
    public void getChannelSuccess(ChannelBean.DataBean dataBean) {
        this.channelData = dataBean;
        tvChannelTitle.setText("欢迎购买" + dataBean.getSh_name() + "消费卡");
        tvAdv.setText("注：仅限于" + dataBean.getSh_name() + "消费使用");


        // A module with sh_id 1 reveals the Alipay row and one with sh_id 2 the WeChat row; other
        // ids are ignored. A null or empty list leaves both rows as the layout defines them.
        List<ChannelBean.DataBean.ShPaymentModuleBean> module = dataBean.getSh_payment_module();
        if (module != null) {
            if (module.size() > 0) {
                List<ChannelBean.DataBean.ShPaymentModuleBean> sh_payment_module = dataBean.getSh_payment_module();
                for (ChannelBean.DataBean.ShPaymentModuleBean shPaymentModuleBean : sh_payment_module) {
                    if ("1".equals(shPaymentModuleBean.getSh_id())) {
//                        有支付宝
                        zhbUse = true;
                        llAlipay.setVisibility(View.VISIBLE);
                    }
                    if ("2".equals(shPaymentModuleBean.getSh_id())) {
//                        有微信
                        wxUse = true;
                        llWxPay.setVisibility(View.VISIBLE);
                    }
                }
                // 两种支付方式都开启时，两个选项互斥
                if (sh_payment_module.size() == 2) {
                    checkBoxZfb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                checkBoxWx.setChecked(false);
                            }
                        }
                    });
                    checkBoxWx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                checkBoxZfb.setChecked(false);
                            }
                        }
                    });
                }


            }

        }
    }

    @Override
    public void getTradeNoSuccess(TradeNoBean.DataBean dataBean) {
        tradeData = dataBean;
        // Alipay is tested first, so with both boxes ticked the Alipay prepay is requested; with
        // neither ticked no prepay is requested.
        if (checkBoxZfb.isChecked()) {
            mPresenter.aliPrepay(dataBean.getSh_trade_no());
        } else if (checkBoxWx.isChecked()) {
            mPresenter.wxPrepay(dataBean.getSh_trade_no());
        }

    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void showFailed(String msg) {
        showToast(msg);
        // Shows the message, then finishes the screen 2000 ms later on the main thread; the
        // resulting Disposable is not stored.
        Observable.just("s").delay(2000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
            finish();
        });

    }
}
