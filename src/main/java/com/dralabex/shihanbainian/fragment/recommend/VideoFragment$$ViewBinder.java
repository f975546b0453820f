/*
 * Binds the views of a VideoFragment layout to the fragment's fields and sends clicks on three
 * views to the fragment's onClick. bind creates an InnerUnbinder. Its constructor looks up each
 * required view in source, casts it to the field's type, and keeps the three clickable views so
 * unbind can detach their listeners. unbind may run only once: it clears every bound field and
 * listener, then nulls target so a second call throws.
 */
package com.dralabex.shihanbainian.fragment.recommend;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dralabex.shihanbainian.R;

public class VideoFragment$$ViewBinder<T extends VideoFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends VideoFragment> implements Unbinder {
    protected T target;

    private View rlClassView;

    private View rlSerialView;

    private View ivVoteResultView;

    /**
     * Every lookup is required, so a missing id or a wrong view type fails here, with the quoted
     * field name in the message, instead of later as a null field.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.ivArrowClassify = finder.findRequiredViewAsType(source, R.id.iv_arrow_classify, "field 'ivArrowClassify'", ImageView.class);
      target.tvClassify = finder.findRequiredViewAsType(source, R.id.tv_classify, "field 'tvClassify'", TextView.class);
      view = finder.findRequiredView(source, R.id.rl_class, "field 'rlClass' and method 'onClick'");
      target.rlClass = (RelativeLayout) finder.castView(view, R.id.rl_class, "field 'rlClass'");
      rlClassView = view;
      // Clicks pass through a debouncing listener, so rapid repeat taps are dropped before they
      // reach the fragment's onClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.ivArrowSerial = finder.findRequiredViewAsType(source, R.id.iv_arrow_serial, "field 'ivArrowSerial'", ImageView.class);
      target.tvSerial = finder.findRequiredViewAsType(source, R.id.tv_serial, "field 'tvSerial'", TextView.class);
      view = finder.findRequiredView(source, R.id.rl_serial, "field 'rlSerial' and method 'onClick'");
      target.rlSerial = (RelativeLayout) finder.castView(view, R.id.rl_serial, "field 'rlSerial'");
      rlSerialView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.rcv = finder.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
      target.swipeRefresh = finder.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
      // The vote-result icon has no field on the fragment; its view is kept only so unbind can
      // remove its listener.
      view = finder.findRequiredView(source, R.id.iv_vote_result, "method 'onClick'");
      ivVoteResultView = view;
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
      // A null target means unbind already ran, so a second call is rejected instead of touching
      // views that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivArrowClassify = null;
      target.tvClassify = null;
      target.rlClass = null;
      target.ivArrowSerial = null;
      target.tvSerial = null;
      target.rlSerial = null;
      target.rcv = null;
      target.swipeRefresh = null;

      // The listeners are detached so these views no longer hold the anonymous listeners, which
      // reference the fragment.
      rlClassView.setOnClickListener(null);
      rlClassView = null;
      rlSerialView.setOnClickListener(null);
      rlSerialView = null;
      ivVoteResultView.setOnClickListener(null);
      ivVoteResultView = null;

      this.target = null;
    }
  }
}
