/*
 * Connects the header views of the shop screen's ViewHolder to its inflated header layout. The
 * constructor looks up each view by resource id and assigns it to the matching holder field, and
 * unbind clears the same fields again. ButterKnife.bind(holder, view), called in the
 * ShopActivity.ViewHolder constructor, creates this binding, so the holder's fields are filled as
 * soon as the holder is built. The target reference is the only state and marks whether the
 * bindings are still live, so unbind succeeds only once.
 */
package com.dralabex.shihanbainian.modules.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralabex.shihanbainian.R;

public class ShopActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; set to null by unbind, which is how a second unbind call
   * is detected.
   */
  private ShopActivity.ViewHolder target;

  @UiThread
  public ShopActivity$ViewHolder_ViewBinding(ShopActivity.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field if the id is missing
    // from the source view or the view is not of the given class, so every one of these header
    // views must exist in the layout.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.ivShopLogo = Utils.findRequiredViewAsType(source, R.id.iv_shop_logo, "field 'ivShopLogo'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopTime = Utils.findRequiredViewAsType(source, R.id.tv_shop_time, "field 'tvShopTime'", TextView.class);
    target.llShopInfo = Utils.findRequiredViewAsType(source, R.id.ll_shop_info, "field 'llShopInfo'", LinearLayout.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.rlWeb = Utils.findRequiredViewAsType(source, R.id.rl_web, "field 'rlWeb'", RelativeLayout.class);
    target.tvBestGood = Utils.findRequiredViewAsType(source, R.id.tv_best_good, "field 'tvBestGood'", TextView.class);
    // rlZheng is looked up as a LinearLayout, which must match the type of the rl_zheng view in
    // the layout even though its id suggests a RelativeLayout.
    target.rlZheng = Utils.findRequiredViewAsType(source, R.id.rl_zheng, "field 'rlZheng'", LinearLayout.class);
    target.newGoodVp = Utils.findRequiredViewAsType(source, R.id.newGoodVp, "field 'newGoodVp'", ViewPager.class);
    target.newGoodIndicator = Utils.findRequiredViewAsType(source, R.id.new_good_indicator, "field 'newGoodIndicator'", RadioGroup.class);
    target.llNewGood = Utils.findRequiredViewAsType(source, R.id.ll_new_good, "field 'llNewGood'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rlWebCon = Utils.findRequiredViewAsType(source, R.id.rl_web_con, "field 'rlWebCon'", RelativeLayout.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.llCollect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.tvShou = Utils.findRequiredViewAsType(source, R.id.tv_shou, "field 'tvShou'", TextView.class);
    target.ivGredient = Utils.findRequiredViewAsType(source, R.id.iv_gredient, "field 'ivGredient'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local before clearing the field, so the nulling below still reaches
    // the holder after this.target is gone.
    ShopActivity.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view field is nulled so the holder no longer keeps the header views reachable after
    // unbinding.
    target.ivHead = null;
    target.ivShopLogo = null;
    target.tvShopName = null;
    target.tvShopTime = null;
    target.llShopInfo = null;
    target.tvCollect = null;
    target.webView = null;
    target.rlWeb = null;
    target.tvBestGood = null;
    target.rlZheng = null;
    target.newGoodVp = null;
    target.newGoodIndicator = null;
    target.llNewGood = null;
    target.recyclerView = null;
    target.rlWebCon = null;
    target.ivArrow = null;
    target.ivCollect = null;
    target.llCollect = null;
    target.tvMore = null;
    target.tvShou = null;
    target.ivGredient = null;
  }
}
