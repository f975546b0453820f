/*
 * Connects BindYinlianActivity's view fields and click handling to the inflated layout, then
 * undoes it. The InnerUnbinder constructor looks up six views and stores them in the activity's
 * fields. It also attaches debounced click listeners to ll_bank and btn_confirm. Both listeners
 * forward to the activity's single onClick. unbind() nulls the fields and removes both listeners,
 * and it may only run once per binding.
 */
package com.dralabex.shihanbainian.activity.payBind;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dralabex.shihanbainian.R;

public class BindYinlianActivity$$ViewBinder<T extends BindYinlianActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Each call builds a new InnerUnbinder, and all view lookups happen inside its constructor.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends BindYinlianActivity> implements Unbinder {
    protected T target;

    /**
     * The clickable views are kept so unbind can remove their listeners after the target fields
     * are cleared.
     */
    private View view2131689665;

    private View view2131689664;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails if the id is missing or of the wrong type, and the
      // description string names the field in that error.
      target.ivArrow = finder.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
      target.etName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
      target.etCardNum = finder.findRequiredViewAsType(source, R.id.et_card_num, "field 'etCardNum'", EditText.class);
      target.etCellphone = finder.findRequiredViewAsType(source, R.id.et_cellphone, "field 'etCellphone'", EditText.class);
      // ll_bank is looked up once and serves both as the llBank field and as a click source.
      view2131689665 = finder.findRequiredView(source, R.id.ll_bank, "field 'llBank' and method 'onClick'");
      target.llBank = (LinearLayout) finder.castView(view2131689665, R.id.ll_bank, "field 'llBank'");
      ((View) view2131689665).setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The debouncing listener drops rapid repeat taps, so a double tap does not open the
          // popup or submit twice.
          target.onClick(p0);
        }
      });
      target.etBank = finder.findRequiredViewAsType(source, R.id.et_bank, "field 'etBank'", EditText.class);
      view2131689664 = finder.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
      ((View) view2131689664).setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, because target was nulled by the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivArrow = null;
      target.etName = null;
      target.etCardNum = null;
      target.etCellphone = null;
      target.llBank = null;
      target.etBank = null;

      ((View) view2131689665).setOnClickListener(null);
      view2131689665 = null;
      ((View) view2131689664).setOnClickListener(null);
      view2131689664 = null;

      // Clearing target here is what makes a later unbind detect the released state.
      this.target = null;
    }
  }
}
