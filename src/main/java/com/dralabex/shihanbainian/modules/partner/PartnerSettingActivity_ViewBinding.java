/*
 * Binds the partner settings screen's six view fields and sends clicks on its back and certificate
 * rows to the screen's onClick. It can bind either against a given root view or, through the
 * one-argument constructor, against the activity window's decor view. The two clickable views are
 * kept here so unbind can take their listeners off, and unbind may run only once.
 */
package com.dralabex.shihanbainian.modules.partner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralabex.shihanbainian.R;

public class PartnerSettingActivity_ViewBinding implements Unbinder {
  private PartnerSettingActivity target;

  private View view2131755175;

  private View view2131755675;

  /**
   * Uses the whole window's decor view as the lookup root, so it has to run after setContentView
   * has put the layout into the window.
   */
  @UiThread
  public PartnerSettingActivity_ViewBinding(PartnerSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any required id missing under source, or found with a different view type, makes the library
   * throw and stops binding at that point.
   */
  @UiThread
  public PartnerSettingActivity_ViewBinding(final PartnerSettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131755175 = view;
    // The debouncing listener drops rapid repeat clicks and passes the clicked view on, and the
    // activity then tells the back row and the certificate row apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.ivArrowInfo = Utils.findRequiredViewAsType(source, R.id.iv_arrow_info, "field 'ivArrowInfo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_certificate, "field 'rlCertificate' and method 'onClick'");
    target.rlCertificate = Utils.castView(view, R.id.rl_certificate, "field 'rlCertificate'", RelativeLayout.class);
    view2131755675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvDate is bound here, so the activity's onCreate can set its text only after this
    // constructor has run.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerSettingActivity target = this.target;
    // A second unbind fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Frees all six fields on the activity so it holds no views after binding ends.
    target.rlBack = null;
    target.tvTitle = null;
    target.rlHead = null;
    target.ivArrowInfo = null;
    target.rlCertificate = null;
    target.tvDate = null;

    // Each listener captures the activity, so both are removed before the stored views are
    // dropped.
    view2131755175.setOnClickListener(null);
    view2131755175 = null;
    view2131755675.setOnClickListener(null);
    view2131755675 = null;
  }
}
