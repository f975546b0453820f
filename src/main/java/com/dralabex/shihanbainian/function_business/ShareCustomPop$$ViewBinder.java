/*
 * ButterKnife binder for ShareCustomPop. bind creates an InnerUnbinder that looks up six TextViews
 * by id in the given source and assigns them to the target's fields. unbind sets those fields and
 * the held target back to null.
 */
package com.dralabex.shihanbainian.function_business;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dralabex.shihanbainian.R;

public class ShareCustomPop$$ViewBinder<T extends ShareCustomPop> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the target so unbind can clear the same fields it set.
     */
    protected static class InnerUnbinder<T extends ShareCustomPop> implements Unbinder {

        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType throws when the id is missing or the view is not a TextView.
            // The quoted field text is used in that error message.
            target.mTvItem1 = finder.findRequiredViewAsType(source, R.id.tv_item_1, "field 'mTvItem1'", TextView.class);
            target.mTvItem2 = finder.findRequiredViewAsType(source, R.id.tv_item_2, "field 'mTvItem2'", TextView.class);
            target.mTvItem3 = finder.findRequiredViewAsType(source, R.id.tv_item_3, "field 'mTvItem3'", TextView.class);
            target.mTvItem4 = finder.findRequiredViewAsType(source, R.id.tv_item_4, "field 'mTvItem4'", TextView.class);
            target.mTvItem5 = finder.findRequiredViewAsType(source, R.id.tv_item_5, "field 'mTvItem5'", TextView.class);
            target.txtQue = finder.findRequiredViewAsType(source, R.id.txt_que, "field 'txtQue'", TextView.class);

        }

        @Override
        public void unbind() {
            // target is nulled at the end of unbind, so a second call throws here.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mTvItem1 = null;
            target.mTvItem2 = null;
            target.mTvItem3 = null;
            target.mTvItem4 = null;
            target.mTvItem5 = null;
            target.txtQue = null;

            this.target = null;
        }
    }
}
