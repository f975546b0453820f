/*
 * Binds AllGoodsFragment's view fields and routes clicks on tv_default and rl_price to the
 * fragment's onClick through debouncing listeners. The two clickable views are also kept here so
 * unbind can remove their listeners after nulling the fields.
 */
package com.dralabex.shihanbainian.fragment.shop;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dralabex.shihanbainian.R;

public class AllGoodsFragment$$ViewBinder<T extends AllGoodsFragment> implements ViewBinder<T> {


    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder(target, finder, source);
    }

    protected static class InnerUnbinder<T extends AllGoodsFragment> implements Unbinder{
        protected T target ;

        protected InnerUnbinder(T target , Finder finder , Object source){
            this.target = target ;
            target.ivArrowUp = finder.findRequiredViewAsType(source, R.id.iv_arrow_up, "field 'ivArrowUp'", ImageView.class);
            target.ivArrowDown = finder.findRequiredViewAsType(source, R.id.iv_arrow_down, "field 'ivArrowDown'", ImageView.class);
            // tv_default is fetched as a plain View first because the same view both fills the
            // field and receives the click listener.
            View view=finder.findRequiredView(source,R.id.tv_default,"field 'tv_default' and method 'onClick'");
            target.tv_default = finder.castView(view, R.id.tv_default, "field 'tv_default'");
            tvDefaultView=view;
            // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast
            // double tap reaches onClick once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.onClick(clickedView);
                }
            });
            target.tv_price = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
            target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
            target.rcv = finder.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
            // rl_price has no field on the fragment; it is looked up only to attach the click.
            view=finder.findRequiredView(source,R.id.rl_price,"method 'onClick'");
            rlPriceView=view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.onClick(clickedView);
                }
            });
        }
        /**
         * Filled in the constructor and cleared in unbind.
         */
        private View tvDefaultView;
        private View rlPriceView;
        @Override
        public void unbind() {
            T target = this.target ;
            // Calling unbind twice throws, because target is set to null at the end.
            if (target == null){
                throw new IllegalStateException("Bindings already cleared.") ;
            }else{

            target.ivArrowUp = null;
            target.ivArrowDown = null;
            target.tv_default = null;
            target.tv_price = null;
            target.swipeRefreshLayout = null;
            target.rcv = null;
                // Removing the listeners stops the views from holding the anonymous listeners that
                // refer to target.
                tvDefaultView.setOnClickListener(null);
            tvDefaultView = null;
                rlPriceView.setOnClickListener(null);
            rlPriceView = null;

                this.target = null ;
            }
        }
    }
}
