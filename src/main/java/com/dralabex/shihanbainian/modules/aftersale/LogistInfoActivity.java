/*
 * Shows tracking for one order: the product image, carrier, tracking number and a timeline of
 * tracking events. onCreate picks one of two presenter requests from the "from" extra, and its
 * result lands in showLogist or showRefundLogist, which both draw the timeline from the first
 * shipment only. tracker_num holds the number last shown, and the copy button places it on the
 * clipboard. A bus subscription shows or hides the unread badge, and onDestroy unregisters it.
 */
package com.dralabex.shihanbainian.modules.aftersale;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.BaseActivity;
import com.dralabex.shihanbainian.Config;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.base.RxBus;
import com.dralabex.shihanbainian.customerservice.CustomerService;
import com.dralabex.shihanbainian.modules.aftersale.bean.LogistBean;
import com.dralabex.shihanbainian.modules.aftersale.contract.LogistContract;
import com.dralabex.shihanbainian.modules.aftersale.contract.LogistPresenter;
import com.dralabex.shihanbainian.utils.ScreenUtils;
import com.dralabex.shihanbainian.widget.RectBorderTransform;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.List;

public class LogistInfoActivity extends BaseActivity<LogistPresenter> implements LogistContract.View {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.iv_unread)
    ImageView ivUnread;
    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;
    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.ll_list)
    LinearLayout llList;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    private RxBus rxBus;
    private String from = "";
    /**
     * Starts empty and is set by either callback; copying before one arrives puts empty text on
     * the clipboard.
     */
    String tracker_num = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logist_info);
        ButterKnife.bind(this);
        String from = getBundleString("from");
        // "refund" leads to the refund tracking request; any other value, including a missing one,
        // loads the order's logistics.
        if ("refund".equals(from)) {
            mPresenter.getRefoundTrack(getBundleString("order_id"));
        } else {
            mPresenter.getLogistList(getBundleString("order_id"));
        }
        rxBus = RxBus.$();
        rxBus.OnEvent(rxBus.register("msg_unread"), new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                // Config.UNREAD is a global count; the event only triggers a fresh check of it.
                if (Config.UNREAD > 0) {
                    ivUnread.setVisibility(View.VISIBLE);
                } else {
                    ivUnread.setVisibility(View.INVISIBLE);
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        rxBus.unregister("msg_unread");
        super.onDestroy();
    }

    @OnClick({R.id.rl_back, R.id.rl_message, R.id.tv_copy})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_message:
                CustomerService.getInstance(mContext).connectService("物流信息", null, Config.CUSTOMER);
                break;
            case R.id.tv_copy:
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
                Log.i("TAG", "onClick: " + tracker_num);
                // The clip has no label and carries just the tracking number.
                ClipData mClipData = ClipData.newPlainText(null, tracker_num);
// 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                showToast("已复制到粘贴板");
                break;
            default:
                break;
        }

    }

    @Override
    public void showLogist(LogistBean.DataBean data) {
        App.picasso.load(data.getSh_product_image())
                .transform(new RectBorderTransform(ScreenUtils.dp2px(0.5f), R.color.mainbg))
                .resize(ScreenUtils.dp2px(60), ScreenUtils.dp2px(60))
                .into(ivGoods);
        tracker_num = data.getSh_track_no();
        // An empty carrier leaves just the label, with no trailing value.
        if (TextUtils.isEmpty(data.getSh_shipment_company())) {
            tvCompany.setText("物流公司：");
        } else {
            tvCompany.setText("物流公司：" + data.getSh_shipment_company());
        }
        tvState.setText("已发货");
        if (TextUtils.isEmpty(data.getSh_track_no())) {
            tvNo.setText("物流单号：");
        } else {
            tvNo.setText("物流单号：" + data.getSh_track_no());
        }
        // With no shipment list the method returns after the header, leaving the list and empty
        // views as the layout set them.
        if (data.getSh_shipment_list() == null || data.getSh_shipment_list().size() < 1) {
            return;
        }
        List<LogistBean.DataBean.ShShipmentListBean> shShipmentList = data.getSh_shipment_list();
        if (shShipmentList == null || shShipmentList.size() <= 0) {
            llList.setVisibility(View.GONE);
            rlEmpty.setVisibility(View.VISIBLE);
            return;
        } else {
            // Only shipment 0 is used; its carrier and number replace those set above, so copy
            // takes the shipment's number.
            LogistBean.DataBean.ShShipmentListBean shShipmentListBean = shShipmentList.get(0);
            tvCompany.setText("物流公司：" + shShipmentListBean.getSh_shipment_company());
            tvState.setText("已发货");
            tracker_num = shShipmentListBean.getSh_track_no();
            tvNo.setText("物流单号：" + shShipmentListBean.getSh_track_no());

        }
        List<LogistBean.DataBean.ShShipmentListBean.ShTrackListBean> shTrackList = shShipmentList.get(0).getSh_track_list();
        if (shTrackList == null || shTrackList.size() <= 0) {
            llList.setVisibility(View.GONE);
            rlEmpty.setVisibility(View.VISIBLE);
        } else {

            // Rows follow list order. Index 0 hides its top line and gets the larger 26dp icon,
            // the last index hides its bottom line and uses the end icon, and all others are grey.
            // With three events: 0 highlighted, 1 grey middle, 2 grey end. With one event only the
            // index 0 branch runs.
            for (int i = 0; i < shTrackList.size(); i++) {
                LogistBean.DataBean.ShShipmentListBean.ShTrackListBean shTrackListBean = shTrackList.get(i);
                View view = View.inflate(mContext, R.layout.item_wuliu, null);
                View vTop = view.findViewById(R.id.v_top);
                View vBottom = view.findViewById(R.id.v_bottom);
                View vShortBottom = view.findViewById(R.id.v_short_bottom);
                View vLongBottom = view.findViewById(R.id.v_long_bottom);
                ImageView ivTag = view.findViewById(R.id.iv_tag);
                TextView tvDesc = view.findViewById(R.id.tv_desc);
                TextView tvTime = view.findViewById(R.id.tv_start_time);
                if (i == 0) {
                    vTop.setVisibility(View.INVISIBLE);
                    ivTag.setImageResource(R.mipmap.img1_shouhou);

                    // The cast needs ivTag's parent in item_wuliu to be a LinearLayout.
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ivTag.getLayoutParams();
                    lp.width = ScreenUtils.dp2px(26);
                    lp.height = ScreenUtils.dp2px(26);
                    ivTag.setLayoutParams(lp);
                } else if (i == (shTrackList.size() - 1)) {
                    vBottom.setVisibility(View.INVISIBLE);
                    ivTag.setImageResource(R.mipmap.img3_shouhou);
                    vShortBottom.setVisibility(View.VISIBLE);
                    // 0xff999999 is an opaque grey in ARGB.
                    tvDesc.setTextColor(0xff999999);
                    tvTime.setTextColor(0xff999999);
                    vLongBottom.setVisibility(View.INVISIBLE);
                } else {
                    tvDesc.setTextColor(0xff999999);
                    tvTime.setTextColor(0xff999999);
                }
                tvDesc.setText(shTrackListBean.getSh_description());
                tvTime.setText(shTrackListBean.getSh_create_at());
                // Each event view is appended below the previous one.
                llList.addView(view);
            }
        }
    }

    @Override
    public void showRefundLogist(LogistBean.DataBean data) {
        App.picasso.load(data.getSh_image())
                .transform(new RectBorderTransform(ScreenUtils.dp2px(0.5f), R.color.mainbg))
                .resize(ScreenUtils.dp2px(60), ScreenUtils.dp2px(60))
                .into(ivGoods);
        tracker_num = data.getSh_track_no();
        tvCompany.setText("物流公司：" + data.getSh_shipment_company());
        tvState.setText("已发货");
        tvNo.setText("物流单号：" + data.getSh_track_no());
        if (data.getSh_shipment_list() == null || data.getSh_shipment_list().size() < 1) {
            llList.setVisibility(View.GONE);
            rlEmpty.setVisibility(View.VISIBLE);
            return;
        }
        List<LogistBean.DataBean.ShShipmentListBean> shShipmentList = data.getSh_shipment_list();
        if (shShipmentList == null || shShipmentList.size() <= 0) {
            llList.setVisibility(View.GONE);
            rlEmpty.setVisibility(View.VISIBLE);
            return;
        }

        // The timeline comes from the first shipment; unlike showLogist, that shipment does not
        // replace the header values.
        List<LogistBean.DataBean.ShShipmentListBean.ShTrackListBean> shTrackList = shShipmentList.get(0).getSh_track_list();
        if (shTrackList == null || shTrackList.size() <= 0) {
            llList.setVisibility(View.GONE);
            rlEmpty.setVisibility(View.VISIBLE);
        } else {

            // Same row styling as showLogist: first row highlighted with the larger icon, last row
            // with the end icon, the rest grey.
            for (int i = 0; i < shTrackList.size(); i++) {
                LogistBean.DataBean.ShShipmentListBean.ShTrackListBean shTrackListBean = shTrackList.get(i);
                View view = View.inflate(mContext, R.layout.item_wuliu, null);
                View vTop = view.findViewById(R.id.v_top);
                View vBottom = view.findViewById(R.id.v_bottom);
                View vShortBottom = view.findViewById(R.id.v_short_bottom);
                View vLongBottom = view.findViewById(R.id.v_long_bottom);
                ImageView ivTag = view.findViewById(R.id.iv_tag);
                TextView tvDesc = view.findViewById(R.id.tv_desc);
                TextView tvTime = view.findViewById(R.id.tv_start_time);
                if (i == 0) {
                    vTop.setVisibility(View.INVISIBLE);
                    ivTag.setImageResource(R.mipmap.img1_shouhou);

                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ivTag.getLayoutParams();
                    lp.width = ScreenUtils.dp2px(26);
                    lp.height = ScreenUtils.dp2px(26);
                    ivTag.setLayoutParams(lp);
                } else if (i == (shTrackList.size() - 1)) {
                    vBottom.setVisibility(View.INVISIBLE);
                    ivTag.setImageResource(R.mipmap.img3_shouhou);
                    vShortBottom.setVisibility(View.VISIBLE);
                    tvDesc.setTextColor(0xff999999);
                    tvTime.setTextColor(0xff999999);
                    vLongBottom.setVisibility(View.INVISIBLE);
                } else {
                    tvDesc.setTextColor(0xff999999);
                    tvTime.setTextColor(0xff999999);
                }
                tvDesc.setText(shTrackListBean.getSh_description());
                tvTime.setText(shTrackListBean.getSh_create_at());
                llList.addView(view);
            }
        }
    }
}
