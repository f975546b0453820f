/*
 * Drives the shopping-cart screen: a RecyclerView of shops, each listing its goods rows, plus a
 * bottom bar with an all-select box, a total price and one button that either checks out or
 * deletes. The button's Boolean tag is the mode flag (true for checkout, false for editing), and
 * convert, setShopChecked and getSelectCartCount read it to decide which goods count and which
 * controls show. Checkbox clicks update the beans' check flags and then call getSelectCartCount,
 * which rebuilds the selection fields (cartids, selectcount, liscart) that the checkout, delete
 * and price requests send. Quantity and SKU changes queue in mapCart until getCartEdit posts them,
 * and getCartList loads pages, moves status 2 goods into a footer and drops them from the shop
 * list.
 */
package com.dralabex.shihanbainian.adapter;

import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.activity.BaseActivity;
import com.dralabex.shihanbainian.activity.order.DetermineOrderActivity;
import com.dralabex.shihanbainian.modules.goods.GoodsDetailActivity;
import com.dralabex.shihanbainian.modules.goods.ShopActivity;
import com.dralabex.shihanbainian.apihttputils.IOAuthReturnCallBack;
import com.dralabex.shihanbainian.dataModle.CartShopping;
import com.dralabex.shihanbainian.dataModle.Goods;
import com.dralabex.shihanbainian.dataModle.PageModel;
import com.dralabex.shihanbainian.dataModle.ShopCartTotalPrice;
import com.dralabex.shihanbainian.dataModle.SingleModle;
import com.dralabex.shihanbainian.dataModle.Sku;
import com.dralabex.shihanbainian.function_business.ActivityHandle;
import com.dralabex.shihanbainian.function_business.PromptMessgDialog;
import com.dralabex.shihanbainian.function_business.SquBodyPopup;
import com.dralabex.shihanbainian.Config;
import com.dralabex.shihanbainian.tools.NewSpaceItemDecoration;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Each adapter item is a shop (CartShopping); its goods (CartBean) are inflated by hand into a
 * LinearLayout inside the shop's row rather than being adapter items, so any goods change is shown
 * through notifyDataSetChanged on the whole list.
 */
public class ShopCartAdapter extends BaseQuickAdapter<CartShopping, BaseViewHolder> {


    BaseActivity context;
    RecyclerView recyView;
    Button butSuan;
    TextView txtBadyprices;
    CheckBox checkBox;
    SwipeRefreshLayout swipeRefresh;
    /**
     * Holds the PageModel used for paging; InitRecyView gives it an empty PageModel before the
     * refresh and load-more listeners can call its page methods.
     */
    public SingleModle<PageModel<CartShopping>> singleModle = null;
    DecimalFormat df = new DecimalFormat("######0.00");
    /**
     * Goods selected by the last getSelectCartCount pass; each pass clears it before refilling it.
     */
    List<CartShopping.CartBean> liscart = new ArrayList<>();
    /**
     * Pending quantity and SKU edits keyed by cart id, each an inner map with the string keys
     * cartid, port and count. A goods edited twice overwrites its own entry, so getCartEdit sends
     * each cart id once.
     */
    Map<Integer, Map<String, String>> mapCart = new HashMap<>();
    /**
     * Passed as the second entry of the cart-list request parameters.
     */
    String order = "1";
    /**
     * Comma-joined cart ids without a leading comma, e.g. 7,9. Both getSelectCartCount and
     * getDeleteData write it, and the checkout, delete and move-to-favorites actions read it.
     */
    String cartids = "";
    int selectcount = 0;
    /**
     * Sum of price times count over the selection, computed locally; the price shown on screen
     * comes from the server request instead.
     */
    double zprice = 0;
    private RelativeLayout rlSum;
    TextView txtEdit;
    private View footview;
    /**
     * Status 2 goods shown in the footer, with their cart ids kept in cartidList at the same
     * positions. getCartList clears both before each successful load, since setFootView only
     * appends.
     */
    private List<CartShopping.CartBean> listFoot;
    private List<Integer> cartidList = new ArrayList<>();
    private boolean lessStock;

    public ShopCartAdapter(BaseActivity context) {
        super(R.layout.item_shop_cart, new ArrayList<CartShopping>());
        this.context = context;
    }

