/*
 * Binds the partner fragment's layout views to its fields and routes clicks on the clickable ones
 * to the fragment's single onClick method. The constructor looks up each view under the given
 * root, casts it to the field's type and stores it on the fragment. For each clickable view it
 * also keeps the view here, so unbind can later take its click listener off. Calls must run in
 * order: the constructor once, on the UI thread, then unbind at most once. After unbind both the
 * fragment's view fields and this object's own view fields are null.
 */
package com.dralabex.shihanbainian.modules.partner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralabex.shihanbainian.R;

/**
 * Holds the bindings for one fragment instance between construction and a single unbind call.
 */
public class PartnerFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind, so a null here marks the bindings as
   * already released.
   */
  private PartnerFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; each of these view fields holds one
   * clickable view and is set once in the constructor.
   */
  private View view2131755175;

  private View view2131755456;

  private View view2131755667;

  private View view2131755668;

  private View view2131755613;

  private View view2131755669;

  private View view2131755672;

  private View view2131755673;

  private View view2131755674;

  private View view2131755650;

  private View view2131755654;

  private View view2131755648;

  private View view2131755653;

  private View view2131755665;

  private View view2131755659;

  private View view2131755656;

  private View view2131755662;

  /**
   * Every lookup is a required one, so if the layout under source lacks any listed id or holds a
   * view of another type, the library throws and binding stops partway.
   */
  @UiThread
  public PartnerFragment_ViewBinding(final PartnerFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, because the same view must be cast into a field, stored for
    // unbind and given a listener.
    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The description text names both the field and the method so that a failed lookup reports
    // every use of the view.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    // Stored before the listener is attached so that unbind can reach this exact view even though
    // the fragment's own field is nulled separately.
    view2131755175 = view;
    // The debouncing listener drops rapid repeat clicks and hands the clicked view to the
    // fragment, whose onClick has to tell the views apart by their ids, since all of them share
    // one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvTeamNum = Utils.findRequiredViewAsType(source, R.id.tv_team_num, "field 'tvTeamNum'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvSellAmount = Utils.findRequiredViewAsType(source, R.id.tv_sell_amount, "field 'tvSellAmount'", TextView.class);
    target.tvCashMoney = Utils.findRequiredViewAsType(source, R.id.tv_cash_money, "field 'tvCashMoney'", TextView.class);
    target.tvUnAccount = Utils.findRequiredViewAsType(source, R.id.tv_un_account, "field 'tvUnAccount'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvAftersaleCancle = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_cancle, "field 'tvAftersaleCancle'", TextView.class);
    // Each block below repeats the same four steps for another clickable layout: find, cast into
    // the fragment's field, store here, attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.ll_earn, "field 'llEarn' and method 'onClick'");
    target.llEarn = Utils.castView(view, R.id.ll_earn, "field 'llEarn'", LinearLayout.class);
    view2131755456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fans, "field 'llFans' and method 'onClick'");
    target.llFans = Utils.castView(view, R.id.ll_fans, "field 'llFans'", LinearLayout.class);
    view2131755667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sqr, "field 'llSqr' and method 'onClick'");
    target.llSqr = Utils.castView(view, R.id.ll_sqr, "field 'llSqr'", LinearLayout.class);
    view2131755668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_list, "field 'llList' and method 'onClick'");
    target.llList = Utils.castView(view, R.id.ll_list, "field 'llList'", LinearLayout.class);
    view2131755613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_msg, "field 'llMsg' and method 'onClick'");
    target.llMsg = Utils.castView(view, R.id.ll_msg, "field 'llMsg'", LinearLayout.class);
    view2131755669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edu, "field 'llEdu' and method 'onClick'");
    target.llEdu = Utils.castView(view, R.id.ll_edu, "field 'llEdu'", LinearLayout.class);
    view2131755672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mentor, "field 'llMentor' and method 'onClick'");
    target.llMentor = Utils.castView(view, R.id.ll_mentor, "field 'llMentor'", LinearLayout.class);
    view2131755673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onClick'");
    target.llSetting = Utils.castView(view, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    view2131755674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAlready = Utils.findRequiredViewAsType(source, R.id.tv_already, "field 'tvAlready'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sell_list, "field 'llSellList' and method 'onClick'");
    target.llSellList = Utils.castView(view, R.id.ll_sell_list, "field 'llSellList'", LinearLayout.class);
    view2131755650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_unarrived, "field 'llUnarrived' and method 'onClick'");
    target.llUnarrived = Utils.castView(view, R.id.ll_unarrived, "field 'llUnarrived'", LinearLayout.class);
    view2131755654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myfans, "field 'llMyfans' and method 'onClick'");
    target.llMyfans = Utils.castView(view, R.id.ll_myfans, "field 'llMyfans'", LinearLayout.class);
    view2131755648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Unlike its neighbours, this clickable view is a TextView, so the cast checks against that
    // type.
    view = Utils.findRequiredView(source, R.id.tv_cash, "field 'tvCash' and method 'onClick'");
    target.tvCash = Utils.castView(view, R.id.tv_cash, "field 'tvCash'", TextView.class);
    view2131755653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_six, "field 'llSix' and method 'onClick'");
    target.llSix = Utils.castView(view, R.id.ll_six, "field 'llSix'", LinearLayout.class);
    view2131755665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain display views with no click handling are bound by a single typed lookup and are not
    // stored here.
    target.ivDot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'ivDot'", ImageView.class);
    target.tvEarnName = Utils.findRequiredViewAsType(source, R.id.tv_earn_name, "field 'tvEarnName'", TextView.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.tvRewardNum = Utils.findRequiredViewAsType(source, R.id.tv_reward_num, "field 'tvRewardNum'", TextView.class);
    // These three views take clicks but have no matching fragment field, so the field stored here
    // is their only reference and the only way unbind can reach them.
    view = Utils.findRequiredView(source, R.id.ll_reward, "method 'onClick'");
    view2131755659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_arrived, "method 'onClick'");
    view2131755656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_aftersell, "method 'onClick'");
    view2131755662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must be called after the fragment's views are gone; a second call fails instead of silently
   * doing nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    PartnerFragment target = this.target;
    // Guards against double release: the first call cleared the field, so any later call lands
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining steps, which work on the local copy, so the guard holds from
    // this point on.
    this.target = null;

    // Nulls every field the constructor set on the fragment, including the clickable ones, so the
    // fragment keeps no views after its own view is destroyed.
    target.ivBack = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.rlHead = null;
    target.ivUserHead = null;
    target.tvUserName = null;
    target.tvTeamNum = null;
    target.tvFans = null;
    target.tvSellAmount = null;
    target.tvCashMoney = null;
    target.tvUnAccount = null;
    target.tvAccount = null;
    target.tvAftersaleCancle = null;
    target.llEarn = null;
    target.llFans = null;
    target.llSqr = null;
    target.llList = null;
    target.llMsg = null;
    target.llEdu = null;
    target.llMentor = null;
    target.llSetting = null;
    target.tvAlready = null;
    target.llSellList = null;
    target.llUnarrived = null;
    target.llMyfans = null;
    target.tvCash = null;
    target.llSix = null;
    target.ivDot = null;
    target.tvEarnName = null;
    target.ivBanner = null;
    target.tvRewardNum = null;

    // Each listener captures the fragment, so removing it breaks the link from a still-living view
    // back to the fragment; the stored field is then dropped too.
    view2131755175.setOnClickListener(null);
    view2131755175 = null;
    view2131755456.setOnClickListener(null);
    view2131755456 = null;
    view2131755667.setOnClickListener(null);
    view2131755667 = null;
    view2131755668.setOnClickListener(null);
    view2131755668 = null;
    view2131755613.setOnClickListener(null);
    view2131755613 = null;
    view2131755669.setOnClickListener(null);
    view2131755669 = null;
    view2131755672.setOnClickListener(null);
    view2131755672 = null;
    view2131755673.setOnClickListener(null);
    view2131755673 = null;
    view2131755674.setOnClickListener(null);
    view2131755674 = null;
    view2131755650.setOnClickListener(null);
    view2131755650 = null;
    view2131755654.setOnClickListener(null);
    view2131755654 = null;
    view2131755648.setOnClickListener(null);
    view2131755648 = null;
    view2131755653.setOnClickListener(null);
    view2131755653 = null;
    view2131755665.setOnClickListener(null);
    view2131755665 = null;
    view2131755659.setOnClickListener(null);
    view2131755659 = null;
    view2131755656.setOnClickListener(null);
    view2131755656 = null;
    view2131755662.setOnClickListener(null);
    view2131755662 = null;
  }
}
