/*
 * Binds ShopInfoActivity's six view fields and routes clicks on the confirm button and the web
 * view to the target's onClick. The constructor casts the two clickable views to their field
 * types, keeps each one in a private field and attaches a DebouncingOnClickListener. unbind nulls
 * the target fields, detaches those listeners and drops the view references. It then clears target
 * so that a second unbind throws.
 */
package com.dralabex.shihanbainian.activity.shop;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dralabex.shihanbainian.R;

public class ShopInfoActivity$$ViewBinder<T extends ShopInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ShopInfoActivity> implements Unbinder {
    protected T target;

    /**
     * Held so unbind can remove the confirm button's listener without going through target, whose
     * fields are already nulled by then.
     */
    private View view2131689664;

    private View view2131689638;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.etMa = finder.findRequiredViewAsType(source, R.id.et_ma, "field 'etMa'", EditText.class);
      target.llMa = finder.findRequiredViewAsType(source, R.id.ll_ma, "field 'llMa'", LinearLayout.class);
      // One required lookup serves both the field and the click listener. The description names
      // both, so a missing view reports each use.
      View view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
      target.btnConfirm = (Button) finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
      view2131689664 = view;
      // DebouncingOnClickListener drops rapid repeated clicks. The anonymous class captures
      // target, which is why the parameter is final.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.frameLayout = finder.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
      target.ivZhizhao = finder.findRequiredViewAsType(source, R.id.iv_zhizhao, "field 'ivZhizhao'", ImageView.class);
      // The local view variable is reused for the second clickable view.
      view = finder.findRequiredView(source, R.id.web_view, "field 'webView' and method 'onClick'");
      target.webView = (WebView) finder.castView(view, R.id.web_view, "field 'webView'");
      view2131689638 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.etMa = null;
      target.llMa = null;
      target.btnConfirm = null;
      target.frameLayout = null;
      target.ivZhizhao = null;
      target.webView = null;

      // Detaching each listener before dropping the reference stops the view from keeping target
      // reachable through the anonymous listener.
      view2131689664.setOnClickListener(null);
      view2131689664 = null;
      view2131689638.setOnClickListener(null);
      view2131689638 = null;

      this.target = null;
    }
  }
}
