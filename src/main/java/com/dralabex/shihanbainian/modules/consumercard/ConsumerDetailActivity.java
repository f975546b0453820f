/*
 * Shows the details of one consumer card. onCreate binds the views and asks the inherited
 * presenter for the card whose id arrives in the "trade_no" extra. The presenter answers through
 * showConsumerCardDetail, which fills in the price, code, channel and payment fields and draws a
 * QR image. It then uses the status code to choose the text colour, the card background and which
 * of the use-time and cancel rows stay visible.
 */
package com.dralabex.shihanbainian.modules.consumercard;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.shihanbainian.BaseActivity;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.consumercard.beans.CardDetailBean;
import com.dralabex.shihanbainian.modules.consumercard.contract.ConsumerDetailContract;
import com.dralabex.shihanbainian.modules.consumercard.contract.ConsumerDetailPresenter;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class ConsumerDetailActivity extends BaseActivity<ConsumerDetailPresenter> implements ConsumerDetailContract.View{

    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.ll_card)
    LinearLayout llCard;
    @BindView(R.id.iv_card)
    ImageView ivCard;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_fee_code)
    TextView tvFeeCode;
    @BindView(R.id.tv_shop_channel)
    TextView tvShopChannel;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.tv_pay_no)
    TextView tvPayNo;
    @BindView(R.id.rl_pay_time)
    RelativeLayout rlPayTime;
    @BindView(R.id.rl_cancle_time)
    RelativeLayout rlCancleTime;
    @BindView(R.id.rl_cancle_reason)
    RelativeLayout rlCancleReason;
    @BindView(R.id.rl_use_time)
    RelativeLayout rlUseTime;
    @BindView(R.id.tv_use_time)
    TextView tvUseTime;
    @BindView(R.id.tv_cancle_time)
    TextView tvCancleTime;
    @BindView(R.id.tv_cancle_reason)
    TextView tvCancleReason;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consumer_detail);
        ButterKnife.bind(this);
        // The request goes out after ButterKnife.bind, so the views are bound before the presenter
        // can call back; the key must match the one MyConsumerCardActivity passes.
        mPresenter.getConsumerDetail(getBundleString("trade_no"));
    }

    @OnClick(R.id.rl_back)
    void onClick(View view) {
        if (view.getId() == R.id.rl_back) {
            finish();
        }
    }

    @Override
    public void showConsumerCardDetail(CardDetailBean.DataBean dataBean) {
         // The QR bitmap is drawn at 400 by 400 pixels only when the code is non-empty; otherwise
         // ivQrcode keeps whatever the layout gave it.
         if (!TextUtils.isEmpty(dataBean.getSh_qr_code())) {
            Bitmap bitmap = CodeUtils.createImage(dataBean.getSh_qr_code(), 400, 400, null);
            ivQrcode.setImageBitmap(bitmap);

        }

        tvPrice.setText(dataBean.getSh_amount());
        tvFeeCode.setText("消费码："+dataBean.getSh_code_num());
        tvShopChannel.setText("仅限于" + dataBean.getSh_channel_name() + "门店使用");
        tvPayTime.setText(dataBean.getSh_pay_at());
        tvPayWay.setText(dataBean.getSh_payment_name());
        tvPayNo.setText(dataBean.getSh_pay_no());
        tvShopName.setText(dataBean.getSh_channel_name());
        // Status "0" hides the cancel-time, cancel-reason and use-time rows. Status "1" hides only
        // the cancel rows, fills the use time, turns the status text green and grays the card.
        // Status "2" hides the use-time row, fills the cancel time and reason, and grays the card.
        // Any other value leaves every row visible and the background unchanged.
        if ("0".equals(dataBean.getSh_status())){
            tvStatus.setText("未消费");
            rlCancleTime.setVisibility(View.GONE);
            rlCancleReason.setVisibility(View.GONE);
            rlUseTime.setVisibility(View.GONE);
        }else if ("1".equals(dataBean.getSh_status())){
            tvStatus.setText("已消费");
            // Colour constants are ARGB with alpha ff, so the text is fully opaque.
            tvStatus.setTextColor(0xff25AE5F);
            tvUseTime.setText(dataBean.getSh_use_at());
            rlCancleTime.setVisibility(View.GONE);
            rlCancleReason.setVisibility(View.GONE);
            llCard.setBackgroundResource(R.drawable.gray_round);
        }else if ("2".equals(dataBean.getSh_status())){
            llCard.setBackgroundResource(R.drawable.gray_round);
            tvStatus.setText("已取消");
            tvStatus.setTextColor(0xff6D6D6D);
            rlUseTime.setVisibility(View.GONE);
            tvCancleTime.setText(dataBean.getSh_cancel_at());
            tvCancleReason.setText(dataBean.getSh_cancel_reason_label());
        }
        // The status text that ends up on screen is the label from the data; the branch above has
        // already chosen the colour, background and visible rows.
        tvStatus.setText(dataBean.getSh_status_label());
    }
}
