/*
 * Shows one after-sale request for a product and lets the user act on it. On every resume the
 * action controls are hidden and the presenter is asked for the record by product_id; it answers
 * through showAfterSaleInfo, which fills the status header, product card, refund fields, progress
 * dots and evidence thumbnails, and reveals at most one set of actions. Click handlers read the
 * stored dataBean and either start follow-up screens with the same product_id or revoke the
 * request through the presenter, whose success callback closes the screen. An RxBus subscription
 * on "msg_unread" is made in onCreate, drives the unread dot and is removed in onDestroy.
 */
package com.dralabex.shihanbainian.modules.aftersale;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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
import com.dralabex.shihanbainian.Config;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.base.ConfirmDialog;
import com.dralabex.shihanbainian.base.RxBus;
import com.dralabex.shihanbainian.customerservice.CustomerService;
import com.dralabex.shihanbainian.modules.aftersale.bean.AfterSaleBean;
import com.dralabex.shihanbainian.modules.aftersale.contract.AfterSaleDetailContract;
import com.dralabex.shihanbainian.modules.aftersale.contract.AfterSaleDetailPresenter;
import com.dralabex.shihanbainian.modules.goods.ImageGalleryDialog;
import com.dralabex.shihanbainian.utils.ScreenUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.List;

/**
 * mPresenter, used on resume and on revoke, comes from BaseActivity typed by the generic
 * parameter; the presenter calls back the three View methods below.
 */
public class AfterSaleDetailActivity extends BaseActivity<AfterSaleDetailPresenter> implements AfterSaleDetailContract.View {

