/*
 * Shows the result screen after an order is paid and offers follow-up navigation. onCreate reads
 * the trade number and flags from the launching bundle, shows one of three panels (partner join,
 * group-buy opened, normal purchase), then asks the presenter for the payment details by trade
 * number. The presenter answers through getPaySuccess, which fills in the amount, keeps the order
 * number and rebuilds a two-column grid of product cards, or through getPaySuccessFailed, which
 * shows a toast. The click handler uses the order number kept by getPaySuccess and the shared
 * RxBus instance obtained in onCreate.
 */
package com.dralabex.shihanbainian.modules.order;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.BaseActivity;
import com.dralabex.shihanbainian.MainActivity;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.base.RxBus;
import com.dralabex.shihanbainian.modules.goods.GoodsDetailActivity;
import com.dralabex.shihanbainian.modules.groupbuy.GroupBuyDetailActivity;
import com.dralabex.shihanbainian.modules.order.beans.PaySuccessBean;
import com.dralabex.shihanbainian.modules.order.contract.PaySuccessContract;
import com.dralabex.shihanbainian.modules.order.contract.PaySuccessPresenter;
import com.dralabex.shihanbainian.utils.ScreenUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class PaySuccessActivity extends BaseActivity<PaySuccessPresenter> implements PaySuccessContract.View {

    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.goods_gridLayout)
    GridLayout goodsGridLayout;
    @BindView(R.id.tv_order_detail)
    TextView tvOrderDetail;
    @BindView(R.id.tv_guang)
    TextView tvGuang;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    /**
     * Filled only by getPaySuccess, so it is null until the payment details arrive; the group-buy
     * detail button passes it on as is.
     */
    String order_no;
    String trade_no;  // 交易号
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    String type;
    /**
     * Kept as a field because getPaySuccess checks it again to decide whether to replace the
     * group-buy headline with text from the server.
     */
    String is_group_buy;
    @BindView(R.id.ll_normal)
    LinearLayout llNormal;
    @BindView(R.id.ll_groupbuy)
    LinearLayout llGroupbuy;
    @BindView(R.id.tv_partner_adv)
    TextView tv_partner_adv;
    @BindView(R.id.ll_partner)
    LinearLayout llPartner;
    /**
     * Shared bus used by the browse buttons to post a "switch" event before the main screen is
     * opened.
     */
    RxBus rxBus;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        ButterKnife.bind(this);
        trade_no = getBundleString("trade_no");
        type = getBundleString("type");
        is_group_buy = getBundleString("is_group_buy");
        // The partner flag is tested first, so when both it and is_group_buy are "1" the partner
        // panel wins; any value other than "1", including a missing one, falls through to the next
        // case.
        if ("1".equals(getBundleString("is_join_partner"))) {
            tv_partner_adv.setVisibility(View.VISIBLE);
            llPartner.setVisibility(View.VISIBLE);
            llNormal.setVisibility(View.GONE);
            llGroupbuy.setVisibility(View.GONE);
        } else if ("1".equals(is_group_buy)) {
            tv_partner_adv.setVisibility(View.VISIBLE);
            tv_partner_adv.setText("恭喜您成功开团！");
            llGroupbuy.setVisibility(View.VISIBLE);
            llPartner.setVisibility(View.GONE);
            llNormal.setVisibility(View.GONE);
        } else {
            tv_partner_adv.setVisibility(View.GONE);
            llPartner.setVisibility(View.GONE);
            llGroupbuy.setVisibility(View.GONE);
            llNormal.setVisibility(View.VISIBLE);
        }
        // Called only after is_group_buy is set, because the reply handler reads it; the bus is
        // fetched afterwards since only the click handler uses it.
        mPresenter.paySuccess(trade_no);

        rxBus = RxBus.$();
    }

    @OnClick({R.id.tv_to_partner,R.id.tv_groupbuy_detail,R.id.tv_guangguang, R.id.rl_back, R.id.tv_order_detail, R.id.tv_guang,R.id.tv_to_partner_detail})
    void onClick(View v) {
        switch (v.getId()) {
            // Both browse buttons post the same "switch" event and open the main screen on
            // position 0 before closing this one.
            case R.id.tv_guangguang: // 逛逛精品(拼团成功)
                rxBus.post("switch", "go_recomment");
                startActivitry(MainActivity.class, new String[][]{{"position", "0"}});
                finish();
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_order_detail:
                //去订单完成界面
                startActivitry(CustomerOrderActivity.class, new String[][]{{"position", "2"}});
                finish();
                break;
            // Unlike the other buttons, this one does not call finish, so this screen stays behind
            // the main screen.
            case R.id.tv_to_partner:
                startActivitry(MainActivity.class, new String[][]{{"position", "3"}});
                break;
            case R.id.tv_guang: // 逛逛精品(支付完成)
                rxBus.post("switch", "go_recomment");
                startActivitry(MainActivity.class, new String[][]{{"position", "0"}});
                finish();
                break;
            case R.id.tv_groupbuy_detail: // 去拼团详情(拼团成功)
                startActivitry(GroupBuyDetailActivity.class, new String[][]{{"order_no", order_no}});
                finish();
                break;
            case R.id.tv_to_partner_detail: // 去订单完成页面(购买产品)
                startActivitry(CustomerOrderActivity.class, new String[][]{{"position", "2"}});
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        // Logs the analytics event on every resume, not just the first display, before the base
        // class resume runs.
        MobclickAgent.onEvent(mContext, "click_place_order");
        super.onResume();
    }

    @Override
    public void getPaySuccess(PaySuccessBean.DataBean paySuccess) {
        // The subtotal string is shown as sent, with only a currency sign in front.
        tvPrice.setText("¥" + paySuccess.getSh_subtotal());
        if ("1".equals(is_group_buy)) {
            // In the group-buy case the fixed congratulation text set in onCreate is replaced by
            // the server's text.
            tv_partner_adv.setText(paySuccess.getSh_is_join_text());
        }
        order_no = paySuccess.getSh_order_no();
        if (paySuccess.getSh_products() != null) {
            // Clearing first means a second reply replaces the cards instead of adding a second
            // set; if the product list is null the grid is left as it was.
            goodsGridLayout.removeAllViews();
            List<PaySuccessBean.DataBean.ShProductsBean> sh_products = paySuccess.getSh_products();
            for (int i = 0, len = sh_products.size(); i < len; i++) {
                final PaySuccessBean.DataBean.ShProductsBean tempBean = sh_products.get(i);
                View view = View.inflate(mContext, R.layout.item_search_good, null);
                ImageView iv_goods = (ImageView) view.findViewById(R.id.iv_goods);
                App.picasso.load(sh_products.get(i).getSh_image()).resize(ScreenUtils.dp2px(100), ScreenUtils.dp2px(100))
                        .placeholder(R.mipmap.defaults).error(R.mipmap.defaults).into(iv_goods);
                //设置布局参数
                GridLayout.LayoutParams params = new GridLayout.LayoutParams(new ViewGroup.LayoutParams((ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(15)) / 2, ViewGroup.LayoutParams.WRAP_CONTENT));
                // Even indices go to the left column and odd ones to the right, e.g. items 0, 1, 2
                // land left, right, left. The cell width is half of the screen width minus
                // dp2px(15), e.g. (1080 - 45) / 2 = 517 px if dp2px(15) returns 45.
                int location = i % 2;
                if (location == 0) {
                    params.setGravity(Gravity.LEFT);
                } else if (location == 1) {
                    params.setGravity(Gravity.RIGHT);
                }
                params.bottomMargin = ScreenUtils.dp2px(5);
                TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
                TextView tv_sub_title = (TextView) view.findViewById(R.id.tv_sub_title);
                TextView price = (TextView) view.findViewById(R.id.tv_show_price);
                TextView line_price = (TextView) view.findViewById(R.id.tv_price_older);
                ImageView ivActivity = (ImageView) view.findViewById(R.id.iv_activity);
                LinearLayout llUser = (LinearLayout) view.findViewById(R.id.ll_user);
                // This local refers to the partner row inside the card, not the activity's partner
                // panel field of the same name.
                LinearLayout llPartner = (LinearLayout) view.findViewById(R.id.ll_partner);
                TextView tvPartnerPrice = (TextView) view.findViewById(R.id.tv_price);
                TextView tvPartnerEarn = (TextView) view.findViewById(R.id.tv_partner_earn);
                // The commission must be a numeric string; exactly zero shows the ordinary price
                // row, and any other value shows the partner price with its earnings text.
                double partnerEarn = Double.valueOf(tempBean.getSh_partner_commission()); // 获得尚鹊客赚钱金额
                if (0.0 == partnerEarn) {
                    llUser.setVisibility(View.VISIBLE);
                    llPartner.setVisibility(View.GONE);
                } else {
                    tvPartnerPrice.setText("¥" + tempBean.getSh_show_price());
                    tvPartnerEarn.setText("赚" + tempBean.getSh_partner_commission());
                    llUser.setVisibility(View.GONE);
                    llPartner.setVisibility(View.VISIBLE);
                }
                ImageView iv_new = (ImageView) view.findViewById(R.id.iv_new);
                ImageView iv_stock = (ImageView) view.findViewById(R.id.iv_shouqing);
                // A stock value of "0" marks the item as sold out; any other value, including
                // null, hides the mark.
                if ("0".equals(tempBean.getSh_in_stock())) {
                    iv_stock.setVisibility(View.VISIBLE);
                } else {
                    iv_stock.setVisibility(View.GONE);
                }
                if ("1".equals(tempBean.getSh_is_new())) {
                    iv_new.setVisibility(View.VISIBLE);
                } else {
                    iv_new.setVisibility(View.GONE);
                }
                tv_title.setText(tempBean.getSh_name());
                tv_sub_title.setText(tempBean.getSh_subname());
                price.setText("¥" + tempBean.getSh_show_price());
                // The struck-through original price shows only when it is present and numerically
                // differs from the shown price, e.g. "99" vs "79" shows it, while "79" vs "79.0"
                // compare equal and hide it; INVISIBLE keeps its space so the cards stay aligned.
                if (!TextUtils.isEmpty(tempBean.getSh_line_price()) && Double.valueOf(tempBean.getSh_line_price()).doubleValue() != Double.valueOf(tempBean.getSh_show_price()).doubleValue()) {
                    line_price.setVisibility(View.VISIBLE);
                    line_price.setText("¥" + tempBean.getSh_line_price());
                } else {
                    line_price.setVisibility(View.INVISIBLE);
                }
                line_price.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);  //设置该行有横线
                // The label icon is drawn only when both size strings are non-empty; they must be
                // integers and are halved with integer division before dp conversion, e.g. height
                // "45" gives dp2px(22).
                if (tempBean.getSh_label() != null && !TextUtils.isEmpty(tempBean.getSh_label().getSh_icon_height()) && !TextUtils.isEmpty(tempBean.getSh_label().getSh_icon_width())) {
                    App.picasso.load(tempBean.getSh_label().getSh_icon()).fit()
                            .into(ivActivity);
                    ivActivity.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams layoutParamsActivity = (RelativeLayout.LayoutParams) ivActivity.getLayoutParams();
                    layoutParamsActivity.height = ScreenUtils.dp2px(Integer.valueOf(tempBean.getSh_label().getSh_icon_height()) / 2);
                    layoutParamsActivity.width = ScreenUtils.dp2px(Integer.valueOf(tempBean.getSh_label().getSh_icon_width()) / 2);
                    // Top positions only align to a parent edge; bottom positions also align to
                    // the product image's bottom and inset by 7 dp. A location matching no case
                    // still gets the new size but keeps the layout's own placement.
                    switch (tempBean.getSh_label().getSh_location()) {
                        case "left_top":
                            layoutParamsActivity.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                            break;
                        case "right_top":
                            layoutParamsActivity.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            break;
                        case "left_bottom":
                            layoutParamsActivity.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.iv_goods);
                            layoutParamsActivity.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                            layoutParamsActivity.setMargins(ScreenUtils.dp2px(7), 0, 0, ScreenUtils.dp2px(7));
                            break;
                        case "right_bottom":
                            layoutParamsActivity.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            layoutParamsActivity.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.iv_goods);
                            layoutParamsActivity.setMargins(0, 0, ScreenUtils.dp2px(7), ScreenUtils.dp2px(7));
                            break;
                    }
                    ivActivity.setLayoutParams(layoutParamsActivity);
                }
                view.setLayoutParams(params);
                // Each card captures its own tempBean, so a tap opens the detail screen for that
                // card's product id.
                view.setOnClickListener(v -> {
                    startActivitry(GoodsDetailActivity.class, new String[][]{{"id", tempBean.getSh_id()}});
                });
                // Inserting at index i keeps the grid order the same as the list order.
                goodsGridLayout.addView(view, i);
            }
        }
    }

    @Override
    public void getPaySuccessFailed(String message) {
        showToast(message);
    }
}
