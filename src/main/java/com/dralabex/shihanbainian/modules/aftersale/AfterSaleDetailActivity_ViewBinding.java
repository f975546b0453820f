/*
 * Connects an AfterSaleDetailActivity to its layout. The constructor looks up each view by
 * resource id, stores it in the activity's fields, and attaches click listeners that all forward
 * to the activity's single onClick method. unbind reverses that work by clearing the activity's
 * fields and detaching the listeners, and it can run only once per binding. Construction must
 * happen after the activity's content view is set, because every lookup is required and fails if
 * the id is absent from the view tree.
 */
package com.dralabex.shihanbainian.modules.aftersale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralabex.shihanbainian.R;

public class AfterSaleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private AfterSaleDetailActivity target;

  /**
   * Views that received a click listener, kept so unbind can detach each listener. The last three
   * have no matching activity field and are held only here.
   */
  private View rlBackView;
  private View rlMessageView;
  private View tvAddWuliuView;
  private View tvLogistView;
  private View tvProgressView;
  private View tvModifyApplyView;
  private View tvRevokeView;

  @UiThread
  public AfterSaleDetailActivity_ViewBinding(AfterSaleDetailActivity target) {
    // Binds against the window's decor view, so every id is searched for in the activity's whole
    // window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSaleDetailActivity_ViewBinding(final AfterSaleDetailActivity target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are split here because the raw view is kept for listener removal in unbind,
    // and the same view is also stored typed on the activity.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener ignores further clicks on any such listener until a task it posts
    // to the main thread re-enables them, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards to the same onClick, which must branch on v.getId() to tell the
        // buttons apart.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message, "field 'rlMessage' and method 'onClick'");
    target.rlMessage = Utils.castView(view, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
    rlMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The views below are bound without listeners, but a missing id or a view of another class
    // still aborts construction.
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvSubTime = Utils.findRequiredViewAsType(source, R.id.tv_sub_time, "field 'tvSubTime'", TextView.class);
    target.tvLabelTitle = Utils.findRequiredViewAsType(source, R.id.tv_label_title, "field 'tvLabelTitle'", TextView.class);
    target.tvLabelDesc = Utils.findRequiredViewAsType(source, R.id.tv_label_desc, "field 'tvLabelDesc'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", ImageView.class);
    target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv5, "field 'iv5'", ImageView.class);
    target.llReturnGood = Utils.findRequiredViewAsType(source, R.id.ll_return_good, "field 'llReturnGood'", LinearLayout.class);
    target.iv6 = Utils.findRequiredViewAsType(source, R.id.iv6, "field 'iv6'", ImageView.class);
    target.iv7 = Utils.findRequiredViewAsType(source, R.id.iv7, "field 'iv7'", ImageView.class);
    target.iv8 = Utils.findRequiredViewAsType(source, R.id.iv8, "field 'iv8'", ImageView.class);
    target.llRetrunMoney = Utils.findRequiredViewAsType(source, R.id.ll_retrun_money, "field 'llRetrunMoney'", LinearLayout.class);
    target.ivGood = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'ivGood'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSkus = Utils.findRequiredViewAsType(source, R.id.tv_skus, "field 'tvSkus'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvGosNum = Utils.findRequiredViewAsType(source, R.id.tv_gos_num, "field 'tvGosNum'", TextView.class);
    target.rlGoodsInfo = Utils.findRequiredViewAsType(source, R.id.rl_goods_info, "field 'rlGoodsInfo'", RelativeLayout.class);
    target.tvApplyAftersale = Utils.findRequiredViewAsType(source, R.id.tv_apply_aftersale, "field 'tvApplyAftersale'", TextView.class);
    target.tvInAftersale = Utils.findRequiredViewAsType(source, R.id.tv_in_aftersale, "field 'tvInAftersale'", TextView.class);
    target.tvAftersaleType = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_type, "field 'tvAftersaleType'", TextView.class);
    target.tvAftersaleReason = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_reason, "field 'tvAftersaleReason'", TextView.class);
    target.tvAftersaleMoney = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_money, "field 'tvAftersaleMoney'", TextView.class);
    target.tvAftersaleId = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_id, "field 'tvAftersaleId'", TextView.class);
    target.tvAftersaleTime = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_time, "field 'tvAftersaleTime'", TextView.class);
    // Like rl_back and rl_message, this view is both stored on the activity and given a click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_add_wuliu, "field 'tvAddWuliu' and method 'onClick'");
    target.tvAddWuliu = Utils.castView(view, R.id.tv_add_wuliu, "field 'tvAddWuliu'", TextView.class);
    tvAddWuliuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logist, "field 'tvLogist' and method 'onClick'");
    target.tvLogist = Utils.castView(view, R.id.tv_logist, "field 'tvLogist'", TextView.class);
    tvLogistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlLogist = Utils.findRequiredViewAsType(source, R.id.rl_logist, "field 'rlLogist'", RelativeLayout.class);
    target.llOpApply = Utils.findRequiredViewAsType(source, R.id.ll_op_apply, "field 'llOpApply'", LinearLayout.class);
    target.llOperate = Utils.findRequiredViewAsType(source, R.id.ll_operate, "field 'llOperate'", LinearLayout.class);
    target.llDesc = Utils.findRequiredViewAsType(source, R.id.ll_desc, "field 'llDesc'", LinearLayout.class);
    target.ivUnread = Utils.findRequiredViewAsType(source, R.id.iv_unread, "field 'ivUnread'", ImageView.class);
    target.gridLayout = Utils.findRequiredViewAsType(source, R.id.gridLayout, "field 'gridLayout'", GridLayout.class);
    target.llImgs = Utils.findRequiredViewAsType(source, R.id.ll_imgs, "field 'llImgs'", LinearLayout.class);
    // These ids are bound only for clicks. The activity has no field for them, so the only
    // reference lives in this binding.
    view = Utils.findRequiredView(source, R.id.tv_progress, "method 'onClick'");
    tvProgressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_apply, "method 'onClick'");
    tvModifyApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_revoke, "method 'onClick'");
    tvRevokeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is cleared first, so a second unbind throws
    // instead of clearing fields twice.
    AfterSaleDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the view tree be released even if the activity
    // object stays alive.
    target.rlBack = null;
    target.rlMessage = null;
    target.rlHead = null;
    target.tvStatus = null;
    target.tvSubTime = null;
    target.tvLabelTitle = null;
    target.tvLabelDesc = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;
    target.iv5 = null;
    target.llReturnGood = null;
    target.iv6 = null;
    target.iv7 = null;
    target.iv8 = null;
    target.llRetrunMoney = null;
    target.ivGood = null;
    target.tvTitle = null;
    target.tvSkus = null;
    target.tvPrice = null;
    target.tvGosNum = null;
    target.rlGoodsInfo = null;
    target.tvApplyAftersale = null;
    target.tvInAftersale = null;
    target.tvAftersaleType = null;
    target.tvAftersaleReason = null;
    target.tvAftersaleMoney = null;
    target.tvAftersaleId = null;
    target.tvAftersaleTime = null;
    target.tvAddWuliu = null;
    target.tvLogist = null;
    target.rlLogist = null;
    target.llOpApply = null;
    target.llOperate = null;
    target.llDesc = null;
    target.ivUnread = null;
    target.gridLayout = null;
    target.llImgs = null;

    // Each listener captured the target activity, so removing it breaks the link from the views
    // back to the activity. The view references are then dropped as well.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlMessageView.setOnClickListener(null);
    rlMessageView = null;
    tvAddWuliuView.setOnClickListener(null);
    tvAddWuliuView = null;
    tvLogistView.setOnClickListener(null);
    tvLogistView = null;
    tvProgressView.setOnClickListener(null);
    tvProgressView = null;
    tvModifyApplyView.setOnClickListener(null);
    tvModifyApplyView = null;
    tvRevokeView.setOnClickListener(null);
    tvRevokeView = null;
  }
}