    @BindView(R.id.tv_apply_aftersale)
    TextView tvApplyAftersale;//申请售后
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.iv5)
    ImageView iv5;
    @BindView(R.id.ll_return_good)
    LinearLayout llReturnGood;//退货退款的进度
    @BindView(R.id.iv6)
    ImageView iv6;
    @BindView(R.id.iv7)
    ImageView iv7;
    @BindView(R.id.iv8)
    ImageView iv8;
    @BindView(R.id.ll_retrun_money)
    LinearLayout llRetrunMoney;//仅退款的进度（三个点）
    @BindView(R.id.tv_status)
    TextView tvStatus;//状态
    @BindView(R.id.tv_sub_time)
    TextView tvSubTime;//状态时间
    @BindView(R.id.tv_label_title)
    TextView tvLabelTitle;
    @BindView(R.id.ll_desc)
    LinearLayout llDesc;
    @BindView(R.id.tv_label_desc)
    TextView tvLabelDesc;
    @BindView(R.id.ll_operate)
    LinearLayout llOperate;
    @BindView(R.id.iv_good)
    ImageView ivGood;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_skus)
    TextView tvSkus;
    @BindView(R.id.tv_gos_num)
    TextView tvGosNum;
    @BindView(R.id.rl_goods_info)
    RelativeLayout rlGoodsInfo;
    @BindView(R.id.ll_op_apply)
    LinearLayout llOpApply;
    @BindView(R.id.tv_aftersale_money)
    TextView tvAftersaleMoney;
    @BindView(R.id.tv_aftersale_reason)
    TextView tvAftersaleReason;
    @BindView(R.id.tv_aftersale_type)
    TextView tvAftersaleType;
    @BindView(R.id.tv_logist)
    TextView tvLogist;//查看物流
    @BindView(R.id.tv_aftersale_id)
    TextView tvAftersaleId;
    @BindView(R.id.tv_aftersale_time)
    TextView tvAftersaleTime;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;
    @BindView(R.id.ll_imgs)
    LinearLayout llImgs;//凭证的模块
    @BindView(R.id.gridLayout)
    GridLayout gridLayout;
    /**
     * Key that identifies the after-sale record for every presenter call, and is forwarded to each
     * child screen.
     */
    String product_id;
    @BindView(R.id.tv_add_wuliu)
    TextView tvAddWuliu;//填写物流按钮
    @BindView(R.id.rl_logist)
    RelativeLayout rlLogist;//物流模块
    private RxBus rxBus;
    @BindView(R.id.iv_unread)
    ImageView ivUnread;//消息按钮旁边的小圆点
    /**
     * Five dots of the return-with-refund bar, indexed by the step number in the first element of
     * sh_status_progress.
     */
    ImageView[] returnGoodImgs;
    /**
     * Three dots of the refund-only bar, indexed the same way.
     */
    ImageView[] returnMoneyImgs;
    /**
     * Last response from the presenter, set in showAfterSaleInfo and read by the click handlers;
     * null until the first response arrives.
     */
    AfterSaleBean.DataBean dataBean;
    ImageGalleryDialog imageGallery;//大图预览的dialog
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_in_aftersale)
    TextView tvInAftersale;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aftersale_detail);
        ButterKnife.bind(this);
        // Built after ButterKnife.bind, since the bound fields are null before it.
        returnGoodImgs = new ImageView[]{iv1, iv2, iv3, iv4, iv5};
        returnMoneyImgs = new ImageView[]{iv6, iv7, iv8};
        product_id = getBundleString("product_id");
        rxBus = RxBus.$();
        // The payload is ignored and the global Config.UNREAD count is read instead, so any post
        // on this channel just refreshes the dot; INVISIBLE keeps the dot's space in the layout.
        rxBus.OnEvent(rxBus.register("msg_unread"), new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                if (Config.UNREAD > 0) {
                    ivUnread.setVisibility(View.VISIBLE);
                } else {
                    ivUnread.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // showAfterSaleInfo only ever makes these controls visible, so they are reset before each
        // fetch; otherwise a control from an earlier state would remain after coming back from a
        // child screen.
        llOpApply.setVisibility(View.GONE);//修改申请，撤销申请
        tvAddWuliu.setVisibility(View.GONE);//填写物流
        rlLogist.setVisibility(View.GONE);//物流模块
        mPresenter.getAfterSaleDetail(product_id);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in onCreate so the callback stops reaching this destroyed
        // activity.
        rxBus.unregister("msg_unread");
        super.onDestroy();
    }

    @Override
    public void showAfterSaleInfo(final AfterSaleBean.DataBean dataBean) {
        this.dataBean = dataBean;
        List<AfterSaleBean.DataBean.ShTipItemsBean> sh_tip_items = dataBean.getSh_tip_items();
        // Only the first tip item drives the header and the action controls; any later items are
        // not shown on this screen.
        if (sh_tip_items != null && dataBean.getSh_tip_items().size() > 0) {
            tvStatus.setText(dataBean.getSh_tip_items().get(0).getSh_label());
            tvSubTime.setText(dataBean.getSh_tip_items().get(0).getSh_time());
            tvLabelTitle.setText(dataBean.getSh_tip_items().get(0).getSh_label_title());
            if (TextUtils.isEmpty(dataBean.getSh_tip_items().get(0).getSh_label_desc())) {
                llDesc.setVisibility(View.GONE);
            } else {
                llDesc.setVisibility(View.VISIBLE);
                tvLabelDesc.setText(dataBean.getSh_tip_items().get(0).getSh_label_desc());
            }
            // The else-if chain shows at most one control: edit wins over ship, ship over
            // ship-view, so edit "1" with ship "1" shows only the modify/revoke row.
            if (dataBean.getSh_tip_items().get(0).getSh_button() != null) {
                AfterSaleBean.DataBean.ShTipItemsBean.ShButtonBean sh_button = dataBean.getSh_tip_items().get(0).getSh_button();
                if ("1".equals(sh_button.getSh_edit_btn())) {
                    llOpApply.setVisibility(View.VISIBLE);
                } else if ("1".equals(sh_button.getSh_ship_btn())) {
                    tvAddWuliu.setVisibility(View.VISIBLE);
                } else if ("1".equals(sh_button.getSh_ship_view_btn())) {
                    rlLogist.setVisibility(View.VISIBLE);
                }
            }
        }
        tvAftersaleMoney.setText("退款金额：¥" + dataBean.getSh_refund_amount());
        tvAftersaleReason.setText("退款原因：" + dataBean.getSh_reason_text());
        tvAftersaleId.setText("售后单号：" + dataBean.getSh_refund_no());
        tvAftersaleTime.setText("申请时间：" + dataBean.getSh_create_at());
        if (dataBean.getSh_product() != null) {
            AfterSaleBean.DataBean.ShProductBean sh_product = dataBean.getSh_product();
            App.picasso.load(sh_product.getSh_image()).fit().into(ivGood);
            tvTitle.setText(sh_product.getSh_name());
            tvPrice.setText("¥" + sh_product.getSh_price());
            String ss = "";
            // Joins the property aliases, each in curly quotes, with no separator; aliases Red and
            // XL give “Red”“XL”.
            for (AfterSaleBean.DataBean.ShProductBean.ShPropertyBean property : sh_product.getSh_property()) {
                ss += "“" + property.getSh_alias_name() + "”";
            }
            tvSkus.setText("规格：" + ss);
        }
        // Both bars are hidden first and only one is shown again, so a type change between fetches
        // leaves no stale bar.
        llReturnGood.setVisibility(View.GONE);//仅退款和退货退款的进度条
        llRetrunMoney.setVisibility(View.GONE);
        // Only "1" means return goods with refund; any other value, null included, takes the
        // refund-only branch.
        if ("1".equals(dataBean.getSh_refund_type())) {//退货退款
            tvAftersaleType.setText("售后类型：退货退款");
            llReturnGood.setVisibility(View.VISIBLE);
            if (dataBean.getSh_status_progress().size() >= 2) {
                //第一个数字代表进行到哪一步了
                int status1 = dataBean.getSh_status_progress().get(0);
                //第二个数字代表是否被拒绝，1是通过，0是拒绝
                int status2 = dataBean.getSh_status_progress().get(1);
                // Steps 0 to status1 inclusive get the pass icon, and when status2 is 0 the last
                // reached step is swapped to the error icon; progress [2,0] gives dots 0 and 1
                // passed, dot 2 rejected, dots 3 and 4 untouched. status1 has to lie in 0..4 for
                // this array.
                for (int i = 0; i <= status1; i++) {
                    returnGoodImgs[i].setImageResource(R.mipmap.tongguo_shouhou);
                    if (i == status1 && status2 == 0) {
                        returnGoodImgs[i].setImageResource(R.mipmap.cuowu_shouhou);
                    }
                }
            }
        } else {//仅退款
            tvAftersaleType.setText("售后类型：仅退款");
            llRetrunMoney.setVisibility(View.VISIBLE);
            if (dataBean.getSh_status_progress().size() >= 2) {
                //第一个数字代表进行到哪一步了
                int status1 = dataBean.getSh_status_progress().get(0);
                //第二个数字代表是否被拒绝，1是通过，0是拒绝
                int status2 = dataBean.getSh_status_progress().get(1);
                // Same marking over three dots, so status1 has to lie in 0..2; progress [1,1]
                // marks dots 0 and 1 as passed.
                for (int i = 0; i <= status1; i++) {
                    returnMoneyImgs[i].setImageResource(R.mipmap.tongguo_shouhou);
                    if (i == status1 && status2 == 0) {
                        returnMoneyImgs[i].setImageResource(R.mipmap.cuowu_shouhou);
                    }
                }
            }
        }
        if (dataBean.getSh_images() != null && dataBean.getSh_images().size() > 0) {
            llImgs.setVisibility(View.VISIBLE);
            // Clears earlier thumbnails so the fetch on each resume does not add them again.
            gridLayout.removeAllViews();
            for (String s : dataBean.getSh_images()) {
                ImageView imageView = new ImageView(mContext);
                // Each URL is loaded into a new 80dp square view, placed in the grid with 2dp
                // margins on every side.
                App.picasso.load(s).resize(ScreenUtils.dp2px(80), ScreenUtils.dp2px(80)).into(imageView);
                gridLayout.addView(imageView);
                GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams(new ViewGroup.LayoutParams(ScreenUtils.dp2px(80), ScreenUtils.dp2px(80)));
                layoutParams.setMargins(ScreenUtils.dp2px(2), ScreenUtils.dp2px(2), ScreenUtils.dp2px(2), ScreenUtils.dp2px(2));
                imageView.setLayoutParams(layoutParams);
            }
            // The listener is on the grid as a whole; plain ImageViews are not clickable, so a tap
            // on any thumbnail reaches it and opens a new gallery dialog with the full list.
            gridLayout.setOnClickListener(new View.OnClickListener() {//打开大图
                @Override
                public void onClick(View view) {
                    imageGallery = new ImageGalleryDialog(mContext, dataBean.getSh_images());
                    imageGallery.show();
                }
            });
        } else {
            llImgs.setVisibility(View.GONE);
        }
    }

    @Override
    public void closeAfterSaleSuccess() {//撤销申请成功
        showToast("已成功撤销申请");
        finish();
    }

    @Override
    public void failed(String s) {
        showToast(s);
    }

    /**
     * ButterKnife routes taps on all these ids here; tv_progress, tv_modify_apply and tv_revoke
     * have no bound fields and are reached only through this handler.
     */
    @OnClick({R.id.rl_back, R.id.rl_message, R.id.tv_logist, R.id.tv_progress, R.id.tv_add_wuliu, R.id.tv_modify_apply, R.id.tv_revoke})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_wuliu://填写物流
                // The product id is passed on so the logistics form works on the same record; the
                // details are refetched on return through onResume.
                startActivitry(AddReturnLogistActivity.class, new String[][]{{"product_id", product_id}});
                break;
            case R.id.tv_modify_apply://修改申请
                // Order status "1" leads to ReturnMoneyActivity, any other value to
                // ChooseAfterSaleActivity; both get update "1" next to the product id.
                if("1".equals(dataBean.getSh_order_status())){
                    startActivitry(ReturnMoneyActivity.class, new String[][]{{"product_id", product_id}, {"update", "1"}});
                }else{
                    startActivitry(ChooseAfterSaleActivity.class, new String[][]{{"product_id", product_id}, {"update", "1"}});
                }
                break;
            case R.id.tv_revoke://撤销申请
                // Confirm hands the revoke to the presenter and closes the dialog; the outcome
                // comes back through closeAfterSaleSuccess or failed.
                final ConfirmDialog dialog = new ConfirmDialog(mContext, "确定要撤销售后申请？", "取消", "确定");
                dialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                    @Override
                    public void cancel() {
                        dialog.dismiss();
                    }

                    @Override
                    public void confirm() {
                        mPresenter.closeAfterSale(product_id);//撤销申请
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case R.id.tv_logist://查看物流
                // Uses sh_order_product_id from the response rather than product_id, with from set
                // to refund.
                startActivitry(LogistInfoActivity.class, new String[][]{{"order_id", dataBean.getSh_order_product_id()}, {"from", "refund"}});
                break;
            case R.id.tv_progress://处理进度
                // Needs at least two progress entries because element 1 is sent as the state; the
                // tip list is cast to Serializable to fit in the intent, and the state goes as a
                // string, so 0 becomes "0".
                if (dataBean != null && dataBean.getSh_status_progress() != null && dataBean.getSh_status_progress().size() > 1) {
                    Intent intent = new Intent(mContext, ReturnProgressActivity.class);
                    intent.putExtra("list", (Serializable) dataBean.getSh_status_tip());
                    intent.putExtra("state", "" + dataBean.getSh_status_progress().get(1));
                    startActivity(intent);
                }
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_message:
                // Opens the customer service chat labelled with this screen's title and the
                // Config.CUSTOMER value.
                CustomerService.getInstance(mContext).connectService("售后详情", null, Config.CUSTOMER);
                break;
            default:
                break;
        }
    }
}
