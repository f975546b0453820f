/*
 * Binds CartFragment's four view fields to views of the given source and clears them again on
 * unbind.
 */
package com.dralabex.shihanbainian.fragment.mian;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.view.PersonalHead;

public class CartFragment$$ViewBinder<T extends CartFragment> implements ViewBinder<T> {


    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Binding happens in the InnerUnbinder constructor, so the returned object is already
        // bound.
        return new InnerUnbinder(target, finder, source);
    }

    protected static class InnerUnbinder<T extends CartFragment> implements Unbinder{
        protected T target ;

        protected InnerUnbinder(T target , Finder finder , Object source){
            this.target = target ;
            // Each lookup is required: a missing id or wrong view type fails the bind rather than
            // leaving a null field.
            target.rcv = finder.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
            target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
            target.rlBottom = finder.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
            target.head = finder.findRequiredViewAsType(source, R.id.head, "field 'head'", PersonalHead.class);
        }
        @Override
        public void unbind() {
            T target = this.target ;
            // A second unbind throws, since target is cleared below after the fields are nulled.
            if (target == null){
                throw new IllegalStateException("Bindings already cleared.") ;
            }else{

            // Nulling the fields drops the fragment's references to the old views.
            target.rcv = null;
            target.swipeRefreshLayout = null;
            target.rlBottom = null;
            target.head = null;

                this.target = null ;
            }
        }
    }
}
