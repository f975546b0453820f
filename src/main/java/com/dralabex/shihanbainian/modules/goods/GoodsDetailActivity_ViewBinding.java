/*
 * Binds the views of the goods detail screen to fields of GoodsDetailActivity, wires their click
 * handlers, and can undo both on request. The constructor looks up each required view by resource
 * id under one root view, casts it to the declared type and assigns it straight into an activity
 * field. For clickable views it also keeps the raw View in a private field here and attaches a
 * debouncing listener that forwards to target.onClick. unbind clears every activity field assigned
 * by the constructor, detaches those listeners and drops the activity reference, so it must run at
 * most once and only after a successful construction.
 */
package com.dralabex.shihanbainian.modules.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.widget.MarqueeLayout;
import com.youth.banner.Banner;

/**
 * Implementing Unbinder lets the owner release all bindings through a single unbind call. Between
 * construction and unbind, an instance holds the activity and every view that was given a
 * listener.
 */
public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value marks the bindings as
   * released, which is how a second unbind call is detected.
   */
  private GoodsDetailActivity target;

  /**
   * Raw references to views that received a click listener. They exist so unbind can reach each
   * view after the matching activity field has already been nulled, and set its listener back to
   * null.
   */
  private View rlCuBaoView;

  private View rlCuSongView;

  private View rlCuView;

  private View rlFuView;

  private View tvCommentAllView;

  private View tvShopDescView;

  private View rlShopView;

  private View ivBackView;

  private View rlKefuView;

  private View rlCollectView;

  private View rlCartView;

  private View tvAddCartView;

  private View tvBuyNowView;

  private View llAddShareView;

  private View llShareView;

  private View llZhengView;

  private View rlSeeMoreView;

  private View tvHomeView;

  private View tvShareView;

  private View tvGroupbuyAllView;

  private View llBuyAloneView;

  private View llBuyGroupView;

  private View rlRuleView;

  private View llBuyShowpriceView;

  /**
   * Each listener-holding field needs a matching setOnClickListener(null) and null assignment in
   * unbind. Without them the view keeps a listener that captures the activity.
   */
  private View llBuyMiaoView;

  /**
   * Uses the window's decor view as the search root, so it must be called after the activity's
   * content view is set. Called earlier, the first required lookup finds nothing and throws.
   */
  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run on the UI thread. Every lookup is required: a missing id, or a view of the wrong
   * class, throws IllegalStateException whose message includes the quoted field description.
   * Bindings after the failing one are never made.
   */
  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    // Stored before any lookup. If a later lookup throws, the constructor fails and no binding
    // object reaches the caller, so unbind can never see a half-built instance.
    this.target = target;

    // Reused for every clickable view. It holds the uncast View so that the same object can be
    // cast into the typed activity field, saved in a private field, and given a listener.
    View view;
    // findRequiredViewAsType finds and casts in one step and is used for views without a handler.
    // Each result is written straight into an activity field, so those fields cannot be private.
    // The class passed must be the layout element's class or a superclass, e.g. Banner for
    // vp_goods.
    target.vpGoods = Utils.findRequiredViewAsType(source, R.id.vp_goods, "field 'vpGoods'", Banner.class);
    target.tvActivityName = Utils.findRequiredViewAsType(source, R.id.tv_activity_name, "field 'tvActivityName'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvRemainTime = Utils.findRequiredViewAsType(source, R.id.tv_remain_time, "field 'tvRemainTime'", TextView.class);
    // A RelativeLayout field needs the layout element to be a RelativeLayout or a subclass; any
    // other ViewGroup throws at this call.
    target.rlTimeActivity = Utils.findRequiredViewAsType(source, R.id.rl_time_activity, "field 'rlTimeActivity'", RelativeLayout.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsSubname = Utils.findRequiredViewAsType(source, R.id.tv_goods_subname, "field 'tvGoodsSubname'", TextView.class);
    target.tvShowPrice = Utils.findRequiredViewAsType(source, R.id.tv_show_price, "field 'tvShowPrice'", TextView.class);
    target.tvOlderPrice = Utils.findRequiredViewAsType(source, R.id.tv_older_price, "field 'tvOlderPrice'", TextView.class);
    target.llUser = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'llUser'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvMoneyEarn = Utils.findRequiredViewAsType(source, R.id.tv_money_earn, "field 'tvMoneyEarn'", TextView.class);
    target.llEarn = Utils.findRequiredViewAsType(source, R.id.ll_earn, "field 'llEarn'", LinearLayout.class);
    target.tvTagCu = Utils.findRequiredViewAsType(source, R.id.tv_tag_cu, "field 'tvTagCu'", TextView.class);
    target.tvCu = Utils.findRequiredViewAsType(source, R.id.tv_cu, "field 'tvCu'", TextView.class);
    target.ivArrow2 = Utils.findRequiredViewAsType(source, R.id.iv_arrow_2, "field 'ivArrow2'", ImageView.class);
    // The description names both the field and the onClick method, so a failure message points at
    // either binding when rl_cu_bao is missing.
    view = Utils.findRequiredView(source, R.id.rl_cu_bao, "field 'rlCuBao' and method 'onClick'");
    // The cast happens before the listener is attached. If rl_cu_bao is not a RelativeLayout, the
    // exception leaves the view with no listener and stops all later bindings.
    target.rlCuBao = Utils.castView(view, R.id.rl_cu_bao, "field 'rlCuBao'", RelativeLayout.class);
    rlCuBaoView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still pending on the main thread, so a rapid double tap reaches onClick once. The anonymous
    // class captures target, which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view is routed to this same handler, so the passed view p0 is the only
        // thing target.onClick has to tell the sources apart.
        target.onClick(p0);
      }
    });
    target.tvCuSong = Utils.findRequiredViewAsType(source, R.id.tv_cu_song, "field 'tvCuSong'", TextView.class);
    target.ivArrow1 = Utils.findRequiredViewAsType(source, R.id.iv_arrow_1, "field 'ivArrow1'", ImageView.class);
    // rl_cu_song follows the same find, cast, store, listen order as rl_cu_bao; only its resource
    // id and its two fields differ.
    view = Utils.findRequiredView(source, R.id.rl_cu_song, "field 'rlCuSong' and method 'onClick'");
    target.rlCuSong = Utils.castView(view, R.id.rl_cu_song, "field 'rlCuSong'", RelativeLayout.class);
    rlCuSongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cu, "field 'rlCu' and method 'onClick'");
    target.rlCu = Utils.castView(view, R.id.rl_cu, "field 'rlCu'", RelativeLayout.class);
    rlCuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTagFu = Utils.findRequiredViewAsType(source, R.id.tv_tag_fu, "field 'tvTagFu'", TextView.class);
    // This is android.widget.GridLayout, not a support-library one, so the layout must declare the
    // framework class or a subclass for the cast to pass.
    target.gridLayout = Utils.findRequiredViewAsType(source, R.id.gridLayout, "field 'gridLayout'", GridLayout.class);
    target.ivArrowService = Utils.findRequiredViewAsType(source, R.id.iv_arrow_service, "field 'ivArrowService'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_fu, "field 'rlFu' and method 'onClick'");
    target.rlFu = Utils.castView(view, R.id.rl_fu, "field 'rlFu'", RelativeLayout.class);
    rlFuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    // Binding a listener to a TextView works because setOnClickListener also marks the view
    // clickable, even if the layout does not.
    view = Utils.findRequiredView(source, R.id.tv_comment_all, "field 'tvCommentAll' and method 'onClick'");
    target.tvCommentAll = Utils.castView(view, R.id.tv_comment_all, "field 'tvCommentAll'", TextView.class);
    tvCommentAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    // tvUsername, from tv_username, is a different field and id from tvUserName, from
    // tv_user_name, bound later. Changing one binding leaves the other untouched.
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.ivShopLogo = Utils.findRequiredViewAsType(source, R.id.iv_shop_logo, "field 'ivShopLogo'", ImageView.class);
    // v_line is bound as a plain View with no cast, so any view class in the layout is accepted
    // for it.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvFounder = Utils.findRequiredViewAsType(source, R.id.tv_founder, "field 'tvFounder'", TextView.class);
    target.tvMainBusy = Utils.findRequiredViewAsType(source, R.id.tv_main_busy, "field 'tvMainBusy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shop_desc, "field 'tvShopDesc' and method 'onClick'");
    target.tvShopDesc = Utils.castView(view, R.id.tv_shop_desc, "field 'tvShopDesc'", TextView.class);
    tvShopDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shop, "field 'rlShop' and method 'onClick'");
    target.rlShop = Utils.castView(view, R.id.rl_shop, "field 'rlShop'", RelativeLayout.class);
    rlShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The WebView is only referenced here. Nothing in this class configures or destroys it, and
    // unbind merely drops the field.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tvFoot = Utils.findRequiredViewAsType(source, R.id.tv_foot, "field 'tvFoot'", TextView.class);
    target.goodsGridLayout = Utils.findRequiredViewAsType(source, R.id.goodsGridLayout, "field 'goodsGridLayout'", GridLayout.class);
    target.tvFoot2 = Utils.findRequiredViewAsType(source, R.id.tv_foot2, "field 'tvFoot2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShop'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    // Like v_line, v_bottom stays an uncast View.
    target.vBottom = Utils.findRequiredView(source, R.id.v_bottom, "field 'vBottom'");
    target.tvSaleOff = Utils.findRequiredViewAsType(source, R.id.tv_sale_off, "field 'tvSaleOff'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_kefu, "field 'rlKefu' and method 'onClick'");
    target.rlKefu = Utils.castView(view, R.id.rl_kefu, "field 'rlKefu'", RelativeLayout.class);
    rlKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_collect, "field 'rlCollect' and method 'onClick'");
    target.rlCollect = Utils.castView(view, R.id.rl_collect, "field 'rlCollect'", RelativeLayout.class);
    rlCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cart, "field 'rlCart' and method 'onClick'");
    target.rlCart = Utils.castView(view, R.id.rl_cart, "field 'rlCart'", RelativeLayout.class);
    rlCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views near the bottom of the layout use the same pattern. The order of bindings here has no
    // effect on behaviour apart from which missing view is reported first.
    view = Utils.findRequiredView(source, R.id.tv_add_cart, "field 'tvAddCart' and method 'onClick'");
    target.tvAddCart = Utils.castView(view, R.id.tv_add_cart, "field 'tvAddCart'", TextView.class);
    tvAddCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_now, "field 'tvBuyNow' and method 'onClick'");
    target.tvBuyNow = Utils.castView(view, R.id.tv_buy_now, "field 'tvBuyNow'", TextView.class);
    tvBuyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // Two more plain View bindings with no cast; any view class in the layout satisfies them.
    target.vActivityLine = Utils.findRequiredView(source, R.id.v_activity_line, "field 'vActivityLine'");
    target.vLinePartner = Utils.findRequiredView(source, R.id.v_line_partner, "field 'vLinePartner'");
    target.llPartnerList = Utils.findRequiredViewAsType(source, R.id.ll_partner_list, "field 'llPartnerList'", LinearLayout.class);
    // For a LinearLayout, setOnClickListener makes the whole row clickable. Taps on non-clickable
    // children fall through to this listener, while a clickable child would consume them itself.
    view = Utils.findRequiredView(source, R.id.ll_add_share, "field 'llAddShare' and method 'onClick'");
    target.llAddShare = Utils.castView(view, R.id.ll_add_share, "field 'llAddShare'", LinearLayout.class);
    llAddShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onClick'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivAddFavorite = Utils.findRequiredViewAsType(source, R.id.iv_add_favorite, "field 'ivAddFavorite'", ImageView.class);
    target.tvAddFavorite = Utils.findRequiredViewAsType(source, R.id.tv_add_favorite, "field 'tvAddFavorite'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_zheng, "field 'llZheng' and method 'onClick'");
    target.llZheng = Utils.castView(view, R.id.ll_zheng, "field 'llZheng'", LinearLayout.class);
    llZhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_see_more, "field 'rlSeeMore' and method 'onClick'");
    target.rlSeeMore = Utils.castView(view, R.id.rl_see_more, "field 'rlSeeMore'", RelativeLayout.class);
    rlSeeMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivActivity = Utils.findRequiredViewAsType(source, R.id.iv_activity, "field 'ivActivity'", ImageView.class);
    target.llPartner = Utils.findRequiredViewAsType(source, R.id.ll_partner, "field 'llPartner'", LinearLayout.class);
    target.tvPartner = Utils.findRequiredViewAsType(source, R.id.tv_partner, "field 'tvPartner'", TextView.class);
    target.ivBackTop = Utils.findRequiredViewAsType(source, R.id.iv_back_top, "field 'ivBackTop'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // tvOldPrice, from tv_old_price, is separate from tvOlderPrice, from tv_older_price, bound
    // earlier. Each must exist in the layout under its own id.
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'tvHome' and method 'onClick'");
    target.tvHome = Utils.castView(view, R.id.tv_home, "field 'tvHome'", TextView.class);
    tvHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvKefu = Utils.findRequiredViewAsType(source, R.id.tv_kefu, "field 'tvKefu'", TextView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.tvCart = Utils.findRequiredViewAsType(source, R.id.tv_cart, "field 'tvCart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_groupbuy_all, "field 'tvGroupbuyAll' and method 'onClick'");
    target.tvGroupbuyAll = Utils.castView(view, R.id.tv_groupbuy_all, "field 'tvGroupbuyAll'", TextView.class);
    tvGroupbuyAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llGroupbuyCon = Utils.findRequiredViewAsType(source, R.id.ll_groupbuy_con, "field 'llGroupbuyCon'", LinearLayout.class);
    target.tvGroupRule = Utils.findRequiredViewAsType(source, R.id.tv_group_rule, "field 'tvGroupRule'", TextView.class);
    target.llGroupbuy = Utils.findRequiredViewAsType(source, R.id.ll_groupbuy, "field 'llGroupbuy'", LinearLayout.class);
    target.ivArrow3 = Utils.findRequiredViewAsType(source, R.id.iv_arrow_3, "field 'ivArrow3'", ImageView.class);
    target.rlPartner = Utils.findRequiredViewAsType(source, R.id.rl_partner, "field 'rlPartner'", RelativeLayout.class);
    // MarqueeLayout is the app's own widget class, so the element with id marqueeLayout must be
    // that class or a subclass.
    target.marqueeLayout = Utils.findRequiredViewAsType(source, R.id.marqueeLayout, "field 'marqueeLayout'", MarqueeLayout.class);
    target.llArrow = Utils.findRequiredViewAsType(source, R.id.ll_arrow, "field 'llArrow'", LinearLayout.class);
    target.tvGroupbuyNum = Utils.findRequiredViewAsType(source, R.id.tv_groupbuy_num, "field 'tvGroupbuyNum'", TextView.class);
    target.tvBuyAlonePrice = Utils.findRequiredViewAsType(source, R.id.tv_buy_alone_price, "field 'tvBuyAlonePrice'", TextView.class);
    // Each buy option gets its own clickable container, and each one ends up in the shared
    // target.onClick.
    view = Utils.findRequiredView(source, R.id.ll_buy_alone, "field 'llBuyAlone' and method 'onClick'");
    target.llBuyAlone = Utils.castView(view, R.id.ll_buy_alone, "field 'llBuyAlone'", LinearLayout.class);
    llBuyAloneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBuyGroupPrice = Utils.findRequiredViewAsType(source, R.id.tv_buy_group_price, "field 'tvBuyGroupPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_buy_group, "field 'llBuyGroup' and method 'onClick'");
    target.llBuyGroup = Utils.castView(view, R.id.ll_buy_group, "field 'llBuyGroup'", LinearLayout.class);
    llBuyGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPoorNum = Utils.findRequiredViewAsType(source, R.id.tv_poor_num, "field 'tvPoorNum'", TextView.class);
    // tvPoorNum and tvPoorNum1 are two distinct required ids; both must be present in the layout.
    target.tvPoorNum1 = Utils.findRequiredViewAsType(source, R.id.tv_poor_num1, "field 'tvPoorNum1'", TextView.class);
    target.ivShareGoods = Utils.findRequiredViewAsType(source, R.id.iv_share_goods, "field 'ivShareGoods'", ImageView.class);
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_userHead, "field 'ivUserHead'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvShareTitle = Utils.findRequiredViewAsType(source, R.id.tv_shareTitle, "field 'tvShareTitle'", TextView.class);
    target.tvShareDesc = Utils.findRequiredViewAsType(source, R.id.tv_shareDesc, "field 'tvShareDesc'", TextView.class);
    target.tvGroupbuyTag = Utils.findRequiredViewAsType(source, R.id.tv_groupbuy_tag, "field 'tvGroupbuyTag'", TextView.class);
    target.tvGroupPrice = Utils.findRequiredViewAsType(source, R.id.tv_groupPrice, "field 'tvGroupPrice'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_originalPrice, "field 'tvOriginalPrice'", TextView.class);
    target.llGroupPrice = Utils.findRequiredViewAsType(source, R.id.ll_groupPrice, "field 'llGroupPrice'", LinearLayout.class);
    target.ivSqr = Utils.findRequiredViewAsType(source, R.id.iv_sqr, "field 'ivSqr'", ImageView.class);
    target.llShareImg = Utils.findRequiredViewAsType(source, R.id.ll_share_img, "field 'llShareImg'", LinearLayout.class);
    // rl_rule is bound with the same find, cast, store, listen steps as the other clickable rows.
    view = Utils.findRequiredView(source, R.id.rl_rule, "field 'rlRule' and method 'onClick'");
    target.rlRule = Utils.castView(view, R.id.rl_rule, "field 'rlRule'", RelativeLayout.class);
    rlRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llNormal = Utils.findRequiredViewAsType(source, R.id.ll_normal, "field 'llNormal'", LinearLayout.class);
    target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
    target.tvBuyShowPrice = Utils.findRequiredViewAsType(source, R.id.tv_buy_show_price, "field 'tvBuyShowPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_buy_showprice, "field 'llBuyShowprice' and method 'onClick'");
    target.llBuyShowprice = Utils.castView(view, R.id.ll_buy_showprice, "field 'llBuyShowprice'", LinearLayout.class);
    llBuyShowpriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBuyMiaoPrice = Utils.findRequiredViewAsType(source, R.id.tv_buy_miao_price, "field 'tvBuyMiaoPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_buy_miao, "field 'llBuyMiao' and method 'onClick'");
    target.llBuyMiao = Utils.castView(view, R.id.ll_buy_miao, "field 'llBuyMiao'", LinearLayout.class);
    llBuyMiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMiaoTip = Utils.findRequiredViewAsType(source, R.id.tv_miao_tip, "field 'tvMiaoTip'", TextView.class);
    // ll_maio is bound as spelled; a layout id spelled differently would not resolve, and the
    // lookup would throw.
    target.llMaio = Utils.findRequiredViewAsType(source, R.id.ll_maio, "field 'llMaio'", LinearLayout.class);
    target.tvGroupTip = Utils.findRequiredViewAsType(source, R.id.tv_group_tip, "field 'tvGroupTip'", TextView.class);
    // RecyclerView here is the android.support.v7.widget class, so a layout using any other
    // RecyclerView class fails this cast.
    target.recommendRecycler = Utils.findRequiredViewAsType(source, R.id.recommendRecycler, "field 'recommendRecycler'", RecyclerView.class);
    // Last lookup. It is reached only if every earlier required view was found with the right
    // class.
    target.llRecommendProducts = Utils.findRequiredViewAsType(source, R.id.ll_recommend_products, "field 'llRecommendProducts'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared at once, while the rest of the method still
    // reaches the activity.
    GoodsDetailActivity target = this.target;
    // A second call finds the field already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so that if a later step throws, a repeat call still reports
    // the bindings as cleared.
    this.target = null;

    // Drops every view reference the activity holds, so the view tree is not kept alive through
    // the activity. Activity code that touches these fields after unbind sees null.
    target.vpGoods = null;
    target.tvActivityName = null;
    target.tvState = null;
    target.tvRemainTime = null;
    target.rlTimeActivity = null;
    target.tvGoodsName = null;
    target.tvGoodsSubname = null;
    target.tvShowPrice = null;
    target.tvOlderPrice = null;
    target.llUser = null;
    target.tvPrice = null;
    target.tvMoneyEarn = null;
    target.llEarn = null;
    target.tvTagCu = null;
    target.tvCu = null;
    target.ivArrow2 = null;
    target.rlCuBao = null;
    target.tvCuSong = null;
    target.ivArrow1 = null;
    target.rlCuSong = null;
    target.rlCu = null;
    target.tvTagFu = null;
    target.gridLayout = null;
    target.ivArrowService = null;
    target.rlFu = null;
    target.tvCommentNum = null;
    target.tvCommentAll = null;
    target.ivHead = null;
    target.tvUsername = null;
    target.tvTime = null;
    target.tvComment = null;
    target.llComment = null;
    target.ivShopLogo = null;
    target.vLine = null;
    target.tvShopName = null;
    target.tvFounder = null;
    target.tvMainBusy = null;
    target.tvShopDesc = null;
    target.rlShop = null;
    target.webView = null;
    target.tvFoot = null;
    target.goodsGridLayout = null;
    target.tvFoot2 = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivShop = null;
    target.ivShare = null;
    target.llHead = null;
    target.vBottom = null;
    target.tvSaleOff = null;
    target.rlKefu = null;
    target.rlCollect = null;
    target.rlCart = null;
    target.tvAddCart = null;
    target.tvBuyNow = null;
    target.llBottom = null;
    target.vActivityLine = null;
    target.vLinePartner = null;
    target.llPartnerList = null;
    target.llAddShare = null;
    target.llShare = null;
    target.ivAddFavorite = null;
    target.tvAddFavorite = null;
    target.llZheng = null;
    target.rlSeeMore = null;
    target.ivActivity = null;
    target.llPartner = null;
    target.tvPartner = null;
    target.ivBackTop = null;
    target.scrollView = null;
    target.tvOldPrice = null;
    target.tvHome = null;
    target.tvShare = null;
    target.tvKefu = null;
    target.tvCollect = null;
    target.tvCart = null;
    target.tvGroupbuyAll = null;
    target.llGroupbuyCon = null;
    target.tvGroupRule = null;
    target.llGroupbuy = null;
    target.ivArrow3 = null;
    target.rlPartner = null;
    target.marqueeLayout = null;
    target.llArrow = null;
    target.tvGroupbuyNum = null;
    target.tvBuyAlonePrice = null;
    target.llBuyAlone = null;
    target.tvBuyGroupPrice = null;
    target.llBuyGroup = null;
    target.tvPoorNum = null;
    target.tvPoorNum1 = null;
    target.ivShareGoods = null;
    target.ivUserHead = null;
    target.tvUserName = null;
    target.tvShareTitle = null;
    target.tvShareDesc = null;
    target.tvGroupbuyTag = null;
    target.tvGroupPrice = null;
    target.tvOriginalPrice = null;
    target.llGroupPrice = null;
    target.ivSqr = null;
    target.llShareImg = null;
    target.rlRule = null;
    target.llNormal = null;
    target.llGroup = null;
    target.tvBuyShowPrice = null;
    target.llBuyShowprice = null;
    target.tvBuyMiaoPrice = null;
    target.llBuyMiao = null;
    target.tvMiaoTip = null;
    target.llMaio = null;
    target.tvGroupTip = null;
    target.recommendRecycler = null;
    // This list must match every field assigned in the constructor. A field left out keeps its
    // view referenced after unbind.
    target.llRecommendProducts = null;

    // Listeners are removed through the saved raw views, because the matching activity fields were
    // nulled above. Removing a listener stops the view from holding the anonymous listener and,
    // through it, the activity.
    rlCuBaoView.setOnClickListener(null);
    // Nulling the saved reference means this binding object no longer pins the view, even if it is
    // kept around.
    rlCuBaoView = null;
    rlCuSongView.setOnClickListener(null);
    rlCuSongView = null;
    rlCuView.setOnClickListener(null);
    rlCuView = null;
    rlFuView.setOnClickListener(null);
    rlFuView = null;
    tvCommentAllView.setOnClickListener(null);
    tvCommentAllView = null;
    tvShopDescView.setOnClickListener(null);
    tvShopDescView = null;
    rlShopView.setOnClickListener(null);
    rlShopView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlKefuView.setOnClickListener(null);
    rlKefuView = null;
    rlCollectView.setOnClickListener(null);
    rlCollectView = null;
    rlCartView.setOnClickListener(null);
    rlCartView = null;
    // The same two steps repeat for each saved view. Each of these fields was set in the
    // constructor, so none is null here on the single allowed call.
    tvAddCartView.setOnClickListener(null);
    tvAddCartView = null;
    tvBuyNowView.setOnClickListener(null);
    tvBuyNowView = null;
    llAddShareView.setOnClickListener(null);
    llAddShareView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    llZhengView.setOnClickListener(null);
    llZhengView = null;
    rlSeeMoreView.setOnClickListener(null);
    rlSeeMoreView = null;
    tvHomeView.setOnClickListener(null);
    tvHomeView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    // Order among these pairs does not matter. Each pair only needs the field to be cleared after
    // its own setOnClickListener(null).
    tvGroupbuyAllView.setOnClickListener(null);
    tvGroupbuyAllView = null;
    llBuyAloneView.setOnClickListener(null);
    llBuyAloneView = null;
    llBuyGroupView.setOnClickListener(null);
    llBuyGroupView = null;
    rlRuleView.setOnClickListener(null);
    rlRuleView = null;
    llBuyShowpriceView.setOnClickListener(null);
    llBuyShowpriceView = null;
    // Last listener removed. After the next line nothing in this object refers to the activity or
    // any of its views.
    llBuyMiaoView.setOnClickListener(null);
    llBuyMiaoView = null;
  }
}
