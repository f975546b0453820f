/*
 * Shows an order confirmation screen for either one product or a cart checkout, then submits the
 * order. onCreate loads the default address and, depending on the length of getArrayAction(),
 * requests a single-goods preview or a cart preview. The result is stored in singlegoods or
 * singlecart and drawn into linBody by AddCommodity or AddCartCommodity. Address changes arrive as
 * EventBus events; setAdder records adderid and requests the preview again with that address.
 * Submitting needs a non-zero adderid and goes through getOrderAdd or getOrderAddCart. Both open
 * OrderPayActivity with the price and order number, post Config.Cart_Succeed and finish. The
 * remark fields, and the invoice fields on the cart path, write their text back into the loaded
 * models, which the submit calls send.
 */
package com.dralabex.shihanbainian.activity.order;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.activity.BaseActivity;
import com.dralabex.shihanbainian.modules.address.ManageAddressActivity;
import com.dralabex.shihanbainian.modules.goods.ShopActivity;
import com.dralabex.shihanbainian.apihttputils.IOAuthReturnCallBack;
import com.dralabex.shihanbainian.dataModle.Address;
import com.dralabex.shihanbainian.dataModle.CartShopping;
import com.dralabex.shihanbainian.dataModle.CouponRefreshBean;
import com.dralabex.shihanbainian.dataModle.DetermineGoods;
import com.dralabex.shihanbainian.dataModle.DetermineOrderCouponBean;
import com.dralabex.shihanbainian.dataModle.PageModel;
import com.dralabex.shihanbainian.dataModle.SingleModle;
import com.dralabex.shihanbainian.function_business.ActivityHandle;
import com.dralabex.shihanbainian.Config;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class DetermineOrderActivity extends BaseActivity {

    @BindView(R.id.lin_body)
    LinearLayout linBody;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.txt_badyprices)
    TextView tvRm;
    @BindView(R.id.tv_moren_dizhi)
    TextView tv_moren_dizhi;
    private TextView tv_num_activity;
    private TextView tv_money_activity;

    @BindView(R.id.ll_username_and_phone)
    LinearLayout ll_username_and_phone;

    @BindView(R.id.tv_coupon)
    TextView tvCoupon;//优惠券
    @BindView(R.id.tv_before_coupon)
    TextView tv_before_coupon;//用优惠券之前
    private RelativeLayout rl_activity;//如果没有活动，就不显示活动
    private LinearLayout ll_money_activity;
    private LinearLayout ll_num_activity;
    private LinearLayout ll_activity;

    /**
     * Id of the chosen delivery address; 0 means none. onClick refuses to submit while it is 0,
     * and the single-goods request then sends an empty address.
     */
    private int adderid = 0;


    /**
     * Set only by a successful cart preview. Because it is non-null, the commit button takes the
     * cart submit path when singlegoods is null.
     */
    private PageModel<CartShopping> singlecart;
    /**
     * Set only by a successful single-goods preview. onClick checks it before singlecart, so it
     * decides the submit path whenever it is loaded.
     */
    private DetermineGoods singlegoods;

    private String cartTotalPrice;

    private CartShopping currentCartShopping = new CartShopping();
    /**
     * Shop entry currently being drawn by AddCartCommodity's loop. It changes on every iteration,
     * so click listeners must not read it later.
     */
    private CartShopping cs;
    private DetermineOrderCouponBean choosedCoupon;

    private CouponRefreshBean couponRefreshBean;
    private ArrayList<CouponRefreshBean> choosedCouponList = new ArrayList<>();//选中的优惠券集合

    private ArrayList<DetermineOrderCouponBean> carCoupon = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_determineorder);
        ButterKnife.bind(this);
        // Registration lets the String and Address subscribers below receive events; onDestroy
        // unregisters to match.
        EventBus.getDefault().register(this);
        getApiData().ShowDialog(null, false);
        // The preview requested below still uses adderid 0. When the default address arrives,
        // setAdder sets adderid and requests the preview again with the real id.
        getAddressInfoDefault();
        // When the array has more than one element, the single-goods path reads elements 0, 1 and
        // 2 from it. Otherwise the whole array goes to the cart request.
        if(getArrayAction().length>1){
            getOrderFromGoods(adderid);
        }else {
            getOrderFromCart(adderid);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops bus events from reaching a destroyed activity
        // and keeps the bus from holding it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void getAddress(String type) {
        // Every String posted on the bus reaches both this method and getBoolean; each one acts
        // only on its own value.
        if (Config.Address_Succeed.equals(type)) {
            getAddressInfoDefault();
        }
    }

    @Subscribe
    public void getBoolean(String is) {
        // When the event carries the literal "删除", the default address is fetched again and flows
        // through setAdder.
        if (is.equals("删除")) {
            Log.e("删除完了", "-------");
            getAddressInfoDefault();
        }
    }

    @Subscribe
    public void setAdder(final Address address) {
        // The address comes either from getAddressInfoDefault or from another screen over the bus.
        // On null, adderid keeps its previous value and only the display is reset.
        if (address!=null) {
            if(address.getIsdefault()==1) {
                tv_moren_dizhi.setVisibility(View.VISIBLE);
            }else {
                // INVISIBLE hides the default label but keeps its space in the layout, so the row
                // does not shift.
                tv_moren_dizhi.setVisibility(View.INVISIBLE);
            }
            ll_username_and_phone.setVisibility(View.VISIBLE);
            adderid = address.getAddressid();
            tvName.setText(address.getUsername());
            tvPhone.setText(address.getMobile());
            tvAddress.setText(address.getProvince() + address.getCity() + address.getArea() + address.getAddress());
        }else {
            ll_username_and_phone.setVisibility(View.GONE);
            tvAddress.setText("选择地址");
        }
        // Either branch requests the preview again, so delivery cost and prices are recalculated
        // for the new adderid. Only the single-goods branch shows a dialog first.
        if(getArrayAction().length>1){
            getApiData().ShowDialog(null);
            getOrderFromGoods(adderid);
        }else {
            getOrderFromCart(adderid);
        }
    }

    @OnClick({R.id.btn_commit, R.id.ll_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                MobclickAgent.onEvent(this, "confirm_order_submit");
                // A toast replaces the request here; no order call is made without an address id.
                if (adderid == 0) {
                    setToastShow("请选择收货地址");
                    return;
                }
                // If neither preview has loaded yet, neither branch runs and the click does
                // nothing.
                if (singlegoods != null) {
                    getOrderAdd();//单个商品下单
                } else if (singlecart != null) {
                    getOrderAddCart();
                }
                break;
            case R.id.ll_address:
                MobclickAgent.onEvent(this, "set_address");
                setIntents(ManageAddressActivity.class, "");
                break;
        }
    }


    //购物车确认下单
    private void getOrderConfirmCart(int addressid) {
        // Same parsing and rendering as getOrderFromCart, but the request goes through
        // getApiData().getOrderConfirmCart with the same arguments.
        getApiData().setDdismiss(true);
        getApiData().getOrderConfirmCart(new IOAuthReturnCallBack() {
            @Override
            public void onSuccess(String s, Gson g) {
                SingleModle<PageModel<CartShopping>> single = g
                        .fromJson(s, new TypeToken<SingleModle<PageModel<CartShopping>>>() {
                        }.getType());
                if (single.isError()) {
                    setToastShow(single.getError());
                } else {
                    singlecart = single.getData();
                    AddCartCommodity();
                }
            }
        }, addressid, getArrayAction());
    }


    //购物车下单
    private void getOrderFromCart(int addressid) {
        getApiData().setDdismiss(true);
        getApiData().getOrderFromCart(new IOAuthReturnCallBack() {
            @Override
            public void onSuccess(String s, Gson g) {
                SingleModle<PageModel<CartShopping>> single = g
                        .fromJson(s, new TypeToken<SingleModle<PageModel<CartShopping>>>() {
                        }.getType());
                // On an error response, the previous singlecart and the views drawn from it stay
                // as they were.
                if (single.isError()) {
                    setToastShow(single.getError());
                } else {
                    singlecart = single.getData();
                    AddCartCommodity();
                }
            }
        }, addressid, getArrayAction());
    }

