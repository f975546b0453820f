/*
 * ViewFlipper that shows group-buy team entries two per page, flipping between pages with loaded
 * in and out animations. setViews inflates one row per entry with avatar, nickname, missing-member
 * count, a per-second countdown stream and an action button. Every countdown subscription goes
 * into one CompositeDisposable, which is cleared when the view is detached. Button taps go to the
 * optional OnButtonClickListener: share for the user's own team, buyNow for others.
 */
package com.dralabex.shihanbainian.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.goods.beans.ProductTeamBean;
import com.dralabex.shihanbainian.utils.ScreenUtils;
import com.dralabex.shihanbainian.utils.TimeUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class MarqueeLayout extends ViewFlipper {
    /**
     * Only read and written through its getter and setter; nothing else here reads it.
     */
    private boolean isSetAnimDuration = true;
    private int interval = 3000; //动画间隔
    private int animDuration = 500; //动画时间
    private Context mContext;
    /**
     * Holds all countdown subscriptions created by setViews so they can be stopped together in
     * onDetachedFromWindow.
     */
    private CompositeDisposable composite = new CompositeDisposable();

    public MarqueeLayout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public MarqueeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    /**
     * Applies interval and animDuration from their current field values, which during construction
     * are the defaults of 3000 and 500. The loaded animations' own durations are overridden by
     * animDuration.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        this.mContext = context;
        setFlipInterval(interval);
        Animation animIn = AnimationUtils.loadAnimation(getContext(), R.anim.pop_show);
        animIn.setDuration(animDuration);
        setInAnimation(animIn);
        Animation animOut = AnimationUtils.loadAnimation(getContext(), R.anim.pop_hidden_up);
        animOut.setDuration(animDuration);
        setOutAnimation(animOut);
    }

    @SuppressLint("CheckResult")
    public void setViews(List<ProductTeamBean.DataBean.ShTeamListBean> shTeamList) {
        if (shTeamList == null || shTeamList.size() == 0) return;
        int size = shTeamList.size();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
        if (size <= 1) {
            layoutParams.height = ScreenUtils.dp2px(60);
        } else {
            layoutParams.height = ScreenUtils.dp2px(120);
        }
        setLayoutParams(layoutParams);
        for (int i = 0; i < size; i += 2) {
            LinearLayout layout = new LinearLayout(mContext);
            layout.setOrientation(LinearLayout.VERTICAL);
            ProductTeamBean.DataBean.ShTeamListBean bean1 = shTeamList.get(i);
            RelativeLayout view1 = (RelativeLayout) View.inflate(mContext, R.layout.item_goods_groupbuy, null);
            ViewHolder viewHolder1 = new ViewHolder(view1);
            App.picasso.load(bean1.getSh_headimgurl())
                    .transform(new CircleBorderTransform(0, R.color.transparent)).into(viewHolder1.ivUserHead);
            viewHolder1.tvUserName.setText(bean1.getSh_nick_name());
            viewHolder1.tvRemainUser.setText("还差" + bean1.getSh_poor_join_num() + "人拼成");
            // The result of TimeUtil.timeRemain2 is divided by 1000 and truncated through int
            // before widening to long; it is the tick count for the countdown below.
            long span1 = (int) (TimeUtil.timeRemain2(bean1.getSh_end_at()) / 1000);
            // interval emits 0, 1, 2, … one per second starting immediately on the computation
            // scheduler; take limits it to span1 emissions, and values are delivered on the main
            // thread to TextConsumer along with span1.
            composite.add(Observable.interval(0, 1, TimeUnit.SECONDS, Schedulers.computation())
                    .take(span1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new TextConsumer(span1, viewHolder1.tvRemainTime)));
            // A value of exactly "1" marks the user's own team, which gets the orange share
            // button. Any other value, including null, gets the red buyNow button.
            if ("1".equals(bean1.getSh_is_myself())) {
                viewHolder1.tvButton.setText("喊人参团");
                viewHolder1.tvButton.setBackgroundResource(R.drawable.bg_orange);
                // The lambda reads onButtonClickListener when clicked, not when built, so a
                // listener set after setViews still receives taps.
                viewHolder1.tvButton.setOnClickListener(view -> {
                    if (onButtonClickListener != null) {
                        onButtonClickListener.share(bean1.getSh_id());
                    }
                });
            } else {
                viewHolder1.tvButton.setText("去参团");
                viewHolder1.tvButton.setBackgroundResource(R.drawable.bg_red);
                viewHolder1.tvButton.setOnClickListener(view -> {
                    if (onButtonClickListener != null) {
                        onButtonClickListener.buyNow(bean1.getSh_id());
                    }
                });
            }
            layout.addView(view1);
            // The row was inflated with a null root, so addView gave it default LinearLayout
            // params; they can be cast and their height fixed at 60dp.
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) view1.getLayoutParams();
            params1.height = ScreenUtils.dp2px(60);
            view1.setLayoutParams(params1);
            int ii = i + 1;
            if (ii < size) {
                ProductTeamBean.DataBean.ShTeamListBean bean2 = shTeamList.get(i + 1);
                RelativeLayout view2 = (RelativeLayout) View.inflate(mContext, R.layout.item_goods_groupbuy, null);
                ViewHolder viewHolder2 = new ViewHolder(view2);
                // The divider is shown only on the lower entry of a page.
                viewHolder2.vLine.setVisibility(VISIBLE);
                App.picasso.load(bean2.getSh_headimgurl())
                        .transform(new CircleBorderTransform(0, R.color.transparent)).into(viewHolder2.ivUserHead);
                viewHolder2.tvUserName.setText(bean2.getSh_nick_name());
                viewHolder2.tvRemainUser.setText("还差" + bean2.getSh_poor_join_num() + "人拼成");
                viewHolder2.tvRemainTime.setText("剩余" + bean2.getSh_end_at());
                long span2 = (int) (TimeUtil.timeRemain2(bean2.getSh_end_at()) / 1000);
                // This stream has no take(span2) limit, so it keeps ticking every second until the
                // composite is cleared on detach.
                composite.add(Observable.interval(0, 1, TimeUnit.SECONDS, Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new TextConsumer(span2, viewHolder2.tvRemainTime)));
                if ("1".equals(bean2.getSh_is_myself())) {
                    viewHolder2.tvButton.setText("喊人参团");
                    viewHolder2.tvButton.setBackgroundResource(R.drawable.bg_orange);
                    viewHolder2.tvButton.setOnClickListener(view -> {
                        if (onButtonClickListener != null) {
                            onButtonClickListener.share(bean2.getSh_id());
                        }
                    });
                } else {
                    viewHolder2.tvButton.setText("去参团");
                    viewHolder2.tvButton.setBackgroundResource(R.drawable.bg_red);
                    viewHolder2.tvButton.setOnClickListener(view -> {
                        if (onButtonClickListener != null) {
                            onButtonClickListener.buyNow(bean2.getSh_id());
                        }
                    });
                }
                layout.addView(view2);
                LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) view2.getLayoutParams();
                params2.height = ScreenUtils.dp2px(60);
                view2.setLayoutParams(params2);
            }
            // Each page is one vertical LinearLayout holding one or two rows; the flipper shows
            // one page at a time.
            addView(layout);
        }
    }

    private OnButtonClickListener onButtonClickListener;

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    /**
     * buyNow and share both receive the entry's sh_id.
     */
    public interface OnButtonClickListener {

        void buyNow(String id);

        void share(String id);
    }

    /**
     * Fields are filled by ButterKnife from one inflated row; the returned Unbinder is not kept.
     */
    static class ViewHolder {
        @BindView(R.id.iv_user_head)
        ImageView ivUserHead;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_remain_user)
        TextView tvRemainUser;
        @BindView(R.id.tv_remain_time)
        TextView tvRemainTime;
        @BindView(R.id.tv_button)
        TextView tvButton;
        @BindView(R.id.v_line)
        View vLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // clear() disposes every countdown subscription but leaves the composite usable, so a
        // later setViews can still add streams.
        composite.clear();
    }

    public boolean isSetAnimDuration() {
        return isSetAnimDuration;
    }

    public void setSetAnimDuration(boolean setAnimDuration) {
        isSetAnimDuration = setAnimDuration;
    }

    public int getInterval() {
        return interval;
    }

    /**
     * Only stores the value; setFlipInterval is called with this field only in init, during
     * construction.
     */
    public void setInterval(int interval) {
        this.interval = interval;
    }

    public int getAnimDuration() {
        return animDuration;
    }

    /**
     * Only stores the value; the animations get their duration only in init, during construction.
     */
    public void setAnimDuration(int animDuration) {
        this.animDuration = animDuration;
    }
}
