/*
 * Shopping cart screen: a RecyclerView lists cart products grouped by seller, and a footer holds
 * an ad image, a grid of recommended products and a list of sale-off items. onResume and
 * onHiddenChanged ask the presenter for the cart, and the presenter answers through
 * showShopCartList, which reapplies the adapter's earlier selections to the fresh data. Checkbox
 * changes request a price calculation, answered by showCaculatePrice. Deletes, quantity changes
 * and favorites go to the presenter, and their callbacks refetch the list and recompute the price.
 * Checkout stores the checked ids in productIds and disables the button until confirmCartSuccess
 * or confirmGoodsFailed.
 */
package com.dralabex.shihanbainian.modules.shopcart;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.BaseFragment;
import com.dralabex.shihanbainian.Config;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.goods.GoodsDetailActivity;
import com.dralabex.shihanbainian.modules.goods.ShopActivity;
import com.dralabex.shihanbainian.modules.order.ConfirmOrderActivity;
import com.dralabex.shihanbainian.modules.personal.beans.CartPriceBean;
import com.dralabex.shihanbainian.modules.shopcart.adapter.NoScrollListAdapter;
import com.dralabex.shihanbainian.modules.shopcart.adapter.ShopCartAdapter;
import com.dralabex.shihanbainian.modules.shopcart.beans.ConfirmCartBean;
import com.dralabex.shihanbainian.modules.shopcart.beans.RemoveCartBean;
import com.dralabex.shihanbainian.modules.shopcart.beans.ShopCartBean;
import com.dralabex.shihanbainian.modules.shopcart.beans.UpdateCartBean;
import com.dralabex.shihanbainian.modules.shopcart.contract.ShopCartContract;
import com.dralabex.shihanbainian.modules.shopcart.contract.ShopCartPresenter;
import com.dralabex.shihanbainian.modules.topics.ArtisanActivity;
import com.dralabex.shihanbainian.modules.topics.QualifyActivity;
import com.dralabex.shihanbainian.modules.topics.QualifyDetailActivity;
import com.dralabex.shihanbainian.utils.ScreenUtils;
import com.dralabex.shihanbainian.widget.NoScrollListView;
import com.umeng.analytics.MobclickAgent;

import java.util.Arrays;
import java.util.List;

public class ShopCartFragment extends BaseFragment<ShopCartPresenter> implements ShopCartContract.View {

    public static String TAG = "ShopCartFragment";

