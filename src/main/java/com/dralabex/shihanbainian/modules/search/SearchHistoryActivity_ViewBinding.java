/*
 * Binds the search-history screen's views to fields of a SearchHistoryActivity and attaches its
 * click and editor-action listeners, then undoes both in unbind. The constructor looks up each
 * required view under a root view, casts it, and stores it in the activity. The three views that
 * get listeners are also kept here so unbind can detach those listeners. unbind may run only once
 * per instance.
 */
package com.dralabex.shihanbainian.modules.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.widget.FlowLayout;

public class SearchHistoryActivity_ViewBinding implements Unbinder {
  private SearchHistoryActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the cancel view.
   */
  private View view2131755732;

  private View view2131755736;

  private View view2131755734;

  @UiThread
  public SearchHistoryActivity_ViewBinding(SearchHistoryActivity target) {
    // Uses the window's decor view as the root, so lookups search the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchHistoryActivity_ViewBinding(final SearchHistoryActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has the wrong type; the quoted text
    // names the field in the error message.
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    // One lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle', method 'back', and method 'onClick'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    view2131755732 = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both handlers run on every click, back first and then onClick.
        target.back();
        target.onClick(clicked);
      }
    });
    target.rlSearchMain = Utils.findRequiredViewAsType(source, R.id.rl_search_main, "field 'rlSearchMain'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_clear_history, "field 'rlClearHistory' and method 'onClick'");
    target.rlClearHistory = Utils.castView(view, R.id.rl_clear_history, "field 'rlClearHistory'", RelativeLayout.class);
    view2131755736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.flowHistory = Utils.findRequiredViewAsType(source, R.id.flow_history, "field 'flowHistory'", FlowLayout.class);
    target.searchHistory = Utils.findRequiredViewAsType(source, R.id.search_history, "field 'searchHistory'", LinearLayout.class);
    target.flowHot = Utils.findRequiredViewAsType(source, R.id.flow_hot, "field 'flowHot'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.et_search_text, "field 'etSearchText' and method 'onEditSearch'");
    target.etSearchText = Utils.castView(view, R.id.et_search_text, "field 'etSearchText'", EditText.class);
    view2131755734 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // The activity's return value decides whether the editor action is consumed.
        return target.onEditSearch(textView, actionId, event);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHistoryActivity target = this.target;
    // Clearing target right after this check is what makes a second call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSearch = null;
    target.tvCancle = null;
    target.rlSearchMain = null;
    target.rlClearHistory = null;
    target.flowHistory = null;
    target.searchHistory = null;
    target.flowHot = null;
    target.etSearchText = null;

    // Detaching the listeners drops the anonymous classes that still hold the activity.
    view2131755732.setOnClickListener(null);
    view2131755732 = null;
    view2131755736.setOnClickListener(null);
    view2131755736 = null;
    ((TextView) view2131755734).setOnEditorActionListener(null);
    view2131755734 = null;
  }
}
