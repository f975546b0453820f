/*
 * Partner dashboard that shows the user's balance, earnings, fan and team counts, a notice dot and
 * an optional banner, and opens the related screens on tap. Each onResume asks the presenter for
 * fresh data, so the screen reloads whenever it comes back into view, including after a launched
 * screen closes. showData stores the response in dataBean and fills the views. Taps that need
 * server values do nothing until that first response arrives. The back button does not close
 * anything itself; it calls the registered VisibleListerner's hide.
 */
package com.dralabex.shihanbainian.modules.partner;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.BaseFragment;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.base.ConfirmDialog;
import com.dralabex.shihanbainian.modules.cash.BinderMobileActivity;
import com.dralabex.shihanbainian.modules.cash.GainCashActivity;
import com.dralabex.shihanbainian.modules.partner.bean.PartnerBean;
import com.dralabex.shihanbainian.modules.partner.contract.PartnerContract;
import com.dralabex.shihanbainian.modules.partner.contract.PartnerPresenter;
import com.dralabex.shihanbainian.modules.topics.QualifyDetailActivity;
import com.dralabex.shihanbainian.modules.topics.QualifyShareActivity;
import com.dralabex.shihanbainian.utils.ScreenUtils;
import com.dralabex.shihanbainian.widget.CircleTransform;

public class PartnerFragment extends BaseFragment<PartnerPresenter> implements PartnerContract.View {