    @BindView(R.id.cb_check_all)
    CheckBox cbCheckAll;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_check_all)
    LinearLayout llCkeckAll;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    /**
     * Created in initOnlyOnce; showShopCartList and every callback that reads checked ids depend
     * on it existing first.
     */
    private ShopCartAdapter shopCartAdapter;
    private View footView;
    private View emptyView;
    /**
     * Footer views bound by initFoot; showShopCartList dereferences it on every refresh.
     */
    private ViewHolder holder;
    /**
     * Snapshot of the checked ids taken when checkout is tapped, later passed on to the order
     * screen in confirmCartSuccess.
     */
    String[] productIds;
    public static ShopCartFragment newInstance() {
        ShopCartFragment fragment = new ShopCartFragment();
        return fragment;
    }

    @Override
    protected View getRootView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_shopcart, null);
    }

    @Override
    protected void initOnlyOnce() {
        emptyView = View.inflate(mContext, R.layout.null_cart, null);
        shopCartAdapter = new ShopCartAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(shopCartAdapter);
        // The adapter reports user actions through this listener, and each action is forwarded to
        // the presenter.
        shopCartAdapter.setOnCheckChangeListerner(new ShopCartAdapter.OnCheckChangeListener() {
            @Override
            public void setAllCheckButton(boolean isAllCheck) {
                cbCheckAll.setChecked(isAllCheck);
                // With no checked products, no request is sent and the total and button label are
                // reset locally to zero and the plain label.
                if (shopCartAdapter.getCheckedProductIds() != null && shopCartAdapter.getCheckedProductIds().length > 0) {
                    // The progress dialog is dismissed by showCaculatePrice or failed.
                    pDialog.show();
                    mPresenter.calculateCartPrice(Config.CUSTOMER_ID,
                            shopCartAdapter.getCheckedProductIds());
                } else {
                    tvSum.setText("¥0.00");
                    tvConfirm.setText("结算");
                }

            }

            @Override
            public void deleteProduct(String id) {
                // No callback below dismisses the dialog directly after a delete;
                // removeCartSuccess and removeCartFailed request a new price, and
                // showCaculatePrice dismisses it.
                pDialog.show();
                mPresenter.deleteGoods(new String[]{id});
            }

            @Override
            public void updateProductNum(String id, String num) {
                pDialog.show();
                mPresenter.updateCart(id, num); }

            @Override
            public void addFavorite(String productId) {
                pDialog.show();
                // Once the favorite succeeds, showCollectSuccess deletes the product from the
                // cart, so it moves from the cart to the favorites.
                mPresenter.addFavorite(Config.CUSTOMER_ID, productId, "1");
            }
        });
        Bundle bundle = getArguments();
        // When the arguments carry from = "activity", the header bar is hidden.
        if (bundle != null)
            if ("activity".equals(bundle.getString("from")))
                rlHead.setVisibility(View.GONE);
        // The footer must exist before showShopCartList runs, because that method writes into
        // holder without a null check.
        initFoot();
        super.initOnlyOnce();
    }

    private void initFoot() {
        // There is one footer view for the fragment's lifetime, and each refresh rebinds its
        // contents rather than inflating it again.
        footView = View.inflate(mContext, R.layout.view_shop_cart_bottom, null);
        holder = new ViewHolder(footView);
        shopCartAdapter.addFooterView(footView);
    }

    @Override
    public void showShopCartList(ShopCartBean.DataBean data) {
        // The selection is read before setNewData replaces the adapter's data, so checked products
        // stay checked across refreshes.
        List<String> checkedIds = Arrays.asList(shopCartAdapter.getCheckedProductIds());
        // Only the first ad entry is used, and the footer image is hidden when there is none.
        if (data.getSh_adv() != null && data.getSh_adv().size() > 0 && data.getSh_adv().get(0) != null) {
            holder.ivAdv.setVisibility(View.VISIBLE);
            App.picasso.load(data.getSh_adv().get(0).getSh_image()).into(holder.ivAdv);
            holder.ivAdv.setOnClickListener(v -> goAnyWhere(data.getSh_adv().get(0).getSh_target(), data.getSh_adv().get(0).getSh_target_id(),
                    data.getSh_adv().get(0).getSh_share_image(), data.getSh_adv().get(0).getSh_name(),
                    data.getSh_adv().get(0).getSh_share_desc()));
        } else {
            holder.ivAdv.setVisibility(View.GONE);
        }
        if (data.getSh_sellers() != null) {
            for (ShopCartBean.DataBean.ShSellersBean sellersBean : data.getSh_sellers()) {
                List<ShopCartBean.DataBean.ShSellersBean.ShProductsBean> products = sellersBean.getSh_products();
                if (products != null) {
                    // A seller counts as checked only when every one of its products was
                    // previously checked. For example, with products A and B where only A was
                    // checked, A is re-checked and the seller stays unchecked. An empty product
                    // list leaves the seller checked.
                    boolean allCheck = true;
                    for (ShopCartBean.DataBean.ShSellersBean.ShProductsBean bean : products) {
                        if (checkedIds.contains(bean.getSh_id())) {
                            bean.setCheck(true);
                        } else {
                            if (allCheck)
                                allCheck = false;
                        }
                    }
                    sellersBean.setCheck(allCheck);
                }

            }
        }
        // With no sellers, the bottom bar with select-all, total and checkout is hidden.
        if (data.getSh_sellers() == null || data.getSh_sellers().size() == 0) {
            rlBottom.setVisibility(View.GONE);
        } else {
            rlBottom.setVisibility(View.VISIBLE);
        }
        shopCartAdapter.setNewData(data.getSh_sellers());
        shopCartAdapter.notifyDataSetChanged();
        if (data.getSh_rem_products() != null) {
            List<ShopCartBean.DataBean.ShRemProductsBean> remList = data.getSh_rem_products();
            // The grid is rebuilt from scratch on each refresh, and clearing it first prevents
            // duplicated cells.
            holder.goodsGridLayout.removeAllViews();
            int size = remList.size();
            for (int i = 0; i < size; i++) {
                final ShopCartBean.DataBean.ShRemProductsBean remd = remList.get(i);
                View view = View.inflate(mContext, R.layout.item_search_good, null);
                final ImageView imageView = view.findViewById(R.id.iv_goods);
                App.picasso.load(remList.get(i).getSh_image())
                        .resize(ScreenUtils.dp2px(100), ScreenUtils.dp2px(100))
                        .placeholder(R.mipmap.defaults).error(R.mipmap.defaults).into(imageView);
                // Each cell is half the screen width after subtracting 15dp. For example, a 1080px
                // screen at density 3 gives (1080 - 45) / 2 = 517px, using integer division.
                GridLayout.LayoutParams params = new GridLayout.LayoutParams(new ViewGroup.LayoutParams((ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(15)) / 2, ViewGroup.LayoutParams.WRAP_CONTENT));
                // Even indexes are aligned left and odd indexes right, so consecutive items sit
                // side by side.
                switch (i % 2) {
                    case 0:
                        params.setGravity(Gravity.LEFT);
                        break;
                    case 1:
                        params.setGravity(Gravity.RIGHT);
                        break;
                }
                params.bottomMargin = ScreenUtils.dp2px(5);
                final TextView tvTitle = view.findViewById(R.id.tv_title);
                final TextView tvSubTitle = view.findViewById(R.id.tv_sub_title);
                final TextView tvPrice = view.findViewById(R.id.tv_price);
                final TextView tvPriceOlder = view.findViewById(R.id.tv_price_older);
                final ImageView ivActivity = view.findViewById(R.id.iv_activity);
                LinearLayout llUser = view.findViewById(R.id.ll_user);
                LinearLayout ll_commission = view.findViewById(R.id.ll_commission);
                TextView tv_show_price = view.findViewById(R.id.tv_show_price);
                TextView tv_commission = view.findViewById(R.id.tv_commission);
                // A commission of zero shows the plain user layout, and any other value shows the
                // price and "赚" plus the commission. A null or non-numeric commission string
                // throws here.
                if (0d == Double.valueOf(remd.getSh_partner_commission())) {
                    llUser.setVisibility(View.VISIBLE);
                    ll_commission.setVisibility(View.GONE);
                } else {
                    tv_show_price.setText("¥" + remd.getSh_show_price());
                    tv_commission.setText("赚" + remd.getSh_partner_commission());
                    llUser.setVisibility(View.GONE);
                    ll_commission.setVisibility(View.VISIBLE);
                }
                final ImageView ivNew = view.findViewById(R.id.iv_new);
                final ImageView ivShouqing = view.findViewById(R.id.iv_shouqing);
                // The ivShouqing badge appears only when the in-stock value is exactly "0", and
                // the new badge only when is_new is exactly "1".
                if ("0".equals(remd.getSh_in_stock()))
                    ivShouqing.setVisibility(View.VISIBLE);
                else
                    ivShouqing.setVisibility(View.GONE);
                if ("1".equals(remd.getSh_is_new()))
                    ivNew.setVisibility(View.VISIBLE);
                else
                    ivNew.setVisibility(View.GONE);
                tvTitle.setText(remd.getSh_name());
                tvSubTitle.setText(remd.getSh_subname());
                tvPrice.setText("¥" + remd.getSh_show_price());
                // The struck-through old price shows only when it is present and numerically
                // different from the show price, so "99.00" against "99" stays hidden. INVISIBLE
                // keeps its space so the layout does not shift.
                if (!TextUtils.isEmpty(remd.getSh_line_price())
                        && Double.valueOf(remd.getSh_line_price()).doubleValue() != Double.valueOf(remd.getSh_show_price()).doubleValue()) {
                    tvPriceOlder.setVisibility(View.VISIBLE);
                    tvPriceOlder.setText("¥" + remd.getSh_line_price());
                } else {
                    tvPriceOlder.setVisibility(View.INVISIBLE);
                }
                tvPriceOlder.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);// 设置中划线并加清晰
                // The label icon is shown only when both of its dimensions are given. They are
                // halved before dp conversion, so a height of "40" becomes 20dp. Non-integer
                // dimensions throw in Integer.valueOf.
                if (remd.getSh_label() != null
                        && !TextUtils.isEmpty(remd.getSh_label().getSh_icon_height())
                        && !TextUtils.isEmpty(remd.getSh_label().getSh_icon_width())) {
                    App.picasso.load(remd.getSh_label().getSh_icon()).fit().into(ivActivity);
                    ivActivity.setVisibility(View.VISIBLE);
                    final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivActivity.getLayoutParams();
                    layoutParams.height = ScreenUtils.dp2px(Integer.valueOf(remd.getSh_label().getSh_icon_height()) / 2);
                    layoutParams.width = ScreenUtils.dp2px(Integer.valueOf(remd.getSh_label().getSh_icon_width()) / 2);
                    String sh_location = remd.getSh_label().getSh_location();
                    // A null location throws in this string switch. Unknown values add no rule,
                    // which leaves the icon at the layout's default position.
                    switch (sh_location) {
                        case "left_top":
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                            break;
                        case "left_bottom":
                            layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.iv_goods);
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                            layoutParams.setMargins(ScreenUtils.dp2px(7), 0, 0, ScreenUtils.dp2px(7));
                            break;
                        case "right_top":
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            break;
                        case "right_bottom":
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.iv_goods);
                            layoutParams.setMargins(0, 0, ScreenUtils.dp2px(7), ScreenUtils.dp2px(7));
                            break;
                    }
                    ivActivity.setLayoutParams(layoutParams);
                }
                view.setLayoutParams(params);
                // Tapping a recommended cell opens its product detail with the product id.
                view.setOnClickListener(v ->
                        startActivitryWithBundle(GoodsDetailActivity.class, new String[][]{{"id", remd.getSh_id()}}));
                holder.goodsGridLayout.addView(view);
            }  // end for
        }
        final List<ShopCartBean.ShSaleOffBean> shSaleOff = data.getSh_sale_off();
        // When there are no sale-off items, an adapter is still set so stale rows from the
        // previous refresh are replaced. The empty-cart view appears only when the seller list is
        // empty as well.
        if (shSaleOff == null || shSaleOff.size() == 0) {
            holder.rlUseless.setVisibility(View.GONE);
            holder.noScrollList.setAdapter(new NoScrollListAdapter(mContext, shSaleOff));
            if (data.getSh_sellers() == null || data.getSh_sellers().size() == 0)
                holder.ll_empty.setVisibility(View.VISIBLE);
            else
                holder.ll_empty.setVisibility(View.GONE);
        } else {
            holder.ll_empty.setVisibility(View.GONE);
            holder.rlUseless.setVisibility(View.VISIBLE);
            holder.noScrollList.setAdapter(new NoScrollListAdapter(mContext, shSaleOff));
            holder.tvClearUseless.setOnClickListener(v -> {
                // The ids are collected when the button is tapped, from the list captured by this
                // refresh, and all of them are deleted in one request.
                String[] ids = new String[shSaleOff.size()];
                for (int i = 0; i < shSaleOff.size(); i++) {
                    ids[i] = shSaleOff.get(i).getSh_id();
                }
                mPresenter.deleteGoods(ids);
            });
        }
    }

    /**
     * Routes an ad tap by its target value: fixed keywords open specific screens, "video" does
     * nothing, and any other non-empty target is opened in QualifyDetailActivity as a url with the
     * share image, title and description. An empty or null target is ignored.
     */
    private void goAnyWhere(String target, String targetId, String shareImage, String name, String shareDesc) {
        if (TextUtils.isEmpty(target))
            return;
        switch (target) {
            case "process":
                startActivity(new Intent(mContext, ArtisanActivity.class));
                break;
            case "quality":
                startActivity(new Intent(mContext, QualifyActivity.class));
                break;
            case "product":
                startActivitryWithBundle(GoodsDetailActivity.class, new String[][]{{"id", targetId}});
                break;
            case "video":
                break;
            case "seller":
                startActivitryWithBundle(ShopActivity.class, new String[][]{{"seller_id", targetId}});
                break;
            default:
                startActivitryWithBundle(QualifyDetailActivity.class,
                        new String[][]{{"url", target}, {"share_image", shareImage}, {"title", name}, {"desc", shareDesc}});
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Coming back into view reloads the cart and jumps to the top, the same as onResume does.
        if (!hidden) {
            mPresenter.getShopCartList(Config.CUSTOMER_ID, Config.TOKEN);
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onResume() {
        // Records a page event with the Umeng analytics SDK before reloading the cart.
        MobclickAgent.onEvent(mContext, "page_cart");
        mPresenter.getShopCartList(Config.CUSTOMER_ID, Config.TOKEN);
        recyclerView.scrollToPosition(0);
        super.onResume();
    }

    @Override
    public void showCaculatePrice(CartPriceBean.DataBean data) {
        pDialog.dismiss();
        // An empty total falls back to "¥0.00".
        if (!TextUtils.isEmpty(data.getSh_products_pay_total())) {
            tvSum.setText("¥" + data.getSh_products_pay_total());
        } else {
            tvSum.setText("¥0.00");
        }
        // A positive count is appended to the button label, so "3" gives "结算(3)". A non-numeric
        // count throws in Integer.valueOf.
        if (!TextUtils.isEmpty(data.getSh_product_count()) && Integer.valueOf(data.getSh_product_count()) > 0) {
            tvConfirm.setText("结算(" + data.getSh_product_count() + ")");
        } else {
            tvConfirm.setText("结算");
        }
    }

    @Override
    public void confirmCartSuccess(ConfirmCartBean.DataBean data) {
        // Re-enables the checkout button that onClick disabled, then opens the order screen with
        // the server's confirmation data, the "fromcart" type and the ids captured at click time.
        tvConfirm.setClickable(true);
        Intent intent = new Intent(mContext, ConfirmOrderActivity.class);
        intent.putExtra("confirm_info", data);
        intent.putExtra("type", "fromcart");
        intent.putExtra("productIds", productIds);
        startActivity(intent);
        tvConfirm.setText("结算");
    }

    @Override
    public void confirmGoodsFailed(String msg) {
        // Re-enables checkout so the user can retry.
        tvConfirm.setClickable(true);
        showToast(msg);
    }

    @Override
    public void removeCartSuccess(RemoveCartBean.DataBean data) {
        // Refetches the list and price after a delete, whether it came from the trash action, the
        // sale-off clear button or a completed favorite.
        mPresenter.getShopCartList(Config.CUSTOMER_ID, Config.TOKEN);
        mPresenter.calculateCartPrice(Config.CUSTOMER_ID, shopCartAdapter.getCheckedProductIds());
    }

    @Override
    public void removeCartFailed() {
        showToast("删除失败");
        mPresenter.getShopCartList(Config.CUSTOMER_ID, Config.TOKEN);
        mPresenter.calculateCartPrice(Config.CUSTOMER_ID, shopCartAdapter.getCheckedProductIds());
    }

    @Override
    public void updateCartSuccess(UpdateCartBean.DataBean data) {
        // Success and failure both resync with the server, so the displayed quantity and total
        // match the stored cart either way.
        mPresenter.getShopCartList(Config.CUSTOMER_ID, Config.TOKEN);
        mPresenter.calculateCartPrice(Config.CUSTOMER_ID, shopCartAdapter.getCheckedProductIds());
    }

    @Override
    public void updateCartFailed() {
        mPresenter.getShopCartList(Config.CUSTOMER_ID, Config.TOKEN);
        mPresenter.calculateCartPrice(Config.CUSTOMER_ID, shopCartAdapter.getCheckedProductIds());
    }

    @Override
    public void showCollectSuccess(String productId) {
        pDialog.dismiss();
        // The favorited product is then removed from the cart, which runs the removeCart
        // callbacks.
        mPresenter.deleteGoods(new String[]{productId});
    }

    @Override
    public void failed(String msg) {
        // This is the shared error path, and it closes any progress dialog left open.
        pDialog.dismiss();
        showToast(msg);
    }

    /**
     * Holds the footer's views; the ButterKnife binding fills these fields from the inflated
     * footer.
     */
    static class ViewHolder {
        @BindView(R.id.tv_clear_useless)
        TextView tvClearUseless;
        @BindView(R.id.noScrollList)
        NoScrollListView noScrollList;
        @BindView(R.id.tv_foot)
        TextView tvFoot;
        @BindView(R.id.goodsGridLayout)
        GridLayout goodsGridLayout;
        @BindView(R.id.rl_useless)
        RelativeLayout rlUseless;
        @BindView(R.id.ll_empty)
        LinearLayout ll_empty;
        @BindView(R.id.iv_adv)
        ImageView ivAdv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @OnClick({R.id.tv_confirm, R.id.ll_check_all})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_check_all:
                // setAllCheck toggles the selection inside the adapter, and the checkbox is then
                // synced from the adapter's isAllCheck rather than toggled itself. Unlike the
                // listener path, no progress dialog is shown here.
                shopCartAdapter.setAllCheck();
                cbCheckAll.setChecked(shopCartAdapter.isAllCheck);
                if (shopCartAdapter.getCheckedProductIds() != null && shopCartAdapter.getCheckedProductIds().length > 0) {
                    mPresenter.calculateCartPrice(Config.CUSTOMER_ID,
                            shopCartAdapter.getCheckedProductIds());
                } else {
                    tvSum.setText("¥0.00");
                    tvConfirm.setText("结算");
                }
                break;
            case R.id.tv_confirm:
                MobclickAgent.onEvent(mContext, "click_confirm_order");
                productIds = shopCartAdapter.getCheckedProductIds();
                if (productIds != null && productIds.length > 0) {
                    // The button stays disabled until confirmCartSuccess or confirmGoodsFailed,
                    // which blocks duplicate checkout requests.
                    tvConfirm.setClickable(false);
                    mPresenter.confirmGoods(Config.CUSTOMER_ID, "", productIds);
                } else {
                    showToast("请至少购买一件哦");
                }
                break;
        }
    }
}
