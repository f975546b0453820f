/*
 * Attaches a header view to each field of RecommendedFragment.ViewHolder, and later detaches them.
 * The constructor looks up every view by resource id under the given source view, casts it to the
 * field's declared type, and stores it on the target. unbind clears the same fields and drops the
 * stored target. The constructor must run on the UI thread. unbind works once per instance, and
 * any later call throws.
 */
package com.dralabex.shihanbainian.modules.firstpager.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralabex.shihanbainian.R;
import com.youth.banner.Banner;

public class RecommendedFragment$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this object fills. It is set in the constructor and nulled by unbind,
   * and unbind uses that null to detect a repeated call.
   */
  private RecommendedFragment.ViewHolder target;

  /**
   * Every lookup is required. If the source view has no view with one of these ids, or the view
   * found has the wrong type, Utils.findRequiredViewAsType throws IllegalStateException and the
   * holder is left partly filled. Any header layout used with this holder must therefore contain
   * all thirty-six ids.
   */
  @UiThread
  public RecommendedFragment$ViewHolder_ViewBinding(RecommendedFragment.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field description is used only to build the exception message when this lookup
    // fails. It has no effect on which view is found.
    target.llCategory = Utils.findRequiredViewAsType(source, R.id.ll_category, "field 'llCategory'", LinearLayout.class);
    target.gridLayout = Utils.findRequiredViewAsType(source, R.id.gridLayout, "field 'gridLayout'", GridLayout.class);
    target.llMiao = Utils.findRequiredViewAsType(source, R.id.ll_miao, "field 'llMiao'", LinearLayout.class);
    target.advBanner = Utils.findRequiredViewAsType(source, R.id.advBanner, "field 'advBanner'", Banner.class);
    target.ivFeature = Utils.findRequiredViewAsType(source, R.id.iv_feature, "field 'ivFeature'", ImageView.class);
    target.ivDailyGoods = Utils.findRequiredViewAsType(source, R.id.iv_daily_goods, "field 'ivDailyGoods'", ImageView.class);
    target.llDailyGoods = Utils.findRequiredViewAsType(source, R.id.ll_daily_goods, "field 'llDailyGoods'", LinearLayout.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.ivQualityLife = Utils.findRequiredViewAsType(source, R.id.iv_quality_life, "field 'ivQualityLife'", ImageView.class);
    target.ivIngenuity = Utils.findRequiredViewAsType(source, R.id.iv_ingenuity, "field 'ivIngenuity'", ImageView.class);
    target.tvRecommedBrand = Utils.findRequiredViewAsType(source, R.id.tv_recommed_brand, "field 'tvRecommedBrand'", TextView.class);
    target.brandViewPager = Utils.findRequiredViewAsType(source, R.id.brandViewPager, "field 'brandViewPager'", ViewPager.class);
    target.llRecommendBrand = Utils.findRequiredViewAsType(source, R.id.ll_recommend_brand, "field 'llRecommendBrand'", LinearLayout.class);
    target.tvNewGoods = Utils.findRequiredViewAsType(source, R.id.tv_new_goods, "field 'tvNewGoods'", TextView.class);
    target.tvNewGoodsAll = Utils.findRequiredViewAsType(source, R.id.tv_new_goods_all, "field 'tvNewGoodsAll'", TextView.class);
    target.vpNewGoods = Utils.findRequiredViewAsType(source, R.id.vp_new_goods, "field 'vpNewGoods'", ViewPager.class);
    target.newGoodIndicator = Utils.findRequiredViewAsType(source, R.id.new_good_indicator, "field 'newGoodIndicator'", RadioGroup.class);
    target.llNewGoods = Utils.findRequiredViewAsType(source, R.id.ll_new_goods, "field 'llNewGoods'", LinearLayout.class);
    target.tvTimeActivity = Utils.findRequiredViewAsType(source, R.id.tv_time_activity, "field 'tvTimeActivity'", TextView.class);
    target.tvTimeActivityAll = Utils.findRequiredViewAsType(source, R.id.tv_time_activity_all, "field 'tvTimeActivityAll'", TextView.class);
    target.ivTimeProduct = Utils.findRequiredViewAsType(source, R.id.iv_time_product, "field 'ivTimeProduct'", ImageView.class);
    target.tvActivityState = Utils.findRequiredViewAsType(source, R.id.tv_activity_state, "field 'tvActivityState'", TextView.class);
    target.tvTimeHour = Utils.findRequiredViewAsType(source, R.id.tv_time_hour, "field 'tvTimeHour'", TextView.class);
    target.tvTimeMinu = Utils.findRequiredViewAsType(source, R.id.tv_time_minu, "field 'tvTimeMinu'", TextView.class);
    target.tvTimeSec = Utils.findRequiredViewAsType(source, R.id.tv_time_sec, "field 'tvTimeSec'", TextView.class);
    target.llTimeCount = Utils.findRequiredViewAsType(source, R.id.ll_time_count, "field 'llTimeCount'", LinearLayout.class);
    target.tvNextActivity = Utils.findRequiredViewAsType(source, R.id.tv_next_activity, "field 'tvNextActivity'", TextView.class);
    target.tvPromotionPrice = Utils.findRequiredViewAsType(source, R.id.tv_promotion_price, "field 'tvPromotionPrice'", TextView.class);
    target.tvPromotionPriceTag = Utils.findRequiredViewAsType(source, R.id.tv_promotion_price_tag, "field 'tvPromotionPriceTag'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.llTimeActivity = Utils.findRequiredViewAsType(source, R.id.ll_time_activity, "field 'llTimeActivity'", LinearLayout.class);
    target.tvGoodsRecommended = Utils.findRequiredViewAsType(source, R.id.tv_goods_recommended, "field 'tvGoodsRecommended'", TextView.class);
    target.llGoodsRecommended = Utils.findRequiredViewAsType(source, R.id.ll_goods_recommended, "field 'llGoodsRecommended'", LinearLayout.class);
    target.rlDiscount = Utils.findRequiredViewAsType(source, R.id.rl_discount, "field 'rlDiscount'", RelativeLayout.class);
    target.rlGoods = Utils.findRequiredViewAsType(source, R.id.rl_goods, "field 'rlGoods'", RelativeLayout.class);
    target.llSan = Utils.findRequiredViewAsType(source, R.id.ll_san, "field 'llSan'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendedFragment.ViewHolder target = this.target;
    // A repeated unbind ends here with IllegalStateException and changes nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared in the same order they were bound. This drops the holder's references
    // to the header views, so stale views can't be reached through the holder.
    target.llCategory = null;
    target.gridLayout = null;
    target.llMiao = null;
    target.advBanner = null;
    target.ivFeature = null;
    target.ivDailyGoods = null;
    target.llDailyGoods = null;
    target.ivVideo = null;
    target.ivQualityLife = null;
    target.ivIngenuity = null;
    target.tvRecommedBrand = null;
    target.brandViewPager = null;
    target.llRecommendBrand = null;
    target.tvNewGoods = null;
    target.tvNewGoodsAll = null;
    target.vpNewGoods = null;
    target.newGoodIndicator = null;
    target.llNewGoods = null;
    target.tvTimeActivity = null;
    target.tvTimeActivityAll = null;
    target.ivTimeProduct = null;
    target.tvActivityState = null;
    target.tvTimeHour = null;
    target.tvTimeMinu = null;
    target.tvTimeSec = null;
    target.llTimeCount = null;
    target.tvNextActivity = null;
    target.tvPromotionPrice = null;
    target.tvPromotionPriceTag = null;
    target.tvOriginalPrice = null;
    target.llTimeActivity = null;
    target.tvGoodsRecommended = null;
    target.llGoodsRecommended = null;
    target.rlDiscount = null;
    target.rlGoods = null;
    target.llSan = null;
  }
}
