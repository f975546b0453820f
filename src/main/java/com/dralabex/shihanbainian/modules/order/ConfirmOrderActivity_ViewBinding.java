/*
 * Binds ConfirmOrderActivity's view fields to views found by id under a root view, and routes
 * clicks on six of them to the activity's onClick(View). The constructor looks up each required
 * view and casts it to its field type. For the clickable ones it also keeps the view in a private
 * field and attaches a debouncing listener. unbind reverses this: it refuses a second call, nulls
 * every activity field it set, then detaches and drops the six listeners. Binding has to happen
 * after the activity's layout is in place.
 */
package com.dralabex.shihanbainian.modules.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralabex.shihanbainian.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind is detected.
   */
  private ConfirmOrderActivity target;

  /**
   * Holds rl_back so unbind can detach its click listener.
   */
  private View view7f090065;

  /**
   * Holds tv_choose_address so unbind can detach its listener.
   */
  private View view7f0901ec;

  /**
   * Holds rl_address so unbind can detach its listener.
   */
  private View view7f0901dc;

  /**
   * Holds iv_balance_question, as assigned in the constructor, for listener removal.
   */
  private View view7f090093;

  /**
   * Holds iv_hb_question for listener removal.
   */
  private View view7f090097;

  /**
   * Holds tv_submit_order for listener removal.
   */
  private View view7f0900b0;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // Uses the window's decor view as root, so any id in the activity's content can be found; the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // For clickable views, the raw view is fetched once, cast into the field, kept in a private
    // holder, and then given the listener; the message names both the field and onClick.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view7f090065 = view;
    // The debouncing listener drops further clicks on any debounced view until the main thread has
    // handled the current one, so a double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the tapped view, so onClick has to tell the six views apart by
        // that argument.
        target.onClick(p0);
      }
    });
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    // vHead, viewPayLine and vBottom are plain View fields, so no cast is applied.
    target.vHead = Utils.findRequiredView(source, R.id.v_head, "field 'vHead'");
    target.ivMap = Utils.findRequiredViewAsType(source, R.id.iv_map, "field 'ivMap'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_address, "field 'tvChooseAddress' and method 'onClick'");
    target.tvChooseAddress = Utils.castView(view, R.id.tv_choose_address, "field 'tvChooseAddress'", TextView.class);
    view7f0901ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onClick'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    view7f0901dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivAddressArrow = Utils.findRequiredViewAsType(source, R.id.iv_address_arrow, "field 'ivAddressArrow'", ImageView.class);
    target.ivYhq = Utils.findRequiredViewAsType(source, R.id.iv_yhq, "field 'ivYhq'", ImageView.class);
    target.tvYhq = Utils.findRequiredViewAsType(source, R.id.tv_yhq, "field 'tvYhq'", TextView.class);
    target.tvYhqNum = Utils.findRequiredViewAsType(source, R.id.tv_yhq_num, "field 'tvYhqNum'", TextView.class);
    target.ivYhqArrow = Utils.findRequiredViewAsType(source, R.id.iv_yhq_arrow, "field 'ivYhqArrow'", ImageView.class);
    // rl_yhq is only bound; unlike rl_address it gets no click listener here.
    target.rlYhq = Utils.findRequiredViewAsType(source, R.id.rl_yhq, "field 'rlYhq'", RelativeLayout.class);
    target.ivRedPack = Utils.findRequiredViewAsType(source, R.id.iv_red_pack, "field 'ivRedPack'", ImageView.class);
    target.tvHb = Utils.findRequiredViewAsType(source, R.id.tv_hb, "field 'tvHb'", TextView.class);
    target.tvHbTag = Utils.findRequiredViewAsType(source, R.id.tv_hb_tag, "field 'tvHbTag'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_hb_question, "field 'ivHbQuestion' and method 'onClick'");
    target.ivHbQuestion = Utils.castView(view, R.id.iv_hb_question, "field 'ivHbQuestion'", ImageView.class);
    // iv_hb_question goes into view7f090097 and iv_balance_question into view7f090093; unbind
    // detaches both, so the pairing matters only when reading these fields.
    view7f090097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // checkBoxHb, checkBoxBalance, checkBoxZfb and checkBoxWx are only bound here; no change
    // listeners are attached to them.
    target.checkBoxHb = Utils.findRequiredViewAsType(source, R.id.checkBox_hb, "field 'checkBoxHb'", CheckBox.class);
    target.ivHbMask = Utils.findRequiredViewAsType(source, R.id.iv_hb_mask, "field 'ivHbMask'", ImageView.class);
    target.ivBalance = Utils.findRequiredViewAsType(source, R.id.iv_balance, "field 'ivBalance'", ImageView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvBalanceTag = Utils.findRequiredViewAsType(source, R.id.tv_balance_tag, "field 'tvBalanceTag'", TextView.class);
    target.tvBalanceMoney = Utils.findRequiredViewAsType(source, R.id.tv_balance_money, "field 'tvBalanceMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_balance_question, "field 'ivBalanceQuestion' and method 'onClick'");
    target.ivBalanceQuestion = Utils.castView(view, R.id.iv_balance_question, "field 'ivBalanceQuestion'", ImageView.class);
    view7f090093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkBoxBalance = Utils.findRequiredViewAsType(source, R.id.checkBox_balance, "field 'checkBoxBalance'", CheckBox.class);
    target.ivBalanceMask = Utils.findRequiredViewAsType(source, R.id.iv_balance_mask, "field 'ivBalanceMask'", ImageView.class);
    target.ivPay = Utils.findRequiredViewAsType(source, R.id.iv_pay, "field 'ivPay'", ImageView.class);
    target.tvTagZfb = Utils.findRequiredViewAsType(source, R.id.tv_tag_zfb, "field 'tvTagZfb'", TextView.class);
    target.tvTagZfb2 = Utils.findRequiredViewAsType(source, R.id.tv_tag_zfb2, "field 'tvTagZfb2'", TextView.class);
    target.checkBoxZfb = Utils.findRequiredViewAsType(source, R.id.checkBox_zfb, "field 'checkBoxZfb'", CheckBox.class);
    target.ivCkZfbBlock = Utils.findRequiredViewAsType(source, R.id.iv_ck_zfb_block, "field 'ivCkZfbBlock'", ImageView.class);
    target.rlAlipay = Utils.findRequiredViewAsType(source, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
    target.viewPayLine = Utils.findRequiredView(source, R.id.view_pay_line, "field 'viewPayLine'");
    target.ivPayWx = Utils.findRequiredViewAsType(source, R.id.iv_pay_wx, "field 'ivPayWx'", ImageView.class);
    target.tvTagWx = Utils.findRequiredViewAsType(source, R.id.tv_tag_wx, "field 'tvTagWx'", TextView.class);
    target.tvTagWx2 = Utils.findRequiredViewAsType(source, R.id.tv_tag_wx2, "field 'tvTagWx2'", TextView.class);
    target.checkBoxWx = Utils.findRequiredViewAsType(source, R.id.checkBox_wx, "field 'checkBoxWx'", CheckBox.class);
    target.ivCkWxBlock = Utils.findRequiredViewAsType(source, R.id.iv_ck_wx_block, "field 'ivCkWxBlock'", ImageView.class);
    target.rlWxpay = Utils.findRequiredViewAsType(source, R.id.rl_wxpay, "field 'rlWxpay'", RelativeLayout.class);
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    target.llShopContainer = Utils.findRequiredViewAsType(source, R.id.ll_shop_container, "field 'llShopContainer'", LinearLayout.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.llDiscount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
    target.tvRedPack = Utils.findRequiredViewAsType(source, R.id.tv_red_pack, "field 'tvRedPack'", TextView.class);
    // The field is redpackDiscount but the description says llRedPack, so a missing or mistyped
    // ll_red_pack is reported under that name.
    target.redpackDiscount = Utils.findRequiredViewAsType(source, R.id.ll_red_pack, "field 'llRedPack'", LinearLayout.class);
    target.tvFinalPrice = Utils.findRequiredViewAsType(source, R.id.tv_final_price, "field 'tvFinalPrice'", TextView.class);
    target.vBottom = Utils.findRequiredView(source, R.id.v_bottom, "field 'vBottom'");
    target.tvActualPrice = Utils.findRequiredViewAsType(source, R.id.tv_actual_price, "field 'tvActualPrice'", TextView.class);
    // tv_submit_order is the last clickable view, and its clicks reach the same onClick(View) as
    // the others.
    view = Utils.findRequiredView(source, R.id.tv_submit_order, "field 'tvSubmitOrder' and method 'onClick'");
    target.tvSubmitOrder = Utils.castView(view, R.id.tv_submit_order, "field 'tvSubmitOrder'", TextView.class);
    view7f0900b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.llCashCount = Utils.findRequiredViewAsType(source, R.id.ll_cash_count, "field 'llCashCount'", LinearLayout.class);
    target.tvCashCount = Utils.findRequiredViewAsType(source, R.id.tv_cash_count, "field 'tvCashCount'", TextView.class);
    target.llPartnerAdvice = Utils.findRequiredViewAsType(source, R.id.ll_partner_advice, "field 'llPartnerAdvice'", LinearLayout.class);
    target.llCheckPartner = Utils.findRequiredViewAsType(source, R.id.ll_check_partner, "field 'llCheckPartner'", LinearLayout.class);
    target.tvPartnerAdvice = Utils.findRequiredViewAsType(source, R.id.tv_partner_advice, "field 'tvPartnerAdvice'", TextView.class);
    target.tvPartnerIntro = Utils.findRequiredViewAsType(source, R.id.tv_partner_intro, "field 'tvPartnerIntro'", TextView.class);
    target.tvPartnerAgree = Utils.findRequiredViewAsType(source, R.id.tv_partner_agree, "field 'tvPartnerAgree'", TextView.class);
    target.checkPartner = Utils.findRequiredViewAsType(source, R.id.check_partner, "field 'checkPartner'", CheckBox.class);
    target.tvYhqDiscount = Utils.findRequiredViewAsType(source, R.id.tv_yhq_discount, "field 'tvYhqDiscount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // Without this guard a second call would reach view7f090065.setOnClickListener on an
    // already-null holder and throw a NullPointerException there instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released even if a later step throws.
    this.target = null;

    // Nulls every field the constructor set, in the same order, so the activity no longer holds
    // its views after unbinding.
    target.rlBack = null;
    target.rlHead = null;
    target.vHead = null;
    target.ivMap = null;
    target.tvChooseAddress = null;
    target.tvUserName = null;
    target.tvTel = null;
    target.tvAddress = null;
    target.rlAddress = null;
    target.ivAddressArrow = null;
    target.ivYhq = null;
    target.tvYhq = null;
    target.tvYhqNum = null;
    target.ivYhqArrow = null;
    target.rlYhq = null;
    target.ivRedPack = null;
    target.tvHb = null;
    target.tvHbTag = null;
    target.tvMoney = null;
    target.ivHbQuestion = null;
    target.checkBoxHb = null;
    target.ivHbMask = null;
    target.ivBalance = null;
    target.tvBalance = null;
    target.tvBalanceTag = null;
    target.tvBalanceMoney = null;
    target.ivBalanceQuestion = null;
    target.checkBoxBalance = null;
    target.ivBalanceMask = null;
    target.ivPay = null;
    target.tvTagZfb = null;
    target.tvTagZfb2 = null;
    target.checkBoxZfb = null;
    target.ivCkZfbBlock = null;
    target.rlAlipay = null;
    target.viewPayLine = null;
    target.ivPayWx = null;
    target.tvTagWx = null;
    target.tvTagWx2 = null;
    target.checkBoxWx = null;
    target.ivCkWxBlock = null;
    target.rlWxpay = null;
    target.llPay = null;
    target.llShopContainer = null;
    target.tvAllPrice = null;
    target.tvFreight = null;
    target.tvDiscount = null;
    target.llDiscount = null;
    target.tvRedPack = null;
    target.redpackDiscount = null;
    target.tvFinalPrice = null;
    target.vBottom = null;
    target.tvActualPrice = null;
    target.tvSubmitOrder = null;
    target.rlBottom = null;
    target.llCashCount = null;
    target.tvCashCount = null;
    target.llPartnerAdvice = null;
    target.llCheckPartner = null;
    target.tvPartnerAdvice = null;
    target.tvPartnerIntro = null;
    target.tvPartnerAgree = null;
    target.checkPartner = null;
    target.tvYhqDiscount = null;

    // Each listener captured the activity, so detaching it cuts the link from view back to
    // activity before the holder is dropped.
    view7f090065.setOnClickListener(null);
    view7f090065 = null;
    view7f0901ec.setOnClickListener(null);
    view7f0901ec = null;
    view7f0901dc.setOnClickListener(null);
    view7f0901dc = null;
    view7f090097.setOnClickListener(null);
    view7f090097 = null;
    view7f090093.setOnClickListener(null);
    view7f090093 = null;
    view7f0900b0.setOnClickListener(null);
    view7f0900b0 = null;
  }
}
