/*
 * Binds a shopping cart list grouped by seller. Each row shows one seller with a header check box
 * and an edit toggle, and that seller's products are inflated fresh into a container on every
 * bind. Selection lives on the bean objects as seller and product check flags, and edit mode lives
 * in editSet keyed by seller id, so both are restored whenever convert rebinds a row. Product
 * boxes roll up into the seller box, and user clicks on either box call calculatePrice, which
 * recomputes isAllCheck and reports it to the listener. Quantity changes, deletion and favoriting
 * are handed to OnCheckChangeListener, and products whose buy quantity exceeds stock are shown as
 * unselectable and skipped by the select-all checks.
 */
package com.dralabex.shihanbainian.modules.shopcart.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.base.ConfirmDialog;
import com.dralabex.shihanbainian.modules.goods.GoodsDetailActivity;
import com.dralabex.shihanbainian.modules.goods.ShopActivity;
import com.dralabex.shihanbainian.modules.shopcart.beans.ShopCartBean;
import com.dralabex.shihanbainian.utils.ScreenUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class ShopCartAdapter extends BaseQuickAdapter<ShopCartBean.DataBean.ShSellersBean, BaseViewHolder> {

    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    Gson gson = new Gson();
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    private String beforeStr;
    List<String> checkedProductIds;
    /**
     * Seller ids whose rows are in edit mode; convert reads it, so a rebound row keeps its 编辑 or
     * 完成 label and matching product layout.
     */
    private HashSet<String> editSet = new HashSet<>();
    private OnCheckChangeListener onCheckChangeListerner;
    /**
     * Whole-cart selection flag, written by calculatePrice, checkShopIsAllCheck, setAllCheck and
     * clear; setAllCheck reads it to decide whether to select or clear everything.
     */
    public boolean isAllCheck;
    public ShopCartAdapter() {
        // Every row is inflated from view_cart_item; product rows are added to it by hand in
        // convert.
        super(R.layout.view_cart_item);
    }

    //清除所有选中和编辑状态

    public void clear() {
        // Only model state is reset here, with no notify call; rows show the cleared state the
        // next time they are bound.
        isAllCheck = false;
        // A new empty set takes every seller out of edit mode on the next bind.
        editSet = new HashSet<>();
        if (mData != null)
            for (ShopCartBean.DataBean.ShSellersBean item : mData) {

                item.setCheck(false); //取消店铺选中
                for (ShopCartBean.DataBean.ShSellersBean.ShProductsBean good : item.getSh_products()) {
                    good.setCheck(false);
                }
            }
    }


    @Override
    protected void convert(BaseViewHolder holder, final ShopCartBean.DataBean.ShSellersBean item) {
        // Without a seller there is no name or id to bind, so the row is left before any view or
        // listener is touched.
        if (item.getSh_seller() == null) {
            showToast("数据有误");
            return;
        }
        holder.setText(R.id.tv_shop_name, item.getSh_seller().getSh_store_name());
        final TextView btnEdit = holder.getView(R.id.tv_edit);
        final LinearLayout llShop = holder.getView(R.id.ll_shop);
        final CheckBox shopCheckBox = holder.getView(R.id.checkBox);
        ImageView ivCannotCheckShop = holder.getView(R.id.iv_cannot_check_shop);
        // The listener is removed before restoring the stored state, so setChecked cannot fire a
        // listener left by an earlier binding of this recycled view and select or clear that other
        // seller's products.
        shopCheckBox.setOnCheckedChangeListener(null);
        shopCheckBox.setChecked(item.isCheck()); //根据店铺是否被选中设置状态
        if (editSet.contains(item.getSh_seller().getSh_id())) {
            btnEdit.setText("完成");
        } else {
            btnEdit.setText("编辑");
        }
        final LinearLayout container = holder.getView(R.id.ll_container);
        final LinearLayout finalContainer = container;
        // The toggle decides by the button's current label. Entering edit mode shows quantity and
        // delete controls and hides the check area and count; specs and price go INVISIBLE so they
        // keep their space. Child i of the container is product i because products are added below
        // in list order.
        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView btn = (TextView) v;
                if ("编辑".equals(btn.getText())) {
                    editSet.add(item.getSh_seller().getSh_id());
                    btn.setText("完成");
                    for (int i = 0; i < item.getSh_products().size(); i++) {
                        finalContainer.getChildAt(i).findViewById(R.id.ll_change_num).setVisibility(View.VISIBLE);
                        finalContainer.getChildAt(i).findViewById(R.id.ll_delete).setVisibility(View.VISIBLE);
                        finalContainer.getChildAt(i).findViewById(R.id.rl_ckeck).setVisibility(View.GONE);
                        finalContainer.getChildAt(i).findViewById(R.id.tv_num).setVisibility(View.GONE);
                        finalContainer.getChildAt(i).findViewById(R.id.tv_skus).setVisibility(View.INVISIBLE);
                        finalContainer.getChildAt(i).findViewById(R.id.tv_price).setVisibility(View.INVISIBLE);
                    }
                } else if ("完成".equals(btn.getText())) {
                    editSet.remove(item.getSh_seller().getSh_id());
                    btn.setText("编辑");
                    for (int i = 0; i < item.getSh_products().size(); i++) {
                        finalContainer.getChildAt(i).findViewById(R.id.ll_change_num).setVisibility(View.GONE);
                        finalContainer.getChildAt(i).findViewById(R.id.ll_delete).setVisibility(View.GONE);
                        finalContainer.getChildAt(i).findViewById(R.id.rl_ckeck).setVisibility(View.VISIBLE);
                        finalContainer.getChildAt(i).findViewById(R.id.tv_num).setVisibility(View.VISIBLE);
                        finalContainer.getChildAt(i).findViewById(R.id.tv_skus).setVisibility(View.VISIBLE);
                        finalContainer.getChildAt(i).findViewById(R.id.tv_price).setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // Tapping the seller header opens ShopActivity with the seller id under "seller_id".
        llShop.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ShopActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("seller_id", item.getSh_seller().getSh_id());
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        });
        // Recycled rows still hold the previous seller's product views, so they must be removed
        // before inflating this seller's products.
        container.removeAllViews(); //先清空原来view 防止重复添加
        // 检查是否全都不能选择
        boolean isAllCannotChecked = true;
        for (ShopCartBean.DataBean.ShSellersBean.ShProductsBean good : item.getSh_products()) {
            View goodView = View.inflate(mContext, R.layout.view_cart_item_good, null); //商品这部分使用动态加载
            final TextView tv_title = goodView.findViewById(R.id.tv_title);
            final TextView tv_skus = goodView.findViewById(R.id.tv_skus);
            final TextView tv_price = goodView.findViewById(R.id.tv_price);
            final TextView tv_num = goodView.findViewById(R.id.tv_num);
            final ImageView iv_good = goodView.findViewById(R.id.iv_good);
            final CheckBox checkBox = goodView.findViewById(R.id.checkBox);
            final TextView tv_delete = goodView.findViewById(R.id.tv_delete);
            final TextView tv_collect = goodView.findViewById(R.id.tv_collect);
            final TextView tv_stock_less = goodView.findViewById(R.id.tv_stock_less);
            final ImageView iv_cannot_check = goodView.findViewById(R.id.iv_cannot_check);
            final ImageView iv_good_detail = goodView.findViewById(R.id.iv_good);
            final LinearLayout ll_delete = goodView.findViewById(R.id.ll_delete);
            final RelativeLayout rl_ckeck = goodView.findViewById(R.id.rl_ckeck);
            final RelativeLayout rl_reduce = goodView.findViewById(R.id.rl_reduce);
            final ImageView iv_reduce = goodView.findViewById(R.id.iv_reduce);
            final RelativeLayout rl_plus = goodView.findViewById(R.id.rl_plus);
            final ImageView iv_plus = goodView.findViewById(R.id.iv_plus);
            final TextView tv_good_num = goodView.findViewById(R.id.tv_good_num);
            final LinearLayout ll_change_num = goodView.findViewById(R.id.ll_change_num);
            final RelativeLayout rl_goods_info = goodView.findViewById(R.id.rl_goods_info);
            final ImageView iv_activity = goodView.findViewById(R.id.iv_activity);
            ShopCartBean.DataBean.ShSellersBean.ShProductsBean finalGood = good;
            // A badge is drawn only when a label exists with a non-empty icon height. Its size is
            // half the given numbers in dp, for example height "60" and width "40" become
            // dp2px(30) by dp2px(20). A non-numeric width or height throws NumberFormatException
            // from Integer.valueOf.
            if (finalGood.getSh_label()!=null && !TextUtils.isEmpty(finalGood.getSh_label().getSh_icon_height())){
                ShopCartBean.DataBean.ShSellersBean.ShProductsBean.ShLabelBean sh_label = finalGood.getSh_label();
                App.picasso.load(sh_label.getSh_icon()).fit().into(iv_activity);
                iv_activity.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_activity.getLayoutParams();
                layoutParams.height = ScreenUtils.dp2px(Integer.valueOf(sh_label.getSh_icon_height()) /2);
                layoutParams.width = ScreenUtils.dp2px(Integer.valueOf(sh_label.getSh_icon_width()) /2);
                // Top positions only align to the parent's side; bottom positions also align to
                // R.id.iv_goods's bottom with a 7dp inset. Any other location adds no alignment
                // rule.
                switch (sh_label.getSh_location()){
                    case "left_top":
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                        break;
                    case "right_top":
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        break;
                    case "left_bottom":
                        layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM,R.id.iv_goods);
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                        layoutParams.setMargins(ScreenUtils.dp2px(7),0,0,ScreenUtils.dp2px(7));
                        break;
                    case "right_bottom":
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM,R.id.iv_goods);
                        layoutParams.setMargins(0,0,ScreenUtils.dp2px(7),ScreenUtils.dp2px(7));
                        break;
                }
                iv_activity.setLayoutParams(layoutParams);
            }
            tv_good_num.setText(finalGood.getSh_buy_qty());
            // Sets the initial greyed looks: quantity "1" greys the reduce button. Otherwise the
            // plus button is greyed when stock is known and not above the quantity, for example
            // stock "5" and quantity "5".
            if ("1".equals(finalGood.getSh_buy_qty())) {
                iv_reduce.setImageResource(R.mipmap.jian_cart);
                rl_reduce.setBackgroundResource(R.drawable.sku_num_text_left_unclick);
            } else {
                if (!TextUtils.isEmpty(finalGood.getSh_stock()) && Integer.valueOf(finalGood.getSh_stock()) <= Integer.valueOf(finalGood.getSh_buy_qty())) {
                    iv_plus.setImageResource(R.mipmap.jia_cart);
                    rl_plus.setBackgroundResource(R.drawable.sku_num_text_right_unclick);
                }
            }
            final RelativeLayout finalRl_reduce = rl_reduce;
            final RelativeLayout finalRl_plus = rl_plus;
            final ShopCartBean.DataBean.ShSellersBean.ShProductsBean finalGood1 = finalGood;
            final ImageView finalIv_plus = iv_plus;
            final TextView finalTv_good_num = tv_good_num;
            // Decrements only above 1, for example "3" becomes 2, shown in the quantity field and
            // passed as updateProductNum(id, "2"). At 1 the reduce button is greyed with a toast.
            // The bean is written afterwards in both cases, so the listener runs before the local
            // quantity changes.
            rl_reduce.setOnClickListener(view -> {
                int num = Integer.valueOf(finalGood1.getSh_buy_qty());
                if (num > 1) {
                    //可以减
                    num = num - 1;
                    tv_good_num.setText(String.valueOf(num));
                    if (onCheckChangeListerner != null) {
                        onCheckChangeListerner.updateProductNum(finalGood1.getSh_id(),String.valueOf(num));
                    }
                } else {
                    iv_reduce.setImageResource(R.mipmap.jian_cart);
                    finalRl_reduce.setBackgroundResource(R.drawable.sku_num_text_left_unclick);
                    showToast("请至少购买一件哦");
                }
                finalGood1.setSh_buy_qty(num + "");
            });

            // Applies the same visibility split as the edit toggle, so a rebound row matches the
            // seller's current mode.
            if (editSet.contains(item.getSh_seller().getSh_id())) {
                ll_change_num.setVisibility(View.VISIBLE);
                ll_delete.setVisibility(View.VISIBLE);

                tv_num.setVisibility(View.GONE);
                rl_ckeck.setVisibility(View.GONE);
                tv_skus.setVisibility(View.INVISIBLE);
                tv_price.setVisibility(View.INVISIBLE);
            } else {
                ll_change_num.setVisibility(View.GONE);
                ll_delete.setVisibility(View.GONE);

                tv_num.setVisibility(View.VISIBLE);
                rl_ckeck.setVisibility(View.VISIBLE);
                tv_skus.setVisibility(View.VISIBLE);
                tv_price.setVisibility(View.VISIBLE);
            }
            final ShopCartBean.DataBean.ShSellersBean.ShProductsBean finalGood2 = good;
            // Increments only while below stock, for example quantity 4 with stock 5 becomes 5. A
            // further tap greys the plus button and shows the no-more-stock toast, and the
            // unchanged value is written back.
            rl_plus.setOnClickListener(v -> {
                int num = Integer.valueOf(finalGood2.getSh_buy_qty());
                if (num< Integer.valueOf(finalGood2.getSh_stock())) {
                    num = num + 1;
                    finalTv_good_num.setText(String.valueOf(num));
                    if (onCheckChangeListerner != null) {
                        onCheckChangeListerner.updateProductNum(finalGood2.getSh_id(), String.valueOf(num));
                    }
                } else {
                    finalIv_plus.setImageResource(R.mipmap.jia_cart);
                    finalRl_plus.setBackgroundResource(R.drawable.sku_num_text_right_unclick);
                    showToast("没有更多库存了");
                }
                finalGood2.setSh_buy_qty(num + "");
            });
            final ShopCartBean.DataBean.ShSellersBean.ShProductsBean finalGood3 = good;
            // Server-supplied error tips are shown under the product; an empty value hides the
            // line.
            if (!TextUtils.isEmpty(finalGood3.getSh_error_tips())) {
                tv_stock_less.setText(finalGood3.getSh_error_tips());
                tv_stock_less.setVisibility(View.VISIBLE);
            } else{
                tv_stock_less.setVisibility(View.GONE);
            }
            final ShopCartBean.DataBean.ShSellersBean.ShProductsBean finalGoodRegress = finalGood;
            // With no listener set the tap does nothing. On confirm the product's check flag is
            // cleared so getCheckedProductIds no longer returns it while the listener handles the
            // deletion.
            tv_delete.setOnClickListener(v -> {
                if (onCheckChangeListerner != null) {
                    final ConfirmDialog dialog = new ConfirmDialog(mContext, "确认删除这个商品吗？", "取消", "确定");
                    dialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                        @Override
                        public void cancel() {
                            dialog.dismiss();
                        }

                        @Override
                        public void confirm() {
                            onCheckChangeListerner.deleteProduct(finalGoodRegress.getSh_id());
                            finalGoodRegress.setCheck(false);
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            });
            // Passes the product id straight to the listener's addFavorite.
            tv_collect.setOnClickListener(v -> onCheckChangeListerner.addFavorite(finalGoodRegress.getSh_id()));
            final ShopCartBean.DataBean.ShSellersBean.ShProductsBean finalGood4 = good;
            finalGood4.setCheck(finalGood4.isCheck());
            final CheckBox finalCheckBox1 = shopCheckBox;
            // Stores the new state on the product, then sets the seller flag and seller box to
            // whether every selectable product is checked. This cascades into the seller box
            // listener attached after the loop.
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                finalGood4.setCheck(isChecked);
                item.setCheck(checkIsAllCheck(item.getSh_products())); //每个店铺还有一个check方法
                if (checkIsAllCheck(item.getSh_products())) {
                    finalCheckBox1.setChecked(true);
                } else {
                    finalCheckBox1.setChecked(false);
                }

            });
            // onClick fires only on user taps, so the whole-cart state is recomputed after a user
            // change but not after setChecked calls made in code.
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    calculatePrice();
                }
            });

            // A quantity above stock hides the box and shows the cannot-check icon. Otherwise the
            // saved state is restored, which fires the product listener; the seller box listener
            // is still null during this loop, so the restore cannot cascade into other products.
            if (Integer.valueOf(good.getSh_buy_qty()) > Integer.valueOf(good.getSh_stock())) {
                iv_cannot_check.setVisibility(View.VISIBLE);
                checkBox.setVisibility(View.GONE);
            } else {
                isAllCannotChecked = false;
                iv_cannot_check.setVisibility(View.GONE);
                checkBox.setVisibility(View.VISIBLE);
                checkBox.setChecked(good.isCheck());
            }
            final ShopCartBean.DataBean.ShSellersBean.ShProductsBean finalGood5 = good;
            iv_good_detail.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                Bundle bundle = new Bundle();
                // The detail screen gets the product's main id under "id", not the cart line id
                // used by the listener callbacks.
                bundle.putString("id", finalGood5.getSh_product_main_id());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            });
            rl_goods_info.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", finalGood5.getSh_product_main_id());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            });
            tv_title.setText(good.getSh_name());
            // Property aliases are wrapped in quotes and joined with no separator, for example
            // aliases Red and XL give “Red”“XL”.
            String skus = "";
            List<ShopCartBean.DataBean.ShSellersBean.ShProductsBean.ShPropertyBean> skusList = good.getSh_property();
            if (skusList != null) {
                for (ShopCartBean.DataBean.ShSellersBean.ShProductsBean.ShPropertyBean sku : skusList) {
                    skus += "“"+sku.getSh_alias_name()+"”";
                }
            }
            tv_skus.setText("规格："+skus); //多规格时会拼接多个
            tv_price.setText("¥"+good.getSh_show_price());
            tv_num.setText("x" + good.getSh_buy_qty());
            // The product image is loaded at a fixed 90dp square.
            App.picasso.load(good.getSh_image()).resize(ScreenUtils.dp2px(90),ScreenUtils.dp2px(90)).into(iv_good);
            container.addView(goodView);
        }

        // If no product of this seller is selectable, the seller box is replaced by an icon so the
        // seller cannot be checked.
        if (!isAllCannotChecked) {
            shopCheckBox.setVisibility(View.VISIBLE);
            ivCannotCheckShop.setVisibility(View.GONE);
        } else{
            shopCheckBox.setVisibility(View.GONE);
            ivCannotCheckShop.setVisibility(View.VISIBLE);
        }
        // Attached after the product loop so the restores above do not trigger it. Checking
        // selects every selectable product and unchecks the rest. Unchecking clears all products
        // only when every selectable box is still checked, which means the user unchecked the
        // seller directly. When the uncheck came from one product's listener, that product is
        // already unchecked, so the others keep their state. Child i is read against product i.
        shopCheckBox.setOnCheckedChangeListener((compoundButton, b) -> {
            if (!b) {
                //只有可选商品全部选中时（即主动取消店铺勾选），才取消全部商品
                boolean isAllCheck = true;
                for (int i = 0; i < finalContainer.getChildCount(); i++) {
                    CheckBox one = finalContainer.getChildAt(i).findViewById(R.id.checkBox);
                    if (!one.isChecked() && Integer.valueOf(item.getSh_products().get(i).getSh_buy_qty()) <= Integer.valueOf(item.getSh_products().get(i).getSh_stock())) {
                        isAllCheck = false;
                        break;
                    }
                }
                if (isAllCheck) {
                    for (int i = 0; i < finalContainer.getChildCount(); i++) {
                        // Guards the product lookup so a container with more children than
                        // products cannot index past the list.
                        if (item.getSh_products().size() > i) {  //当活动数据出问题时
                            CheckBox one = finalContainer.getChildAt(i).findViewById(R.id.checkBox);
                            item.getSh_products().get(i).setCheck(false);
                            one.setChecked(false);
                        }
                    }
                }
            } else {
                for (int i = 0; i < finalContainer.getChildCount(); i++) {
                    if (Integer.valueOf(item.getSh_products().get(i).getSh_buy_qty()) <= Integer.valueOf(item.getSh_products().get(i).getSh_stock())) {
                        CheckBox one = finalContainer.getChildAt(i).findViewById(R.id.checkBox);
                        item.getSh_products().get(i).setCheck(true);
                        one.setChecked(true);
                    } else {
                        item.getSh_products().get(i).setCheck(false);
                    }
                }
            }
            // Recomputes the whole-cart flag from the seller flags only; the listener is told
            // through calculatePrice in the click handler below.
            checkShopIsAllCheck();
        });
        shopCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calculatePrice();
            }
        });
    }

    /**
     * Resets both buttons to their enabled looks, then clamps. At or below 1 the field shows "1"
     * and reduce is greyed. At or above maxNum, for example 7 with maxNum 5, the field shows "5"
     * with the cursor at its end and plus is greyed. When maxNum is 1 or less both apply and
     * maxNum is the text left.
     */
    private void changeReducePlus(Integer num, int maxNum, ImageView iv_reduce, final RelativeLayout rl_reduce, ImageView iv_plus, RelativeLayout rl_plus, EditText num_edit_text) {
        //把商品数量加减的状态还原
        iv_reduce.setImageResource(R.mipmap.jian2_cart);
        rl_reduce.setBackgroundResource(R.drawable.sku_num_text_left);
        iv_plus.setImageResource(R.mipmap.jia2_cart);
        rl_plus.setBackgroundResource(R.drawable.sku_num_text_right);
        if (num<=1){
            num_edit_text.setText("1");
            num_edit_text.setSelection(1);
            iv_reduce.setImageResource(R.mipmap.jian_cart);
            rl_reduce.setBackgroundResource(R.drawable.sku_num_text_left_unclick);
        }

        if (num >= maxNum) {
            num_edit_text.setText(maxNum + "");
            num_edit_text.setSelection((maxNum + "").length());
            iv_plus.setImageResource(R.mipmap.jia_cart);
            rl_plus.setBackgroundResource(R.drawable.sku_num_text_right_unclick);
        }
    }

    /**
     * Rebinds every row from the beans, then recomputes and reports the whole-cart flag.
     */
    public void notifyDataChange() {
        notifyDataSetChanged();
        calculatePrice();

    }

    /**
     * Computes no price. It sets isAllCheck to false once any selectable product in any seller is
     * unchecked; break leaves only the inner loop, but the flag stays false. An empty cart gives
     * true. The result is sent to setAllCheckButton.
     */
    private void calculatePrice() {
        boolean isAllCheck = true;
        for (ShopCartBean.DataBean.ShSellersBean datum : mData) {
            for (ShopCartBean.DataBean.ShSellersBean.ShProductsBean good : datum.getSh_products()) {
                if (!good.isCheck() && Integer.valueOf(good.getSh_buy_qty()) <= Integer.valueOf(good.getSh_stock())) {
                    isAllCheck = false;
                    break;
                }
            }
        }
        this.isAllCheck = isAllCheck;
        if (onCheckChangeListerner != null) {
            onCheckChangeListerner.setAllCheckButton(isAllCheck);
        }
    }

    /**
     * Derives the flag from seller flags only: one unchecked seller makes it false, and no sellers
     * gives true. The listener is not told here.
     */
    private void checkShopIsAllCheck() {
        boolean isAll = true;
        for (ShopCartBean.DataBean.ShSellersBean item : mData) {
            if (!item.isCheck()) {
                //有店铺未选中则不是全选
                isAll = false;
                break;
            }
        }
        isAllCheck = isAll;
    }

    /**
     * @desc 判断一个列表中的商品 是否全选
     */
    private boolean checkIsAllCheck(List<ShopCartBean.DataBean.ShSellersBean.ShProductsBean> good) {
        // Products with quantity above stock are ignored, so an unchecked one with quantity 3 and
        // stock 2 does not block. An empty list or one with only such products returns true.
        for (ShopCartBean.DataBean.ShSellersBean.ShProductsBean item : good) {
            if (!item.isCheck() && Integer.valueOf(item.getSh_buy_qty()) <= Integer.valueOf(item.getSh_stock())) {
                //只要有一个未选中
                return false;
            }
        }
        return true;
    }

    public String[] getCheckedProductIds() {
        // Rebuilt on each call, collecting checked product ids seller by seller in list order.
        checkedProductIds = new ArrayList<>();
        for (ShopCartBean.DataBean.ShSellersBean item : mData) {
            for (ShopCartBean.DataBean.ShSellersBean.ShProductsBean good : item.getSh_products()) {
                if (good.isCheck()) {
                    checkedProductIds.add(good.getSh_id());
                }
            }
        }
        int size = checkedProductIds.size();
        return checkedProductIds.toArray(new String[size]);
    }

    /**
     * Reads box states from the views, counting every product child including hidden ones; an
     * empty container leaves the seller box checked.
     */
    private void checkShopBox(LinearLayout ll, CheckBox checkBox) {
        boolean allChecked = true;
        for (int i = 0; i < ll.getChildCount(); i++) {
            CheckBox one = ll.getChildAt(i).findViewById(R.id.checkBox);
            if (!one.isChecked()) {
                allChecked = false;
                break;
            }
        }
        if (allChecked) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
    }

    public void setAllCheck() {
        // Toggles from the current flag. Selecting marks every seller and only the selectable
        // products; clearing unmarks everything. Both paths rebind all rows and do not call
        // setAllCheckButton.
        if (!isAllCheck) {
            //当前未全选，全部选中
            for (ShopCartBean.DataBean.ShSellersBean item : mData) {
                item.setCheck(true);
                for (ShopCartBean.DataBean.ShSellersBean.ShProductsBean good : item.getSh_products()) {
                    if (Integer.valueOf(good.getSh_buy_qty()) <= Integer.valueOf(good.getSh_stock())) {
                        good.setCheck(true);
                    }
                }
            }
            this.isAllCheck = true;
            notifyDataSetChanged();
        } else {
            //当前已全选，全部取消
            for (ShopCartBean.DataBean.ShSellersBean item : mData) {
                item.setCheck(false);
                for (ShopCartBean.DataBean.ShSellersBean.ShProductsBean good : item.getSh_products()) {
                    good.setCheck(false);
                }
            }
            this.isAllCheck = false;
            notifyDataSetChanged();
        }
    }

    /**
     * 购物车操作回调接口
     */
    public interface OnCheckChangeListener {
        /**
         * Receives the product's cart id when its collect button is tapped.
         */
        void addFavorite(String id);
        /**
         * Called from the reduce and plus handlers with the new quantity as a string, before the
         * bean's own quantity is updated.
         */
        void updateProductNum(String pid,String num);
        /**
         * Called only after the user confirms the delete dialog.
         */
        void deleteProduct(String pid);
        /**
         * Receives the result of calculatePrice so the screen's select-all button can match.
         */
        void setAllCheckButton(boolean isAllCheck);
    }

    public void setOnCheckChangeListerner(OnCheckChangeListener onCheckChangeListerner) {
        // Until set, quantity updates, deletions and all-check reports are skipped.
        this.onCheckChangeListerner = onCheckChangeListerner;
    }
    public void showToast(String msg) {
        // Messages use the adapter's context with the short duration.
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
