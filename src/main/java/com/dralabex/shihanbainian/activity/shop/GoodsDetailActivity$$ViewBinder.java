/*
 * Connects GoodsDetailActivity to its layout through Butter Knife's ViewBinder interface. bind
 * creates an InnerUnbinder, and its constructor does all the work: it looks up every view the
 * activity declares, assigns each to the matching activity field, and attaches click listeners
 * that forward to the activity's single onClick(View). The views that carry a listener are also
 * kept in private fields of the unbinder, because unbind needs them to detach the listeners. A
 * call to unbind reverses the binding by nulling the activity's fields and removing those
 * listeners. A second call throws, since the target is cleared last.
 */
package com.dralabex.shihanbainian.activity.shop;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.view.MyScrollView;
import com.dralabex.shihanbainian.view.PullUpToLoadMore;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * Stateless entry point for Butter Knife. Each call to bind returns a new InnerUnbinder, so every
 * binding of an activity instance gets its own record of listener-carrying views.
 */
public class GoodsDetailActivity$$ViewBinder<T extends com.dralabex.shihanbainian.activity.shop.GoodsDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The finder/source pair decides where lookups happen, here the activity's view tree. The
    // returned Unbinder is the only handle that can undo this binding.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds what a binding needs in order to be undone: the target activity, plus the raw views on
   * which click listeners were set.
   */
  protected static class InnerUnbinder<T extends com.dralabex.shihanbainian.activity.shop.GoodsDetailActivity> implements Unbinder {
    /**
     * Stays non-null from construction until unbind. unbind treats null as meaning the bindings
     * are already cleared.
     */
    protected T target;

    /**
     * Each of the twelve view fields below keeps a clicked view so that unbind can call
     * setOnClickListener(null) on it. The activity's own field for that view is cleared on its
     * own, and three of these views have no activity field at all.
     */
    private View viewGraphicDetail;

    private View viewPropertiesDetail;

    private View viewCollectShop;

    private View viewShare;

    private View viewKefu;

    private View viewCart;

    private View viewCollection;

    private View viewAddCart;

    private View viewBuy;

    private View viewBack;

    private View viewGotoShop;

    private View viewChooseSpeAndNum;

    /**
     * Binding runs eagerly and in declaration order. If any required id is missing from the
     * layout, the library's required lookup fails at that point, and the quoted text names the
     * field or method in its error message.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType looks up the id and casts the view to the given class in one step.
      // A layout whose view has a different type fails here rather than later in the activity.
      target.rlBannerContainer = finder.findRequiredViewAsType(source, R.id.rl_banner_container, "field 'rlBannerContainer'", RelativeLayout.class);
      target.tv_can_receive_coupon = finder.findRequiredViewAsType(source, R.id.tv_can_receive_coupon, "field 'tv_can_receive_coupon'", TextView.class);
      // findRequiredView with no class returns a plain View. The target field is declared as View,
      // so no cast is needed.
      target.view_youhui = finder.findRequiredView(source, R.id.view_youhui, "field 'view_youhui'");
      target.rlCouponDiscount = finder.findRequiredViewAsType(source, R.id.rl_coupon_discount, "field 'rlCouponDiscount'", RelativeLayout.class);
      target.llCouponReduceContainer = finder.findRequiredViewAsType(source, R.id.ll_coupon_reduce_container, "field 'llCouponReduceContainer'", LinearLayout.class);
      target.tvCouponDiscount = finder.findRequiredViewAsType(source, R.id.tv_coupon_discount, "field 'tvCouponDiscount'", TextView.class);
      target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
      target.llDotsContainer = finder.findRequiredViewAsType(source, R.id.ll_dots_container, "field 'llDotsContainer'", LinearLayout.class);
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
      target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
      target.tvPrice2 = finder.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
      target.tvOldPrice = finder.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
      target.scrollViewUp = finder.findRequiredViewAsType(source, R.id.scrollView_up, "field 'scrollViewUp'", MyScrollView.class);
      target.scrollView_down = finder.findRequiredViewAsType(source, R.id.scrollView_down, "field 'scrollView_down'", MyScrollView.class);
      target.rlHead = finder.findRequiredViewAsType(source, R.id.head, "field 'rlHead'", RelativeLayout.class);
      target.scrollViewContainer = finder.findRequiredViewAsType(source, R.id.scrollViewContainer, "field 'scrollViewContainer'", PullUpToLoadMore.class);
      target.ll_container_down = finder.findRequiredViewAsType(source, R.id.ll_container_down, "field 'll_container_down'", LinearLayout.class);
      target.ll_head_text = finder.findRequiredViewAsType(source, R.id.ll_head_text, "field 'll_head_text'", LinearLayout.class);
      target.ll_underline = finder.findRequiredViewAsType(source, R.id.ll_underline, "field 'll_underline'", LinearLayout.class);
      target.tvAd = finder.findRequiredViewAsType(source, R.id.tv_ad, "field 'tvAd'", TextView.class);
      // Both underline views are plain View fields. The activity only changes their background
      // colour to mark the selected detail tab.
      target.underlineLeft = finder.findRequiredView(source, R.id.underline_left, "field 'underlineLeft'");
      target.underlineRight = finder.findRequiredView(source, R.id.underline_right, "field 'underlineRight'");
      // Views that need both a field and a click handler follow a fixed pattern. The view is found
      // once, cast into the typed field, and kept raw in a private field for unbind. Only then
      // does it get its listener.
      view = finder.findRequiredView(source, R.id.tv_graphic_detail, "field 'tvGraphicDetail' and method 'onClick'");
      target.tvGraphicDetail = finder.castView(view, R.id.tv_graphic_detail, "field 'tvGraphicDetail'");
      viewGraphicDetail = view;
      // Every listener in this constructor forwards to the same target.onClick(View). The activity
      // tells the buttons apart by the clicked view's id. The debouncing base class filters rapid
      // repeat clicks before doClick runs.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The captured variable is the constructor's target parameter, not the field that unbind
          // clears. Only the listener removal in unbind stops a later click from still reaching
          // the activity.
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_properties_detail, "field 'tvPropertiesDetail' and method 'onClick'");
      target.tvPropertiesDetail = finder.castView(view, R.id.tv_properties_detail, "field 'tvPropertiesDetail'");
      viewPropertiesDetail = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.ll_activity = finder.findRequiredViewAsType(source, R.id.ll_activity, "field 'll_activity'", LinearLayout.class);
      target.tvActivityTag = finder.findRequiredViewAsType(source, R.id.tv_activity_tag, "field 'tvActivityTag'", TextView.class);
      target.tvActivityName = finder.findRequiredViewAsType(source, R.id.tv_activity_name, "field 'tvActivityName'", TextView.class);
      target.ivActivity = finder.findRequiredViewAsType(source, R.id.iv_activity, "field 'ivActivity'", ImageView.class);
      target.tvGetCouponDiscount = finder.findRequiredViewAsType(source, R.id.tv_get_coupon_discount, "field 'tvGetCouponDiscount'", TextView.class);
      target.frameLayout_evaluation_container = finder.findRequiredViewAsType(source, R.id.frameLayout_evaluation_container, "field 'frameLayout_evaluation_container'", FrameLayout.class);
      // The collect-shop button is cast to the activity's Button field. The same lookup also gives
      // the view that receives the forwarding listener.
      view = finder.findRequiredView(source, R.id.btn_collect_shop, "field 'btnCollectShop' and method 'onClick'");
      target.btnCollectShop = finder.castView(view, R.id.btn_collect_shop, "field 'btnCollectShop'");
      viewCollectShop = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.ivCollectionGoods = finder.findRequiredViewAsType(source, R.id.iv_collection, "field 'ivCollectionGoods'", ImageView.class);
      target.tv_yang2 = finder.findRequiredViewAsType(source, R.id.tv_yang2, "field 'tv_yang2'", TextView.class);
      view = finder.findRequiredView(source, R.id.rl_share, "field 'rl_share' and method 'onClick'");
      target.rl_share = finder.castView(view, R.id.rl_share, "field 'rl_share'");
      viewShare = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_kefu, "field 'rl_kefu' and method 'onClick'");
      target.rl_kefu = finder.castView(view, R.id.rl_kefu, "field 'rl_kefu'");
      viewKefu = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.ll_down_detail = finder.findRequiredViewAsType(source, R.id.ll_down_detail, "field 'll_down_detail'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.rl_cart, "field 'rl_cart' and method 'onClick'");
      target.rl_cart = finder.castView(view, R.id.rl_cart, "field 'rl_cart'");
      viewCart = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_collection, "field 'rl_collection' and method 'onClick'");
      target.rl_collection = finder.castView(view, R.id.rl_collection, "field 'rl_collection'");
      viewCollection = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // The video player and the web view are bound like any other view. The activity configures
      // them only after the goods data has arrived.
      target.jc_video = finder.findRequiredViewAsType(source, R.id.jc_video, "field 'jc_video'", JCVideoPlayerStandard.class);
      target.web_view = finder.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
      target.tv_tip = finder.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
      view = finder.findRequiredView(source, R.id.btn_add_cart, "field 'btn_add_cart' and method 'onClick'");
      target.btn_add_cart = finder.castView(view, R.id.btn_add_cart, "field 'btn_add_cart'");
      viewAddCart = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_buy, "field 'btn_buy' and method 'onClick'");
      target.btn_buy = finder.castView(view, R.id.btn_buy, "field 'btn_buy'");
      viewBuy = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // The back, go-to-shop and choose-spec views have no activity field. The description string
      // names only the method, and the private field here is their only reference.
      view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
      viewBack = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_goto_shop, "method 'onClick'");
      viewGotoShop = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // This is the last binding. From here on, every clickable view in the list routes to the
      // activity's onClick.
      view = finder.findRequiredView(source, R.id.rl_choose_spe_and_num, "method 'onClick'");
      viewChooseSpeAndNum = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    /**
     * Undoes the constructor in three stages: the activity's view fields first, then the
     * listeners, then the target reference itself.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind on the same instance lands here, because the target field is nulled at the
      // end of the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling these fields drops the activity's references to the views. Activity code that runs
      // after unbind will see null in them.
      target.rlBannerContainer = null;
      target.tv_can_receive_coupon = null;
      target.view_youhui = null;
      target.rlCouponDiscount = null;
      target.llCouponReduceContainer = null;
      target.tvCouponDiscount = null;
      target.viewPager = null;
      target.llDotsContainer = null;
      target.tvTitle = null;
      target.tvName = null;
      target.tvPrice = null;
      target.tvPrice2 = null;
      target.tvOldPrice = null;
      target.scrollViewUp = null;
      target.scrollView_down = null;
      target.rlHead = null;
      target.scrollViewContainer = null;
      target.ll_container_down = null;
      target.ll_head_text = null;
      target.ll_underline = null;
      target.tvAd = null;
      target.underlineLeft = null;
      target.underlineRight = null;
      target.tvGraphicDetail = null;
      target.tvPropertiesDetail = null;
      target.ll_activity = null;
      target.tvActivityTag = null;
      target.tvActivityName = null;
      target.ivActivity = null;
      target.tvGetCouponDiscount = null;
      target.frameLayout_evaluation_container = null;
      target.btnCollectShop = null;
      target.ivCollectionGoods = null;
      target.tv_yang2 = null;
      target.rl_share = null;
      target.rl_kefu = null;
      target.ll_down_detail = null;
      target.rl_cart = null;
      target.rl_collection = null;
      target.jc_video = null;
      target.web_view = null;
      target.tv_tip = null;
      target.btn_add_cart = null;
      target.btn_buy = null;

      // Each stored view loses its forwarding listener before the reference is dropped. Otherwise
      // a click on a view that is still attached could call into the activity.
      viewGraphicDetail.setOnClickListener(null);
      viewGraphicDetail = null;
      viewPropertiesDetail.setOnClickListener(null);
      viewPropertiesDetail = null;
      viewCollectShop.setOnClickListener(null);
      viewCollectShop = null;
      viewShare.setOnClickListener(null);
      viewShare = null;
      viewKefu.setOnClickListener(null);
      viewKefu = null;
      viewCart.setOnClickListener(null);
      viewCart = null;
      viewCollection.setOnClickListener(null);
      viewCollection = null;
      viewAddCart.setOnClickListener(null);
      viewAddCart = null;
      viewBuy.setOnClickListener(null);
      viewBuy = null;
      viewBack.setOnClickListener(null);
      viewBack = null;
      viewGotoShop.setOnClickListener(null);
      viewGotoShop = null;
      viewChooseSpeAndNum.setOnClickListener(null);
      viewChooseSpeAndNum = null;

      // Clearing target last makes this unbinder unusable and arms the check at the top of the
      // method.
      this.target = null;
    }
  }
}