    @BindView(R.id.tv_cash)
    TextView tvCash;
    @BindView(R.id.ll_unarrived)
    LinearLayout llUnarrived;
    @BindView(R.id.ll_six)
    LinearLayout llSix;
    @BindView(R.id.ll_edu)
    LinearLayout llEdu;
    @BindView(R.id.ll_mentor)
    LinearLayout llMentor;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R.id.iv_user_head)
    ImageView ivUserHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_team_num)
    TextView tvTeamNum;
    @BindView(R.id.tv_cash_money)
    TextView tvCashMoney;
    @BindView(R.id.tv_earn_name)
    TextView tvEarnName;
    @BindView(R.id.ll_fans)
    LinearLayout llFans;
    @BindView(R.id.ll_sqr)
    LinearLayout llSqr;
    @BindView(R.id.ll_msg)
    LinearLayout llMsg;
    @BindView(R.id.iv_dot)
    ImageView ivDot;
    @BindView(R.id.tv_reward_num)
    TextView tvRewardNum;
    @BindView(R.id.tv_un_account)
    TextView tvUnAccount;
    @BindView(R.id.tv_already)
    TextView tvAlready;
    @BindView(R.id.tv_aftersale_cancle)
    TextView tvAftersaleCancle;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;


    /**
     * Latest response; it stays null until showData runs, and the click guards check it.
     */
    private PartnerBean.DataBean dataBean;
    /**
     * Original text colors and background of tv_cash, captured the first time it is greyed out so
     * they can be restored later.
     */
    private ColorStateList cashTextColors;
    private Drawable cashBackground;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.ll_myfans)
    LinearLayout llMyfans;
    @BindView(R.id.ll_list)
    LinearLayout llList;
    @BindView(R.id.ll_sell_list)
    LinearLayout llSellList;
    @BindView(R.id.tv_sell_amount)
    TextView tvSellAmount;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.ll_earn)
    LinearLayout llEarn;

    @Override
    protected View getRootView(LayoutInflater inflater) {

        // Inflated with no parent, so layout_ attributes on the root element of the XML are not
        // applied.
        return inflater.inflate(R.layout.activity_partner, null);
    }

    @Override
    protected void initOnlyOnce() {
        super.initOnlyOnce();

    }

    @Override
    public void onResume() {
        // Requests data on every resume, before super.onResume; the reply is delivered to
        // showData.
        mPresenter.partner();
        super.onResume();
    }

    /**
     * One handler serves every dashboard tap. ll_fans and ll_myfans both open MyFansActivity.
     * ll_arrived, ll_reward and ll_aftersell have no bound fields but still get click bindings.
     */
    @OnClick({R.id.tv_cash, R.id.ll_unarrived, R.id.ll_arrived, R.id.ll_reward, R.id.ll_aftersell, R.id.ll_six, R.id.ll_fans, R.id.ll_msg, R.id.ll_edu, R.id.ll_mentor, R.id.ll_setting, R.id.rl_back, R.id.ll_earn, R.id.ll_sqr,R.id.ll_list,R.id.ll_myfans,R.id.ll_sell_list})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                // Nothing happens if no listener was registered through setVisibleListerner.
                if(visibleListerner!=null){
                    visibleListerner.hide();
                }
                break;
            case R.id.ll_earn:
                if(dataBean==null)return;
                // Passes the four share fields under the same keys MyTeamActivity reads in
                // onCreate.
                startActivitryWithBundle(MyTeamActivity.class,new String[][]{{"title",dataBean.getSh_share_title()},{"url",dataBean.getSh_share_url()},{"img",dataBean.getSh_share_img()},{"content",dataBean.getSh_share_content()}});
                break;
            case R.id.ll_list:
                startActivitryWithBundle(SpreadListActivity.class,null);
                break;
            case R.id.ll_myfans:
                startActivitryWithBundle(MyFansActivity.class,null);
                break;
            case R.id.ll_sell_list:
                startActivitryWithBundle(SellListActivity.class,null);
                break;

            case R.id.tv_cash:
                if(dataBean==null)return;
                // Only the exact string "1" counts as a bound mobile; any other value, including
                // null, leads to the bind prompt.
                if ("1".equals(dataBean.getSh_is_bind_mobile())) {
                    Intent intent = new Intent(mContext, GainCashActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("amount", dataBean.getSh_balance());
                    bundle.putString("url", dataBean.getSh_balance_introduce());
                    intent.putExtras(bundle);
                    // Request code 103. When this screen returns, onResume reloads the dashboard,
                    // so the balance shown is refreshed.
                    startActivityForResult(intent, 103);
                } else {
                    ConfirmDialog confirmDialog = new ConfirmDialog(mContext, "为了您的资金安全，请先绑定手机号", "暂不绑定", "去绑定");
                    confirmDialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                        @Override
                        public void cancel() {
                            confirmDialog.dismiss();
                        }

                        @Override
                        public void confirm() {
                            confirmDialog.dismiss();
                            // The prompt is dismissed first, then the bind screen opens with
                            // request code 88.
                            startActivityForResult(new Intent(mContext, BinderMobileActivity.class), 88);
                        }
                    });
                    confirmDialog.show();
                }
                break;
            case R.id.ll_unarrived://待到账佣金
                // The three commission entries open the same activity and differ only in the
                // position extra: 1, 2 or 3.
                startActivitryWithBundle(CommissionActivity.class, new String[][]{{"position", "1"}});
                break;
            case R.id.ll_arrived://已到账佣金
                startActivitryWithBundle(CommissionActivity.class, new String[][]{{"position", "2"}});
                break;
            case R.id.ll_reward://累计额外奖励
                startActivitryWithBundle(CumulativeRewardActivity.class, null);
                break;
            case R.id.ll_aftersell://售后佣金
                startActivitryWithBundle(CommissionActivity.class, new String[][]{{"position", "3"}});
                break;
            case R.id.ll_six:
                if(dataBean==null)return;
                // murl carries the commission page url alongside the same share fields sent for
                // ll_earn.
                startActivitryWithBundle(QualifyShareActivity.class,new String[][]{{"murl",dataBean.getSh_commission_url()},{"title",dataBean.getSh_share_title()},{"url",dataBean.getSh_share_url()},{"img",dataBean.getSh_share_img()},{"content",dataBean.getSh_share_content()}});
                break;
            case R.id.ll_fans:
                startActivitryWithBundle(MyFansActivity.class, null);
                break;
            case R.id.ll_sqr:
                if(dataBean==null)return;
                startActivitryWithBundle(SpreadQrActivity.class, new String[][]{{"qr", dataBean.getSh_partner_qrcode()}});
                break;
            case R.id.ll_msg:
                startActivitryWithBundle(MessageActivity.class, null);
                break;
            case R.id.ll_edu:
                if(dataBean==null)return;
                startActivitryWithBundle(QualifyDetailActivity.class,new String[][]{{"url",dataBean.getSh_training_url()}});
                break;
            case R.id.ll_mentor:
                if(dataBean==null)return;
                startActivitryWithBundle(TutorActivity.class, new String[][]{{"url", dataBean.getSh_tutor_wechat_qrcode()}});
                break;
            case R.id.ll_setting:
                if(dataBean==null)return;
                // Settings receives the avatar, nickname, end day, certificate image, number code
                // and the partner QR url.
                startActivitryWithBundle(PartnerSettingActivity.class, new String[][]{{"img",dataBean.getSh_headimgurl()},{"name", dataBean.getSh_nick_name()},{"day", dataBean.getSh_partner_end_day()},{"bg",dataBean.getSh_certificate()},{"num_code",dataBean.getSh_num_code()},{"url",dataBean.getSh_partner_qrcode()}});
                break;
        }
    }


    @Override
    public void showData(PartnerBean.DataBean data) {
        dataBean = data;
        tvSellAmount.setText(data.getSh_all_sell_price());
        tvFans.setText(data.getSh_fan_num());
        tvTeamNum.setText(data.getSh_team_num());
        tvCashMoney.setText(data.getSh_balance());
        tvEarnName.setText("赚" + data.getSh_partner_invite_amount() + "元佣金");
        // Double.valueOf parses the balance string. Zero or less greys out and disables the
        // withdraw button, so "0.00" disables it while "12.50" enables it.
        if (Double.valueOf(data.getSh_balance()) <= 0) {
            // The original look is saved only once, before the first greying, so a later greying
            // cannot overwrite it with the grey style.
            if (cashTextColors == null) {
                cashTextColors = tvCash.getTextColors();
                cashBackground = tvCash.getBackground();
            }
            tvCash.setTextColor(0xffb1b1b1);
            tvCash.setBackgroundResource(R.drawable.circle_round_bg_gray);
            tvCash.setClickable(false);
        } else {
            // If the button was never greyed, nothing was saved and its original style is still in
            // place, so only clickability is set.
            if (cashTextColors != null) {
                tvCash.setTextColor(cashTextColors);
                tvCash.setBackground(cashBackground);
            }
            tvCash.setClickable(true);
        }
        // The dot shows when sh_inform_read parses to a value above zero, for example "3"; "0"
        // hides it.
        if (Integer.valueOf(data.getSh_inform_read()) > 0) {
            ivDot.setVisibility(View.VISIBLE);
        } else {
            ivDot.setVisibility(View.GONE);
        }
        tvRewardNum.setText(data.getSh_total_reward());
        tvUnAccount.setText(data.getSh_wait_account_price());
        tvAlready.setText(data.getSh_already_account_price());
        tvUserName.setText(data.getSh_nick_name());
        tvAftersaleCancle.setText(data.getSh_refund_num());
        // Avatar is resized to 80 dp square and cropped round by CircleTransform, falling back to
        // the default mipmap if loading fails.
        App.picasso.load(data.getSh_headimgurl()).resize(ScreenUtils.dp2px(80), ScreenUtils.dp2px(80)).transform(new CircleTransform()).error(R.mipmap.touxiang_me).into(ivUserHead);
        // Only the first banner entry is used; a null or empty list hides the banner.
        if (data.getSh_banner() != null && data.getSh_banner().size() > 0) {
            ivBanner.setVisibility(View.VISIBLE);
            App.picasso.load(data.getSh_banner().get(0).getSh_image()).resize(ScreenUtils.dp2px(375), ScreenUtils.dp2px(80)).into(ivBanner);
            // The tap opens the first banner's target url, with its name as the title.
            ivBanner.setOnClickListener(view -> startActivitryWithBundle(QualifyDetailActivity.class, new String[][]{{"url", data.getSh_banner().get(0).getSh_target()},{"title",data.getSh_banner().get(0).getSh_name()}}));
        } else {
            ivBanner.setVisibility(View.GONE);
        }
    }
    /**
     * Set by the host; when it is unset, the back tap does nothing.
     */
    private VisibleListerner visibleListerner;

    public void setVisibleListerner(VisibleListerner visibleListerner) {
        this.visibleListerner = visibleListerner;
    }

    /**
     * Callback the host implements so the back button inside this fragment can hide it.
     */
    public interface VisibleListerner {
        void hide();
    }
}