    /**
     * Fields are assigned before InitRecyView because it calls methods on recyView and
     * swipeRefresh and reads context resources.
     */
    public ShopCartAdapter(RecyclerView recyView, SwipeRefreshLayout swipeRefresh,
                           View linView, BaseActivity context, TextView txtEdit, View footview) {
        this(context);
        this.recyView = recyView;
        this.context = context;
        this.swipeRefresh = swipeRefresh;
        this.txtEdit = txtEdit;
        this.footview=footview;
        listFoot=new ArrayList<>();
        InitRecyView(linView);
    }

    /**
     * Wires the bottom bar and list from linView: it finds the settle button, all-select box,
     * price text and sum row, attaches this adapter with a vertical layout and spacing decoration,
     * and registers refresh and load-more listeners that both go through getCartList.
     */
    public void InitRecyView(View linView) {
        butSuan = (Button) linView.findViewById(R.id.btn_settle_charge);
        butSuan.setBackgroundColor(context.getResources().getColor(R.color.mainRed));
        checkBox = (CheckBox) linView.findViewById(R.id.cb_gouxuan_all_select);
        txtBadyprices = (TextView) linView.findViewById(R.id.txt_badyprices);
        rlSum = (RelativeLayout) linView.findViewById(R.id.rl_sum);
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passing the box state forces every shop and counted goods to that state before
                // recounting; in checkout mode only goods within stock are forced.
                getSelectCartCount(checkBox.isChecked());
            }
        });
        // Starts in checkout mode. The tag must hold a Boolean before the adapter is attached,
        // since convert and getSelectCartCount cast it without a check.
        butSuan.setTag(true);
        butSuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With nothing selected a toast is shown. Otherwise checkout mode opens the order
                // screen with cartids, and edit mode asks for confirmation before getCartDelete
                // sends the same cartids.
                if (selectcount == 0) {
                    context.setToastShow("请选择商品");
                } else {
                    boolean bo = (boolean) view.getTag();
                    if (bo) {
                        context.setIntents(DetermineOrderActivity.class, cartids);
                    } else {
                        final PromptMessgDialog pmd = new PromptMessgDialog(context, "亲，真的要删除嘛~（*—*）");
                        pmd.setOnPromptMessgListener(new PromptMessgDialog.PromptMessgListener() {
                            @Override
                            public void OnBouttonOne(Button but1) {
                                getCartDelete();
                            }

                            @Override
                            public void OnBouttonTwo(Button but2) {
                                pmd.dismiss();
                            }
                        }).show();
                    }
                }
            }
        });

        singleModle = new SingleModle<PageModel<CartShopping>>();
        LinearLayoutManager mgr = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyView.setLayoutManager(mgr);
        recyView.addItemDecoration(new NewSpaceItemDecoration((int) context.getResources().getDimension(R.dimen.dimen_10_dip), 0, 0, 0));
        openLoadAnimation();


        // The empty PageModel must exist before the refresh and load-more listeners below can call
        // its paging methods.
        singleModle.setData(new PageModel<CartShopping>());
        setEnableLoadMore(true);
        recyView.setAdapter(this);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh resets paging, reloads, clears every check flag and resets the shown
                // total; when the reload's data arrives, getCartList recounts once more.
                singleModle.getData().getRefreshPage();
                getCartList();
                getSelectCartCount(false);
                txtBadyprices.setText("¥0.00");

            }
        });

        setOnLoadMoreListener(new RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more advances the page before the request, and getCartList steps it back if
                // the request fails.
                singleModle.getData().getNextPage();
                getCartList();
            }
        }, recyView);
    }

    /**
     * Appends every status 2 goods of the given shops to listFoot and its cart id to cartidList,
     * then rebuilds the footer container with one inflated row per entry. With no entries the
     * footer is removed instead. Callers must clear both lists first, or earlier entries would be
     * listed again.
     */
    public void setFootView(List<CartShopping> data) {
        Log.e("脚布局", "==");

        for (int i = 0; i < data.size(); i++) {
            CartShopping cartShopping = data.get(i);
            List<CartShopping.CartBean> cart = cartShopping.getCart();
            for (int j = 0; j < cart.size(); j++) {
                if (cart.get(j).getStatus() == 2) {
                    listFoot.add(cart.get(j));
                    cartidList.add(cart.get(j).getCartid());
                    Log.e("listFoot",""+listFoot.size());
                    Log.e("cartidList",""+cartidList.size());
                }
            }
        }
        LinearLayout ll_goods_container_foot = (LinearLayout) footview.findViewById(R.id.ll_goods_container_foot);
        if (listFoot.size()>0&& listFoot!= null){

            ll_goods_container_foot.removeAllViews();
            for (int i = 0; i < listFoot.size(); i++) {

                View view = LayoutInflater.from(context).inflate(R.layout.item_shop_cart_shixiao_goods, null);
                ImageView image = (ImageView) view.findViewById(R.id.image);
                TextView txt_badycolorsize = (TextView) view.findViewById(R.id.txt_badycolorsize);
                TextView txt_badyprice = (TextView) view.findViewById(R.id.txt_badyprice);
                TextView txt_badycount = (TextView) view.findViewById(R.id.txt_badycount);



                if (listFoot.get(i).getImages() != null && listFoot.get(i).getImages().size() >= 1) {
                    App.picasso.load((String) listFoot.get(i).getImages().get(0)).error(R.mipmap.defaults).placeholder(R.mipmap.defaults).into(image);
                }

                txt_badycolorsize.setText(ActivityHandle.getGoodsProp(listFoot.get(i).getPropkey(), listFoot.get(i).getPort()));
                txt_badyprice.setText(df.format(listFoot.get(i).getPrice()));
                txt_badycount.setText("×" + listFoot.get(i).getCount());

                // finalI fixes the index for the click listener; the listener reads listFoot when
                // it is clicked, so it opens whatever goods sits at that index then.
                int finalI = i;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        context.setIntents(GoodsDetailActivity.class,""+ listFoot.get(finalI).getGoodsid());

                    }
                });

                ll_goods_container_foot.addView(view);

            }
        } else {
            removeFooterView(footview);
        }

        // Clear removes the footer at once and deletes every collected status 2 goods, without a
        // confirmation dialog.
        footview.findViewById(R.id.tv_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFooterView(footview);
                getDeleteData();
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Joins cartidList into cartids and sends it as a delete request; for example, [4, 8] gives
     * ,4,8 and then 4,8. On success it posts the cart and count events and runs getComplete, which
     * leaves edit mode and recounts, overwriting cartids again.
     */
    private void getDeleteData() {
        cartids="";
        for (int i=0;i<cartidList.size();i++){
            cartids+=","+ cartidList.get(i);
        }
        // The length check keeps substring from running on an empty string when cartidList is
        // empty.
        if (cartids.length() > 1) {
            cartids = cartids.substring(1);
        }
        // 调接口 删除
        context.getApiData().ShowDialog("正在删除购物车失效商品...");

        context.getApiData().getCartDelete(new IOAuthReturnCallBack() {
            @Override
            public void onSuccess(String result, Gson gson) {
                // The refresh spinner is stopped whether the server reports an error or not.
                swipeRefresh.setRefreshing(false);
                SingleModle single = gson.fromJson(result, SingleModle.class);
                if (single.isError())
                    context.setToastShow(single.getError());
                else {
                    EventBus.getDefault().post(Config.Cart_Succeed);
                    EventBus.getDefault().post(Config.Count_Succeed);
                    getComplete();
                }
            }
        }, cartids);
    }


    /**
     * Binds one shop row: shop name, shop check box, a link to the shop page, and then the goods
     * list inside ll_goods_container rebuilt from item.getCart(). Goods views are plain inflated
     * layouts bound through the inner ViewHolder. Their look depends on the mode tag and on
     * whether the goods' count exceeds its stock.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, CartShopping item) {
        baseViewHolder.setText(R.id.tv_shop_name,item.getShopname());

        final CheckBox cb = (CheckBox) baseViewHolder.getView(R.id.cb_gouxuan);
        cb.setChecked(item.isShopCheck());
        cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The shop box sets the shop flag first, then setShopChecked pushes the same state
                // to the shop's goods.
                item.setIsShopCheck(cb.isChecked());
                setShopChecked(cb.isChecked(), item);
            }
        });


        baseViewHolder.getView(R.id.rl_shop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.setIntents(ShopActivity.class,""+item.getShopid());
            }
        });

        int cartsize = item.getCart().size();
        LinearLayout linearLayout = baseViewHolder.getView(R.id.ll_goods_container);
        if (linearLayout.getChildCount() > cartsize) {
            linearLayout.removeViews(cartsize, linearLayout.getChildCount() - cartsize);
        }
        // Because the container is emptied here, getChildAt(i) finds no child during the loop, so
        // each goods row is inflated, bound and appended anew on every bind.
        linearLayout.removeAllViews();
        for (int i = 0; i < cartsize; i++) {

            final CartShopping.CartBean goodsBean = item.getCart().get(i);
            View view = linearLayout.getChildAt(i);
            final ViewHolder vh;
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.item_shop_cart_goods, null);
                vh = new ViewHolder(view);
                view.setTag(vh);
                linearLayout.addView(view);
            } else {
                vh = (ViewHolder) view.getTag();
            }

            // In checkout mode a row tap opens the goods detail and the quantity stepper is
            // hidden. In edit mode row taps do nothing, the stepper shows and the ×count label is
            // hidden.
            boolean bo = (boolean) butSuan.getTag();

            if (bo) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.setIntents(GoodsDetailActivity.class,""+ goodsBean.getGoodsid());
                    }
                });

                vh.rlJiaAndJian.setVisibility(View.GONE);
            } else {

                view.setOnClickListener(null);

                vh.rlJiaAndJian.setVisibility(View.VISIBLE);
                vh.txtBadycount.setVisibility(View.GONE);
            }

            if (goodsBean != null) {
                vh.ivRadio.setChecked(goodsBean.isShopCheck());
                vh.ivRadio.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A goods click stores the new flag on the bean, and setCommdityChecked
                        // then works out the shop flag from all of its goods.
                        boolean bol = ((CheckBox) view).isChecked();
                        goodsBean.setIsShopCheck(bol);
                        setCommdityChecked(item);
                    }
                });

                vh.txtBadytitle.setText(goodsBean.getTitle());

                // Goods asking for more than the stock. In checkout mode the real box is hidden
                // and a non-clickable ivRadio2 appears with the stock label, so the goods cannot
                // be selected. In edit mode the real box and stepper return, so it can still be
                // chosen for deletion or reduced. Example: count 5 with stock 3 takes this branch;
                // count 3 with stock 3 does not.
                if (goodsBean.getCount() > goodsBean.getStock()) {

                    if ((boolean) butSuan.getTag()) {

                        vh.txtBadycount.setText("库存不足");
                        vh.txtBadycount.setBackgroundResource(R.mipmap.kucun);
                        vh.txtBadycount.setVisibility(View.VISIBLE);
                        vh.ivRadio.setVisibility(View.GONE);
                        vh.ivRadio2.setVisibility(View.VISIBLE);
                        vh.rlJiaAndJian.setVisibility(View.GONE);
                        vh.ivRadio2.setClickable(false);


                    }else {

                        vh.txtBadycount.setText("库存不足");
                        vh.txtBadycount.setBackgroundResource(R.mipmap.kucun);
                        vh.txtBadycount.setVisibility(View.GONE);
                        vh.ivRadio.setVisibility(View.VISIBLE);
                        vh.ivRadio2.setVisibility(View.INVISIBLE);
                        vh.rlJiaAndJian.setVisibility(View.VISIBLE);
                        vh.ivRadio2.setClickable(false);


                    }
                } else {
                    // Within stock the real box shows and the label reads the count, e.g. ×2 for a
                    // count of 2.
                    vh.ivRadio.setVisibility(View.VISIBLE);
                    vh.ivRadio2.setVisibility(View.GONE);
                    vh.txtBadycount.setText("×" + goodsBean.getCount());
                }


                // The price is formatted with two decimals, so 12.5 shows as 12.50.
                vh.txtBadyprice.setText(df.format((double) goodsBean.getPrice()));
                String sku = ActivityHandle.getGoodsProp(goodsBean.getPropkey(), goodsBean.getPort());
                vh.txtBadycolorsize.setText(sku);
                vh.txtSkucount.setText(goodsBean.getCount() + "");

                if (goodsBean.getImages() != null && goodsBean.getImages().size() >= 1) {
                    App.picasso.load((String) goodsBean.getImages().get(0)).error(R.mipmap.defaults).placeholder(R.mipmap.defaults).into(vh.imgBadys);
                }
                getAddCount(vh, goodsBean);
            }

        }
        baseViewHolder.itemView.setTag(item);
    }


    /**
     * Wires the plus and minus buttons and the count watcher of one goods row to its bean. Each
     * click changes the bean's count, shows it in txtSkucount and records the change in mapCart
     * through setCartData. Nothing is sent to the server until getCartEdit runs.
     */
    private void getAddCount(final ViewHolder vh, final CartShopping.CartBean goodsBean) {
        vh.ivJiaCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plus raises the count and clamps it to the stock, and reaching the stock also
                // shows a toast. Example: with stock 3, count 2 becomes 3, which equals the stock,
                // so it stays 3 and the toast appears.
                goodsBean.setCount(goodsBean.getCount() + 1);
                if (goodsBean.getCount() >= goodsBean.getStock()) {
                    goodsBean.setCount(goodsBean.getStock());
                    context.setToastShow("库存不足啦！");
                }
                vh.txtSkucount.setText(goodsBean.getCount() + "");
                setCartData(goodsBean);
            }
        });

        vh.ivJianCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Minus never goes below 1. At 1 the text is not set again, so the watcher does
                // not run, but the edit is still recorded.
                if (goodsBean.getCount() <= 1) {
                    goodsBean.setCount(1);
                } else {
                    goodsBean.setCount(goodsBean.getCount() - 1);
                    vh.txtSkucount.setText(goodsBean.getCount() + "");
                }
                setCartData(goodsBean);
            }
        });

        // The watcher reads the bean, not the typed text. Any text change greys and disables minus
        // when the count is 1 or less, and greys and disables plus once the count reaches the
        // stock. Example: count 1 with stock 4 leaves minus disabled and plus enabled.
        vh.txtSkucount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if (goodsBean.getCount() <= 1) {
                    vh.ivJianCount.setEnabled(false);
                    vh.ivJianCount.setImageResource(R.mipmap.jian_ccc);
                    vh.ivJianCount.setBackgroundResource(R.drawable.rectangle_no_radius_ccc_kuang);
                } else {
                    vh.ivJianCount.setEnabled(true);
                    vh.txtSkucount.setBackgroundResource(R.drawable.rectangle_no_radius_999_kuang);
                    vh.ivJianCount.setImageResource(R.mipmap.jian_999);
                    vh.ivJianCount.setBackgroundResource(R.drawable.rectangle_no_radius_999_kuang);
                }
                if (goodsBean.getCount() < goodsBean.getStock()) {
                    vh.ivJiaCount.setEnabled(true);
                    vh.txtSkucount.setBackgroundResource(R.drawable.rectangle_no_radius_999_kuang);
                    vh.ivJiaCount.setImageResource(R.mipmap.plus_999);
                    vh.ivJiaCount.setBackgroundResource(R.drawable.rectangle_no_radius_999_kuang);
                } else if (goodsBean.getCount() >= goodsBean.getStock()) {
                    vh.ivJiaCount.setEnabled(false);
                    vh.ivJiaCount.setImageResource(R.mipmap.plus_ccc);
                    vh.ivJiaCount.setBackgroundResource(R.drawable.rectangle_no_radius_ccc_kuang);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * Holds the views of one goods row; the constructor binds all annotated fields at once.
     * ivRadio2 replaces ivRadio on screen when an over-stock goods must not be selectable.
     */
    class ViewHolder {
        @BindView(R.id.image)
        ImageView imgBadys;
        @BindView(R.id.txt_badytitle)
        TextView txtBadytitle;
        @BindView(R.id.txt_badycolorsize)
        TextView txtBadycolorsize;
        @BindView(R.id.txt_badyprice)
        TextView txtBadyprice;
        @BindView(R.id.txt_badycount)
        TextView txtBadycount;
        @BindView(R.id.cb_gouxuan_goods)
        CheckBox ivRadio;
        @BindView(R.id.cb_gouxuan_goods2)
        CheckBox ivRadio2;
        @BindView(R.id.iv_jian)
        ImageView ivJianCount;
        @BindView(R.id.iv_jia)
        ImageView ivJiaCount;
        @BindView(R.id.txt_skucount)
        TextView txtSkucount;
        @BindView(R.id.rl_jia_and_jian)
        RelativeLayout rlJiaAndJian;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The shop is checked only when every one of its goods is checked; for example, 2 of 3 checked
     * leaves it unchecked, and an empty cart gives 0 == 0 and checks it. The method then recounts
     * without forcing any state.
     */
    private void setCommdityChecked(CartShopping item) {
        int shopcount = 0;
        for (CartShopping.CartBean goodsBean : item.getCart()) {
            if (goodsBean.isShopCheck()) {
                shopcount++;
            }
        }
        if (shopcount == item.getCart().size()) {
            item.setIsShopCheck(true);
        } else {
            item.setIsShopCheck(false);
        }
        getSelectCartCount();
    }


    /**
     * Copies the shop box state to the shop's goods. In checkout mode, goods whose count exceeds
     * the stock keep their own flag, which matches the rows where their box is hidden.
     */
    private void setShopChecked(boolean bol, CartShopping item) {

        for (CartShopping.CartBean goodsBean : item.getCart()) {
            if (!(boolean) butSuan.getTag()) {

                goodsBean.setIsShopCheck(bol);
            } else {
                if (goodsBean.getCount() <= goodsBean.getStock()) {
                    goodsBean.setIsShopCheck(bol);
                }
            }
        }
        getSelectCartCount();
    }


    /**
     * Recomputes the selection from scratch over all shops. With one argument it first forces
     * every shop and every counted goods to that state; with none it only counts. In edit mode
     * every goods is counted, but in checkout mode only goods within stock are. Example: selected
     * goods 7 (12.5 × 2) and 9 (3.0 × 1) give cartids 7,9, a selectcount of 2 and a zprice of
     * 28.0.
     */
    private void getSelectCartCount(boolean... bol) {
        int count = 0;
        selectcount = 0;
        zprice = 0;
        cartids = "";
        liscart.clear();
        Log.e("data", getData().size() + ";" + getData().toString());
        for (CartShopping item : getData()) {
            if (bol.length == 1) {
                item.setIsShopCheck(bol[0]);
            }
            for (CartShopping.CartBean goodsBean : item.getCart()) {
                if (!(boolean) butSuan.getTag()) {

                    if (bol.length == 1) {
                        goodsBean.setIsShopCheck(bol[0]);
                    }
                    count++;
                    if (goodsBean.isShopCheck()) {
                        cartids += "," + goodsBean.getCartid();
                        selectcount++;
                        zprice += goodsBean.getPrice() * goodsBean.getCount();
                        liscart.add(goodsBean);
                    }
                } else {

                    if (goodsBean.getCount() <= goodsBean.getStock()) {
                        if (bol.length == 1) {
                            goodsBean.setIsShopCheck(bol[0]);
                        }
                        count++;
                        if (goodsBean.isShopCheck()) {
                            cartids += "," + goodsBean.getCartid();
                            selectcount++;
                            zprice += goodsBean.getPrice() * goodsBean.getCount();
                            liscart.add(goodsBean);
                        }
                    }
                }
            }
        }
        // The button label shows the selected count in both modes. The all-select box is ticked
        // only when every counted goods is selected and at least one goods was counted.
        if ((boolean) butSuan.getTag())
            butSuan.setText("结算(" + selectcount + ")");
        else
            butSuan.setText("删除(" + selectcount + ")");
        if (count == selectcount && count > 0)
            checkBox.setChecked(true);
        else
            checkBox.setChecked(false);

        // Redraws the rows because the call above may have forced new check flags onto the beans.
        notifyDataSetChanged();

        if (cartids.length() > 1) {
            cartids = cartids.substring(1);
        }
        // Only checkout mode asks the server for the total. An empty selection shows the zero
        // price in either mode without any request.
        if ((boolean) butSuan.getTag())
        getShopCartSelectTotalPrice(cartids);
        if (TextUtils.isEmpty(cartids))
            txtBadyprices.setText("¥0.00");


    }

    private void removeCart() {
        for (CartShopping.CartBean bean : liscart) {
            getData().remove(bean);
        }
        notifyDataSetChanged();
        liscart.clear();
    }

    /**
     * Fetches the goods' SKU options and, when data comes back, opens a SquBodyPopup built from a
     * Goods holding the bean's title, propkey, images and the returned port list. Confirming
     * without a chosen option only shows a toast. Otherwise the choice becomes the bean's port,
     * the list is redrawn, the popup closes, and the change is recorded and sent at once through
     * getCartEdit.
     */
    public void getGoodsInfoSku(final CartShopping.CartBean goodsBean) {

        context.getApiData().ShowDialog(null);
        context.getApiData().getGoodsInfoSku(new IOAuthReturnCallBack() {
            @Override
            public void onSuccess(String result, Gson gson) {

                SingleModle<Sku> single = gson.fromJson(result, new TypeToken<SingleModle<Sku>>() {
                }.getType());
                if (single.isError()) {
                    context.setToastShow(single.getError());
                } else {
                    if (single.getData() != null) {
                        Goods goods = new Goods();
                        goods.setTitle(goodsBean.getTitle());
                        goods.setPropkey(goodsBean.getPropkey());
                        goods.setImages(goodsBean.getImages());
                        goods.portlist = single.getData().portlist;
                        final SquBodyPopup abp = new SquBodyPopup();
                        abp.InitSquBodyPopup(context, goods, "确  定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (abp.strsqu.length() == 0)
                                    context.setToastShow("请选择商品属性");
                                else {
                                    goodsBean.setPort(abp.strsqu);
                                    notifyDataSetChanged();
                                    abp.popup.dismiss();
                                    setCartData(goodsBean);
                                    getCartEdit();
                                }

                            }
                        });

                    }
                }
            }
        }, goodsBean.getGoodsid() + "");
    }

    /**
     * Creates or reuses the entry for this cart id and overwrites its three values, so repeated
     * edits to one goods leave only the latest values.
     */
    private void setCartData(CartShopping.CartBean goodsBean) {
        Map<String, String> mapcart = mapCart.get(goodsBean.getCartid());
        if (mapcart == null) {
            mapcart = new HashMap<>();
            mapCart.put(goodsBean.getCartid(), mapcart);
        }
        mapcart.put("cartid", goodsBean.getCartid() + "");
        mapcart.put("port", goodsBean.getPort() + "");
        mapcart.put("count", goodsBean.getCount() + "");
    }

    /**
     * Skips the request for an empty selection. On a server error the list is reloaded; on success
     * the pay price from the response is shown rather than the local zprice.
     */
    private void getShopCartSelectTotalPrice(String cartids1) {
        if (!TextUtils.isEmpty(cartids1)) {

            context.getApiData().ShowDialog(null);
            context.getApiData().getShopCartSelectTotalPrice(new IOAuthReturnCallBack() {
                @Override
                public void onSuccess(String result, Gson gson) {
                    SingleModle<ShopCartTotalPrice> single = gson.fromJson(result, new TypeToken<SingleModle<ShopCartTotalPrice>>() {
                    }.getType());
                    if (single.isError()) {
                        context.setToastShow(single.getError());
                        getCartList();
                    } else {
                        ShopCartTotalPrice price = single.getData();
                        if (price != null) {
                            txtBadyprices.setText("¥" + String.valueOf(price.getPay_price()));
                        }


                    }
                }

                @Override
                public void onFailure(String arg0, String arg1) {
                    super.onFailure(arg0, arg1);

                }
            }, cartids1);
        }
    }

    //获取购物车商品列表
    public void getCartList() {
        // Unticks all-select, then requests the page that starts at the current start row. On
        // success the footer lists are cleared and refilled by setFootView before the status 2
        // goods are dropped, so the footer still sees them. The page then goes to setPageModel,
        // and the selection is recounted with everything unchecked.
        checkBox.setChecked(false);
        // The request carries the start row, the order field and four null slots.
        String[] parameter = {singleModle.getData().getPageStartRow() + "", order, null, null, null, null};
        context.getApiData().getCartList(new IOAuthReturnCallBack() {
            @Override
            public void onSuccess(String result, Gson gson) {
                swipeRefresh.setRefreshing(false);
                SingleModle<PageModel<CartShopping>> single = gson.fromJson(result, new TypeToken<SingleModle<PageModel<CartShopping>>>() {
                }.getType());
                if (single.isError()) {
                    context.setToastShow(single.getError());
                    // the page that failed is asked for again on the next load
                    singleModle.getData().getPreviousPage();
                    loadMoreFail();
                } else {

                    // Both lists are cleared here because setFootView only appends to them.
                    if (listFoot!=null&&listFoot.size()>0){
                        listFoot.clear();
                    }

                    if (cartidList!=null&&cartidList.size()>0){
                        cartidList.clear();
                    }
                    PageModel<CartShopping> pm = new PageModel<CartShopping>();

                    List<CartShopping> cartList = single.getData().getData();
                    List<CartShopping.CartBean> arrayList=new ArrayList<>();
                    setFootView(single.getData().getData());

                    Log.e("listFoot",""+listFoot.size());
                    pm.setData(cartList);

                    singleModle.getData().setPageModel(pm, ShopCartAdapter.this, "购物车暂无商品，请前往添加");

                    // drop invalid (status 2) goods, and shops left without goods
                    for (int i=0;i<cartList.size();i++){
                        List<CartShopping.CartBean> cart = cartList.get(i).getCart();
                        for (int j=0;j<cart.size();j++){
                            // j-- keeps the index on the element that slid into the removed slot;
                            // for example, removing index 1 of [A, B, C] moves C to index 1, which
                            // the loop checks next.
                            if (cart.get(j).getStatus()==2){
                                cart.remove(cart.get(j));
                                j--;
                            }
                        }
                        // Shops whose goods were all status 2 are removed the same way, and i--
                        // keeps the next shop from being skipped.
                        if (cart==null || cart.size()<=0){
                            cartList.remove(cartList.get(i));
                            i--;
                        }
                    }

                    // Recounts with everything forced unchecked, which also redraws the rows and
                    // resets the shown total.
                    getSelectCartCount(false);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                swipeRefresh.setRefreshing(false);
                singleModle.getData().getPreviousPage();
                loadMoreFail();
            }
        }, parameter);
    }


    //购物车添加或修改
    public void getCartEdit() {
        // Sends every pending entry of mapCart, and makes no request when there are none. The map
        // is cleared only after a successful answer, so edits that fail stay queued for the next
        // call.
        if (mapCart.size() != 0) {
            context.getApiData().ShowDialog("正在修改...");
            context.getApiData().getCartEdit(new IOAuthReturnCallBack() {
                @Override
                public void onSuccess(String result, Gson gson) {
                    swipeRefresh.setRefreshing(false);
                    SingleModle single = gson.fromJson(result, SingleModle.class);
                    if (single.isError())
                        context.setToastShow(single.getError());
                    else {
                        EventBus.getDefault().post(Config.Cart_Succeed);
                        mapCart.clear();
                    }
                }
            }, mapCart);
        }
    }

    //购物车删除
    public void getCartDelete() {
        // Deletes the goods in cartids, which holds the selection from the last recount. Success
        // posts the cart and count events and leaves edit mode through getComplete.
        context.getApiData().ShowDialog("正在删除购物车...");
        context.getApiData().getCartDelete(new IOAuthReturnCallBack() {
            @Override
            public void onSuccess(String result, Gson gson) {
                swipeRefresh.setRefreshing(false);
                SingleModle single = gson.fromJson(result, SingleModle.class);
                if (single.isError())
                    context.setToastShow(single.getError());
                else {
                    EventBus.getDefault().post(Config.Cart_Succeed);
                    EventBus.getDefault().post(Config.Count_Succeed);
                    getComplete();
                }
            }
        }, cartids);
    }

    //购物车移到收藏夹
    public void getCartMoveFavorite() {
        // Moves the goods in cartids to favorites. Success posts only the cart event, not the
        // count event, and then leaves edit mode.
        context.getApiData().ShowDialog("正在移到收藏夹...");
        context.getApiData().getCartMoveFavorite(new IOAuthReturnCallBack() {
            @Override
            public void onSuccess(String result, Gson gson) {
                swipeRefresh.setRefreshing(false);
                SingleModle single = gson.fromJson(result, SingleModle.class);
                if (single.isError())
                    context.setToastShow(single.getError());
                else {
                    EventBus.getDefault().post(Config.Cart_Succeed);
                    getComplete();
                }
            }
        }, cartids);
    }

    public void getTotalPrice() {

    }

    //购物车编辑
    public void getEdit() {
        // Enters edit mode: the tag flips to false, and the button becomes a delete button with a
        // light background and red text. The sum row hides, pending edits are dropped and all
        // checks are cleared.
        butSuan.setTag(false);
        txtEdit.setText("完成");
        butSuan.setText("删除(" + selectcount + ")");
        butSuan.setBackgroundColor(Color.parseColor("#f2f2f2"));
        butSuan.setTextColor(context.getResources().getColor(R.color.mainRed));
        rlSum.setVisibility(View.GONE);
        mapCart.clear();
        getSelectCartCount(false);
        notifyDataSetChanged();
    }

    //购物车完成
    public void getComplete() {
        // Sends queued edits first, then returns to checkout mode. It restores the red settle
        // button, shows the total row at zero, clears mapCart and recounts with everything
        // unchecked, which also redraws the rows with the checkout layout.
        getCartEdit();
        butSuan.setTag(true);
        txtEdit.setText("编辑");
        butSuan.setText("结算(" + selectcount + ")");
        butSuan.setTextColor(Color.WHITE);
        butSuan.setBackgroundColor(context.getResources().getColor(R.color.mainRed));
        txtBadyprices.setVisibility(View.VISIBLE);
        txtBadyprices.setText("¥0.00");
        rlSum.setVisibility(View.VISIBLE);
        mapCart.clear();
        getSelectCartCount(false);
        notifyDataSetChanged();
    }
}
