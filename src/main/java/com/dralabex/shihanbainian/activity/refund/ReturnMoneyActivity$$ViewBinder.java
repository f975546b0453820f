/*
 * Binds the views of a ReturnMoneyActivity layout into its fields and routes clicks on eight views
 * to its single onClick method, then can undo both. bind only creates an InnerUnbinder, whose
 * constructor does every lookup against source through the Finder. The unbinder keeps the target
 * and each clickable view so that unbind can later detach the listeners and null the fields.
 * unbind works once per unbinder: it nulls target at the end, and a second call then throws.
 */
package com.dralabex.shihanbainian.activity.refund;

import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.view.MyViewPager;
import com.dralabex.shihanbainian.view.PersonalHead;

/**
 * Generic over subclasses of ReturnMoneyActivity, so one binder serves the activity and anything
 * extending it.
 */
public class ReturnMoneyActivity$$ViewBinder<T extends ReturnMoneyActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Each bind call yields a fresh unbinder with its own view references; the caller keeps it to
    // release the bindings.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ReturnMoneyActivity> implements Unbinder {
    /**
     * Set to null by unbind, which also makes it the marker that bindings were already cleared.
     */
    protected T target;

    /**
     * These eight View fields exist only so unbind can detach each click listener; the last five
     * have no matching field on the activity.
     */
    private View tvBindPayView;

    private View imgAddView;

    private View llRefundReasonView;

    private View llRefundWeixinView;

    private View llRefundYinlianView;

    private View llRefundZhifubaoView;

    private View btnContactKefuView;

    private View btnCommitView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Every lookup is required: the quoted description goes into the exception the Finder raises
      // when the id is missing from the layout, so a layout without any of these ids fails here
      // rather than later.
      target.head = finder.findRequiredViewAsType(source, R.id.head, "field 'head'", PersonalHead.class);
      target.lineTop = finder.findRequiredView(source, R.id.line_top, "field 'lineTop'");
      target.rlReceive = finder.findRequiredViewAsType(source, R.id.rl_receive, "field 'rlReceive'", RelativeLayout.class);
      target.tvBindRemark = finder.findRequiredViewAsType(source, R.id.tv_bind_remark, "field 'tvBindRemark'", TextView.class);
      // One lookup serves both the field and the click binding; castView then checks that the view
      // really is a TextView before it is stored.
      View view = finder.findRequiredView(source, R.id.tv_bind_pay, "field 'tvBindPay' and method 'onClick'");
      target.tvBindPay = (TextView) finder.castView(view, R.id.tv_bind_pay, "field 'tvBindPay'");
      tvBindPayView = view;
      // The debouncing listener ignores a second click that arrives before the first has been
      // handled, so a quick double tap reaches onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          // All eight listeners funnel into the same onClick, which tells them apart by view id.
          target.onClick(view);
        }
      });
      target.flLayout = finder.findRequiredViewAsType(source, R.id.fl_layout, "field 'flLayout'", GridLayout.class);
      view = finder.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'onClick'");
      target.imgAdd = (ImageView) finder.castView(view, R.id.img_add, "field 'imgAdd'");
      imgAddView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_refund_reason, "field 'llRefundReason' and method 'onClick'");
      target.llRefundReason = (LinearLayout) finder.castView(view, R.id.ll_refund_reason, "field 'llRefundReason'");
      llRefundReasonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
      target.radioGroupRecepitGoods = finder.findRequiredViewAsType(source, R.id.radio_group_recepit_goods, "field 'radioGroupRecepitGoods'", RadioGroup.class);
      target.tvRefundReason = finder.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'tvRefundReason'", TextView.class);
      target.etRefundMoney = finder.findRequiredViewAsType(source, R.id.et_refund_money, "field 'etRefundMoney'", EditText.class);
      target.tvMaxMoneyShuoming = finder.findRequiredViewAsType(source, R.id.tv_max_money_shuoming, "field 'tvMaxMoneyShuoming'", TextView.class);
      target.etRefundRemark = finder.findRequiredViewAsType(source, R.id.et_refund_remark, "field 'etRefundRemark'", EditText.class);
      target.tvRemarkLetterCount = finder.findRequiredViewAsType(source, R.id.tv_remark_letter_count, "field 'tvRemarkLetterCount'", TextView.class);
      target.ivWeixin = finder.findRequiredViewAsType(source, R.id.iv_weixin, "field 'ivWeixin'", ImageView.class);
      target.tvWeixin = finder.findRequiredViewAsType(source, R.id.tv_weixin, "field 'tvWeixin'", TextView.class);
      target.weixinBottom = finder.findRequiredView(source, R.id.weixin_bottom, "field 'weixinBottom'");
      target.ivYinlian = finder.findRequiredViewAsType(source, R.id.iv_yinlian, "field 'ivYinlian'", ImageView.class);
      target.tvYinlian = finder.findRequiredViewAsType(source, R.id.tv_yinlian, "field 'tvYinlian'", TextView.class);
      target.yinlianBottom = finder.findRequiredView(source, R.id.yinlian_bottom, "field 'yinlianBottom'");
      target.ivZhifubao = finder.findRequiredViewAsType(source, R.id.iv_zhifubao, "field 'ivZhifubao'", ImageView.class);
      target.tvZhifubao = finder.findRequiredViewAsType(source, R.id.tv_zhifubao, "field 'tvZhifubao'", TextView.class);
      target.zhifubaoBottom = finder.findRequiredView(source, R.id.zhifubao_bottom, "field 'zhifubaoBottom'");
      target.myViewPager = finder.findRequiredViewAsType(source, R.id.myViewPager, "field 'myViewPager'", MyViewPager.class);
      target.rlPic = finder.findRequiredViewAsType(source, R.id.rl_pic, "field 'rlPic'", RelativeLayout.class);
      target.ivArrow = finder.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
      target.radio_has_recepit_goods = finder.findRequiredViewAsType(source, R.id.radio_has_recepit_goods, "field 'radio_has_recepit_goods'", RadioButton.class);
      target.radio_no_recepit_goods = finder.findRequiredViewAsType(source, R.id.radio_no_recepit_goods, "field 'radio_no_recepit_goods'", RadioButton.class);
      // This view and the next four are bound for clicks only, so no cast is done and only the
      // local field keeps the reference.
      view = finder.findRequiredView(source, R.id.ll_refund_weixin, "method 'onClick'");
      llRefundWeixinView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_refund_yinlian, "method 'onClick'");
      llRefundYinlianView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_refund_zhifubao, "method 'onClick'");
      llRefundZhifubaoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_contact_kefu, "method 'onClick'");
      btnContactKefuView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
      btnCommitView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a double unbind; after the first call target is null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the fields drops the activity's references to the view tree.
      target.head = null;
      target.lineTop = null;
      target.rlReceive = null;
      target.tvBindRemark = null;
      target.tvBindPay = null;
      target.flLayout = null;
      target.imgAdd = null;
      target.llRefundReason = null;
      target.radioGroupRecepitGoods = null;
      target.tvRefundReason = null;
      target.etRefundMoney = null;
      target.tvMaxMoneyShuoming = null;
      target.etRefundRemark = null;
      target.tvRemarkLetterCount = null;
      target.ivWeixin = null;
      target.tvWeixin = null;
      target.weixinBottom = null;
      target.ivYinlian = null;
      target.tvYinlian = null;
      target.yinlianBottom = null;
      target.ivZhifubao = null;
      target.tvZhifubao = null;
      target.zhifubaoBottom = null;
      target.myViewPager = null;
      target.rlPic = null;
      target.ivArrow = null;
      target.radio_has_recepit_goods = null;
      target.radio_no_recepit_goods = null;

      // Each anonymous listener captures target, so the listeners are cleared before the
      // references are dropped; otherwise the views would keep the activity reachable.
      tvBindPayView.setOnClickListener(null);
      tvBindPayView = null;
      imgAddView.setOnClickListener(null);
      imgAddView = null;
      llRefundReasonView.setOnClickListener(null);
      llRefundReasonView = null;
      llRefundWeixinView.setOnClickListener(null);
      llRefundWeixinView = null;
      llRefundYinlianView.setOnClickListener(null);
      llRefundYinlianView = null;
      llRefundZhifubaoView.setOnClickListener(null);
      llRefundZhifubaoView = null;
      btnContactKefuView.setOnClickListener(null);
      btnContactKefuView = null;
      btnCommitView.setOnClickListener(null);
      btnCommitView = null;

      // Done last, so a failure part-way leaves target set and the state visible.
      this.target = null;
    }
  }
}
