/*
 * Connects a TutorActivity to its views. The constructor looks up each required view under a root
 * view and stores it in the activity's fields. Clicks on the back and save views go to the
 * activity's single onClick. unbind undoes this once by clearing the fields and both listeners,
 * and a second call throws.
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

public class TutorActivity_ViewBinding implements Unbinder {
  private TutorActivity target;

  /**
   * Keeps the rl_back view so that unbind can still remove its listener after the activity's field
   * has been nulled.
   */
  private View view2131755175;

  private View view2131755178;

  @UiThread
  public TutorActivity_ViewBinding(TutorActivity target) {
    // The window's decor view is the search root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TutorActivity_ViewBinding(final TutorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with a message naming this field and method, when the id is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131755175 = view;
    // Both views call the same onClick, which must tell them apart by the view passed in; the
    // debouncing listener lets a rapid double tap through only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.ivSqr = Utils.findRequiredViewAsType(source, R.id.iv_sqr, "field 'ivSqr'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2131755178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorActivity target = this.target;
    // A null target means the binding was already undone, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.rlHead = null;
    target.ivSqr = null;
    target.tvSave = null;

    // Detaching the listeners lets the views drop the anonymous classes that reference the
    // activity.
    view2131755175.setOnClickListener(null);
    view2131755175 = null;
    view2131755178.setOnClickListener(null);
    view2131755178 = null;
  }
}