//    购买下单
    private void getOrderFromGoods(int addressid) {
        getApiData().setDdismiss(true);
        // The address goes as an empty string when it is 0 and as decimal text otherwise, so 57
        // becomes "57".
        getApiData().getOrderFromGoods(new IOAuthReturnCallBack() {
            @Override
            public void onSuccess(String s, Gson g) {
                SingleModle<DetermineGoods> single = g
                        .fromJson(s, new TypeToken<SingleModle<DetermineGoods>>() {
                        }.getType());
                if (single.isError()) {
                    setToastShow(single.getError());
                } else {
                    singlegoods = single.getData();
                    AddCommodity();
                    // The dialog is dismissed here only after a successful render; the error
                    // branch leaves it to the API layer.
                    getApiData().getDialogDismiss();
                }
            }
        }, getArrayAction()[0], getArrayAction()[1], getArrayAction()[2], addressid == 0 ? "" : addressid + "");
    }

    //    单品确认下单
    private void getOrderConfirmGoods(int addressid) {
        Log.e("传入的sku",getArrayAction()[2]);
        getApiData().setDdismiss(true);
        // Builds the request by hand. Array element 0 is sent as goodsid, element 2 as port and
        // element 1 as count.
        String url = Config.apipath + "order/confirm/goods?memberid=" + getApiData().getMember().memberid +
                "&goodsid=" + getArrayAction()[0] +
                "&port=" + getArrayAction()[2] +
                "&count=" + getArrayAction()[1];
        // Unlike getOrderFromGoods, a 0 id leaves the parameter out entirely. An id of 12 appends
        // "&addressid=12".
        if (addressid != 0) {
            url += "&addressid=" + addressid;
        }

        OkHttpClient okHttpClient = new OkHttpClient();
        final Request request = new Request.Builder()
                .url(url)
                .build();
        // enqueue runs the callbacks on OkHttp's worker thread, not on the main thread.
        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On a network failure only the dialog is dismissed; singlegoods and the views
                // keep their earlier content.
                getApiData().getDialogDismiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Gson gson = new Gson();
                final String responseList = response.body().string();
                Log.i("responseList", responseList);
                try {
                    JSONObject objects = new JSONObject(responseList);
                    // getJSONObject throws JSONException when the response has no "data" object.
                    // That lands in the catch below and leaves the screen unchanged. The returned
                    // object is not used further.
                    JSONObject object = objects.getJSONObject("data");
                    final SingleModle<DetermineGoods> single = gson
                            .fromJson(responseList, new TypeToken<SingleModle<DetermineGoods>>() {
                            }.getType());
                    if (single.isError()) {
                        setToastShow(single.getError());
                        Log.e("sku_error", single.getError());
                    } else {
                        // The model update and the view changes are posted to the main thread,
                        // because views may be changed only there.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //添加视图
                                singlegoods = single.getData();
                                AddCommodity();
                                getApiData().getDialogDismiss();
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /*获取默认地址*/
    private void getAddressInfoDefault() {
        getApiData().getAddressInfoDefault(new IOAuthReturnCallBack() {
            @Override
            public void onSuccess(String s, Gson g) {
                SingleModle<Address> single = g
                        .fromJson(s, new TypeToken<SingleModle<Address>>() {
                        }.getType());
                // The error is shown, but setAdder still runs with whatever data came back. A null
                // address hides the name and phone row.
                if (single.isError()) {
                    setToastShow(single.getError());
                }
                setAdder(single.getData());
            }
        });
    }


//单个商品下单提交
    private void getOrderAdd() {
        // The invoice title is read straight from the view. In single-goods mode linBody holds one
        // shop card, so the first matching id is the right one.
        TextView tvFapiaoTitle = (TextView) linBody.findViewById(R.id.et_fapiao_title);
        DecimalFormat df = new DecimalFormat("######0.00");
        // Fields in order: address id, array elements 0 to 2, the remark kept in singlegoods by
        // the text watcher, and the invoice title text.
        String[] part = new String[]{
                "" + adderid,
                getArrayAction()[0],
                getArrayAction()[1],
                getArrayAction()[2],
                singlegoods.getRemark(),
                getText(tvFapiaoTitle),
        };

        getApiData().ShowDialog("正在创建订单...");
        getApiData().getOrderAdd(new IOAuthReturnCallBack() {
            @Override
            public void onSuccess(String s, Gson g) {
                SingleModle<Map<String, String>> single = g
                        .fromJson(s, new TypeToken<SingleModle<Map<String, String>>>() {
                        }.getType());
                if (single.isError()) {
                    setToastShow(single.getError());
                } else {
                    // Values passed to the payment screen: pay price, the server's "ordernumber",
                    // and the name, phone and address exactly as shown on screen.
                    String[] ac = new String[]{
                            singlegoods.getPay_price(),
                            single.getData().get("ordernumber"),
                            getText(tvName),
                            getText(tvPhone),
                            getText(tvAddress),
                    };
                    setIntents(OrderPayActivity.class, ac);
                    // Posted before finish so other subscribers, such as cart screens, can refresh
                    // after the order is created.
                    EventBus.getDefault().post(Config.Cart_Succeed);
                    finish();
                }
            }
        }, part);
    }

//    购物车下单提交
    private void getOrderAddCart() {
        TextView fapiaoTitle = (TextView) linBody.getChildAt(0).findViewById(R.id.et_fapiao_title);

        DecimalFormat df = new DecimalFormat("######0.00");
        String total = singlecart.total;

        getApiData().ShowDialog("正在创建订单...");
        // The shop list sent here carries the per-shop remark and invoice text that
        // AddCartCommodity's watchers wrote into each entry.
        getApiData().getOrderAddCart(new IOAuthReturnCallBack() {
            @Override
            public void onSuccess(String s, Gson g) {
                SingleModle<Map<String, String>> single = g
                        .fromJson(s, new TypeToken<SingleModle<Map<String, String>>>() {
                        }.getType());
                if (single.isError()) {
                    setToastShow(single.getError());
                } else {
                    // The cart response key is "ordernumbers", while the single-goods path reads
                    // "ordernumber".
                    String[] ac = new String[]{
                            singlecart.pay_price + "",
                            single.getData().get("ordernumbers"),
                            getText(tvName),
                            getText(tvPhone),
                            getText(tvAddress),
                    };
                    setIntents(OrderPayActivity.class, ac);
                    EventBus.getDefault().post(Config.Cart_Succeed);
                    finish();
                }
            }
        }, singlecart.getData(), adderid + "");
    }


//购买单个商品
    private void AddCommodity() {
        // Clearing first means a repeated preview, for example after an address change, replaces
        // the card instead of adding a second one.
        linBody.removeAllViews();
        tvRm.setText("¥" + singlegoods.getPay_price());
        View linview = LayoutInflater.from(getActivity()).inflate(R.layout.item_confirm_order_cart, null);
        TextView tv = (TextView) linview.findViewById(R.id.tv_shop_name);
        tv.setText(singlegoods.getShopname());
        TextView tv1 = (TextView) linview.findViewById(R.id.tv_delivery_cost);
        tv1.setText("快递：¥" + singlegoods.getDelivery_price());

        // The promotion price is a string parsed as a double. "5.00" shows the coupon rows with "¥
        // 5.00", and "0.00" hides both rows.
        if(Double.valueOf(singlegoods.getPromotion_price()) != 0){
            tv_before_coupon.setVisibility(View.VISIBLE);
            tvCoupon.setVisibility(View.VISIBLE);
            tvCoupon.setText("¥ "+singlegoods.getPromotion_price());
        }else {
            tv_before_coupon.setVisibility(View.GONE);
            tvCoupon.setVisibility(View.GONE);
        }

        // rl_activity points to the card drawn most recently; each render replaces it.
        rl_activity = (RelativeLayout) linview.findViewById(R.id.rl_activity);
        TextView tv_yimanzu = (TextView) linview.findViewById(R.id.tv_yimanzu);
        LinearLayout ll_invoice = (LinearLayout) linview.findViewById(R.id.ll_invoice);//发票的标签的linearlayout布局
        View v_invoice = linview.findViewById(R.id.v_invoice);//发票标签上的那条线，用于控制显示隐藏
        rl_activity.setVisibility(View.VISIBLE);
        // The money-based promotion text wins over the count-based one. If both are empty, the
        // whole promotion row is hidden.
        if (!TextUtils.isEmpty(singlegoods.getFull_money_text())) {
            tv_yimanzu.setText(singlegoods.getFull_money_text());
        } else if (!TextUtils.isEmpty(singlegoods.getFull_number_text())) {
            tv_yimanzu.setText(singlegoods.getFull_number_text());
        } else {
            rl_activity.setVisibility(View.GONE);
        }

        DecimalFormat df = new DecimalFormat("######0.00");
        EditText editliuya = (EditText) linview.findViewById(R.id.et_buyer_message);
        // Each keystroke copies the full remark into singlegoods, which is where getOrderAdd reads
        // it when the order is submitted.
        editliuya.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                singlegoods.setRemark(getText(editliuya));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        linview.findViewById(R.id.rl_shop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shop id is passed as text, for example 8 becomes "8".
                setIntents(ShopActivity.class, singlegoods.getShopid() + "");
            }
        });

        LinearLayout linearLayout = (LinearLayout) linview.findViewById(R.id.ll_goods_container);
        linearLayout.removeAllViews();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_shop_cart_goods, null);
        ViewHolder vh = new ViewHolder(view);
        // The selection checkbox and the quantity stepper of the shared row layout are hidden on
        // this screen.
        vh.ivRadio.setVisibility(View.GONE);//勾选
        vh.rlJIaAndJian.setVisibility(View.GONE);//加减
        vh.txtBadytitle.setText(singlegoods.getGoodstitle());
        vh.txtBadycount.setText("×" + singlegoods.getGoodscount());
        vh.txtBadyprice.setText(singlegoods.getGoodsprice());
        vh.txtBadycolorsize.setText(ActivityHandle.getGoodsProp(singlegoods.getGoodsprop(),singlegoods.getGoodsport()));
        // Only the first image is loaded. With no images, the image view keeps whatever the row
        // layout gives it.
        if(singlegoods.getGoodsimages() != null && singlegoods.getGoodsimages().size() >0 ){
            App.picasso.load(singlegoods.getGoodsimages().get(0)).error(R.mipmap.defaults).placeholder(R.mipmap.defaults).into(vh.imgBadys);
        }

        linearLayout.addView(view);

        TextView tv2 = (TextView) linview.findViewById(R.id.tv_sum_price);
        tv2.setText("¥" + singlegoods.getAll_price());

        TextView tv3 = (TextView) linview.findViewById(R.id.tv_sum_count);
        tv3.setText("共" + singlegoods.getGoodscount() + "件商品");

        // The invoice section is hidden only when the flag is exactly "0"; any other value,
        // including null, shows it.
        if("0".equals(singlegoods.getShop_is_invoice())){
            v_invoice.setVisibility(View.GONE);
            ll_invoice.setVisibility(View.GONE);
        }else {
            v_invoice.setVisibility(View.VISIBLE);
            ll_invoice.setVisibility(View.VISIBLE);
        }

        linBody.addView(linview);

    }

    //购物车下数据遍历
    private void AddCartCommodity() {
        linBody.removeAllViews();
        // Unlike the single path, promotion_price here is numeric and is compared with 0 directly,
        // with no parsing.
        tvRm.setText("¥" + singlecart.pay_price);

        if(singlecart.promotion_price != 0){
            tv_before_coupon.setVisibility(View.VISIBLE);
            tvCoupon.setVisibility(View.VISIBLE);
            tvCoupon.setText("¥ "+singlecart.promotion_price);
        }else {
            tv_before_coupon.setVisibility(View.GONE);
            tvCoupon.setVisibility(View.GONE);
        }

        // Draws one card per shop entry; the goods rows of each shop go inside that card.
        for (int j = 0; j < singlecart.getData().size(); j++) {
            cs = singlecart.getData().get(j);

            View linview = LayoutInflater.from(getActivity()).inflate(R.layout.item_confirm_order_cart, null);
            TextView tv = (TextView) linview.findViewById(R.id.tv_shop_name);
            tv.setText(cs.getShopname());
            TextView tv1 = (TextView) linview.findViewById(R.id.tv_delivery_cost);
            tv1.setText("快递：¥" + cs.getDelivery_price());
            rl_activity = (RelativeLayout) linview.findViewById(R.id.rl_activity);
            TextView tv_yimanzu = (TextView) linview.findViewById(R.id.tv_yimanzu);
            LinearLayout ll_invoice = (LinearLayout) linview.findViewById(R.id.ll_invoice);//发票的标签的linearlayout布局
            View v_invoice = linview.findViewById(R.id.v_invoice);//发票标签上的那条线，用于控制显示隐藏

            if("0".equals(cs.getShop_is_invoice())){
                v_invoice.setVisibility(View.GONE);
                ll_invoice.setVisibility(View.GONE);
            }else {
                v_invoice.setVisibility(View.VISIBLE);
                ll_invoice.setVisibility(View.VISIBLE);
            }

            rl_activity.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(cs.getFull_money_text())) {
                tv_yimanzu.setText(cs.getFull_money_text());
            } else if (!TextUtils.isEmpty(cs.getFull_number_text())) {
                tv_yimanzu.setText(cs.getFull_number_text());
            } else {
                rl_activity.setVisibility(View.GONE);
            }

            DecimalFormat df = new DecimalFormat("######0.00");
            EditText editliuya = (EditText) linview.findViewById(R.id.et_buyer_message);
            // The tag records the shop index, so the watcher writes to the right entry. The third
            // shop's remark goes to getData().get(2).
            editliuya.setTag(j);
            editliuya.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    singlecart.getData().get((Integer) editliuya.getTag()).setRemark(getText(editliuya));
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            //发票抬头
            EditText et_fapiao_title = (EditText) linview.findViewById(R.id.et_fapiao_title);
            et_fapiao_title.setTag(j);
            // Invoice titles are stored per shop through setInvoice, tagged the same way as the
            // remark field.
            et_fapiao_title.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    singlecart.getData().get((Integer) et_fapiao_title.getTag()).setInvoice(getText(et_fapiao_title));
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            Log.e("carCoupon---", carCoupon.size() + "");


            //每个店铺标题打开自己的店铺
            final CartShopping shop = cs;
            linview.findViewById(R.id.rl_shop).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setIntents(ShopActivity.class, shop.getShopid() + "");
                }
            });

            LinearLayout linearLayout = (LinearLayout) linview.findViewById(R.id.ll_goods_container);
            linearLayout.removeAllViews();

            // Each goods row reuses the shared cart row layout with its selection and quantity
            // controls hidden, as in AddCommodity.
            for (int i = 0; i < cs.getCart().size(); i++) {
                final CartShopping.CartBean goodsBean = cs.getCart().get(i);
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_shop_cart_goods, null);
                ViewHolder vh = new ViewHolder(view);
                vh.ivRadio.setVisibility(View.GONE);//勾选
                vh.rlJIaAndJian.setVisibility(View.GONE);//加减
                vh.txtBadytitle.setText(goodsBean.getGoodstitle());
                vh.txtBadycount.setText("×" + goodsBean.getGoodscount());
                vh.txtBadyprice.setText(goodsBean.getGoodsprice());
                vh.txtBadycolorsize.setText(ActivityHandle.getGoodsProp(goodsBean.getGoodsprop(),goodsBean.getGoodsport()));
                // As in AddCommodity, only the first image is loaded, and rows without images keep
                // the layout's default.
                if(goodsBean.getGoodsimages() != null && goodsBean.getGoodsimages().size()>=1 ){
                    App.picasso.load(goodsBean.getGoodsimages().get(0)).error(R.mipmap.defaults).placeholder(R.mipmap.defaults).into(vh.imgBadys);
                }
                linearLayout.addView(view);
            }

            TextView tv2 = (TextView) linview.findViewById(R.id.tv_sum_price);
            tv2.setText("¥" + cs.getAll_price());

            TextView tv3 = (TextView) linview.findViewById(R.id.tv_sum_count);
            tv3.setText("共" + cs.getGoodscount() + "件商品");

            // Cards are added in the server's list order, so the tag index of each card matches
            // its position in singlecart.getData().
            linBody.addView(linview);
        }

    }

    //商品条目的视图
    class ViewHolder {
        @BindView(R.id.image)
        ImageView imgBadys;//商品图片
        @BindView(R.id.txt_badytitle)
        TextView txtBadytitle;//商品标题
        @BindView(R.id.txt_badycolorsize)
        TextView txtBadycolorsize;//颜色尺寸
        @BindView(R.id.txt_badyprice)
        TextView txtBadyprice;//商品价格
        @BindView(R.id.txt_badycount)
        TextView txtBadycount;//商品数量
        @BindView(R.id.rl_jia_and_jian)
        RelativeLayout rlJIaAndJian;
        @BindView(R.id.cb_gouxuan_goods)
        CheckBox ivRadio;

        /**
         * Binding fills every annotated field from the inflated row through the ViewHolder binder,
         * and it throws if the row lacks any of the ids.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
