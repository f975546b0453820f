/*
 * Bottom-sheet dialog for choosing one option per product attribute and a quantity, then handing
 * the matching child item to a listener. Each attribute becomes a row of tags in its own
 * FlowLayout. Tapping a tag updates the shared selection list, and every row is then rebuilt so
 * checkHave can grey out options that no child with stock can reach. After each tap, checkStock
 * sums the stock of children whose sku code holds every selected option id, checkPrice picks the
 * child once every attribute is chosen, and the price, stock and summary texts are refreshed. Sku
 * codes are option ids joined by underscores, and stock strings are read through getStock, whose
 * field setMiao switches.
 */
package com.dralabex.shihanbainian.modules.goods;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.goods.beans.GoodDetailBean;
import com.dralabex.shihanbainian.widget.FlowLayout;
import com.dralabex.shihanbainian.widget.KeyboardStatusDetector;
import com.dralabex.shihanbainian.widget.NewPicassoRoundTransform;
import com.dralabex.shihanbainian.widget.PicassoRoundTransform;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.dralabex.shihanbainian.utils.ScreenUtils.dp2px;
import static com.dralabex.shihanbainian.utils.ScreenUtils.getScreenWidth;

public class SelectSkuDialog extends Dialog implements View.OnClickListener {
    /**
     * Attributes in display order. Index i here matches index i in flowLayoutList, which the tag
     * click handler relies on when it rebuilds every row.
     */
    List<GoodDetailBean.DataBean.ShAttributesBean> shAttributes;
    /**
     * Purchasable children. Each sku code is option ids joined by "_", and every stock lookup,
     * price lookup and add-cart match searches these codes.
     */
    List<GoodDetailBean.DataBean.ShChildsBean> shChilds;
    RelativeLayout rl_close;
    EditText et_num;
    private ImageView iv_goods;
    TextView tv_stock;
    TextView tv_original_price;
    TextView tv_skus;
    LinearLayout ll_group_price;
    private ImageView iv_plus;
    private ImageView iv_reduce;
    /**
     * Attribute labels, each followed by a space, built in onCreate and shown after the prompt by
     * showSkusText when the selection becomes empty.
     */
    String sku_title = "";
    private LinearLayout llSkuContainer;
    TextView tv_sku_title;
    /**
     * Quantity mirrored from et_num by the text watcher and focus listener and changed by the plus
     * and minus buttons; it starts at 1.
     */
    public int buyNum = 1;
    TextView tv_add_cart;

    private String defaultImage;
    private String price;
    private String groupBuyPrice;
    TextView tv_groupbuy_tag;
    TextView tv_groupbuy_earn_tag;
    private AddCartClickListerner addCartClickListerner;
    private Activity context;
    /**
     * Chooses which price fields of the resolved child are shown: the promotion ones when true,
     * the no-promotion ones otherwise.
     */
    private boolean isPromotion;


    /**
     * Takes effect through getStock on every later stock count. mStock is first computed in
     * onCreate, so call this before the dialog is created for the initial total to use it.
     */
    public void setMiao(boolean isMiao) {
        this.isMiao = isMiao;
    }


    /**
     * Selects the stock field read by getStock: sh_stock when true, sh_no_promotion_stock
     * otherwise.
     */
    private boolean isMiao;

    /**
     * Only stores the arguments. Views are looked up in onCreate, so members that touch views need
     * the dialog to have been created first.
     */
    public SelectSkuDialog(
            @NonNull Activity context, List<GoodDetailBean.DataBean.ShAttributesBean> shAttributes,
            List<GoodDetailBean.DataBean.ShChildsBean> shChilds,
            String defaultImage, String price, String groupBuyPrice, boolean isPromotion) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.shAttributes = shAttributes;
        this.shChilds = shChilds;
        this.defaultImage = defaultImage;
        this.price = price;
        this.groupBuyPrice = groupBuyPrice;
        this.isPromotion = isPromotion;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sku_dialog);
        setCanceledOnTouchOutside(true);
        // Both lists must exist before checkStock and initViews run, since they read the selection
        // and fill the row list.
        list = new ArrayList<>();
        flowLayoutList = new ArrayList<>();
        llSkuContainer = (LinearLayout) findViewById(R.id.ll_sku_container);
        rl_close = (RelativeLayout) findViewById(R.id.rl_close);
        tv_stock = (TextView) findViewById(R.id.tv_stock);
        tv_skus = (TextView) findViewById(R.id.tv_skus);
        tv_sku_title = (TextView) findViewById(R.id.tv_sku_title);
        tv_add_cart = (TextView) findViewById(R.id.tv_add_cart);
        iv_goods = (ImageView) findViewById(R.id.iv_goods);
        tv_price = (TextView) findViewById(R.id.tv_price);
        ll_earn = (LinearLayout) findViewById(R.id.ll_earn);
        tv_price_now = (TextView) findViewById(R.id.tv_price_now);
        tv_money_earn = (TextView) findViewById(R.id.tv_money_earn);
        tv_groupbuy_tag = (TextView) findViewById(R.id.tv_groupbuy_tag);
        tv_groupbuy_earn_tag = (TextView) findViewById(R.id.tv_groupbuy_earn_tag);
        tv_original_price = (TextView) findViewById(R.id.tv_original_price);
        ll_group_price = (LinearLayout) findViewById(R.id.ll_group_price);
        // An empty group-buy price shows the plain price alone. Otherwise the group price is the
        // main figure and the normal price appears struck through beside it.
        if (TextUtils.isEmpty(groupBuyPrice)) {
            tv_groupbuy_earn_tag.setVisibility(View.GONE);
            tv_groupbuy_tag.setVisibility(View.GONE);
            tv_original_price.setVisibility(View.GONE);
            tv_price.setText("¥" + price);
        } else {
            tv_price.setText("¥" + groupBuyPrice);
            tv_original_price.setText("¥" + price);
            tv_groupbuy_earn_tag.setVisibility(View.VISIBLE);
            tv_groupbuy_tag.setVisibility(View.VISIBLE);
            tv_original_price.setVisibility(View.VISIBLE);
            tv_original_price.setPaintFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        tv_add_cart.setOnClickListener(this);
        App.picasso.load(defaultImage).resize(dp2px(100), dp2px(100)).transform(new PicassoRoundTransform()).into(iv_goods);
        // Builds the label summary; for example, labels Color and Size give "Color Size ". The
        // title itself shows only the prompt until showSkusText first runs.
        for (GoodDetailBean.DataBean.ShAttributesBean shAttribute : shAttributes) {
            sku_title += shAttribute.getSh_label() + " ";
        }
        tv_sku_title.setText("请选择 ");
        rl_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // With nothing selected yet, checkStock sums the stock of every child, so the first figure
        // shown is the product total.
        mStock = checkStock(list);
        tv_stock.setText("库存：" + mStock+"件");
        initViews();
    }

    /**
     * Stock reachable by the current selection. It caps the plus button and the quantity box, and
     * a value of zero disables the box during setup.
     */
    private int mStock;

    /**
     * Rows are added in shAttributes order, so child 0 of the container is the first attribute's
     * row and the quantity row comes last.
     */
    private void initViews() {
        llSkuContainer.removeAllViews();
        for (int i = 0; i < shAttributes.size(); i++) {
            final GoodDetailBean.DataBean.ShAttributesBean shAttributesBean = shAttributes.get(i);
            View v_sku1 = View.inflate(context, R.layout.view_sku_condition_selector, null);
            TextView tv_label = (TextView) v_sku1.findViewById(R.id.tv_label);
            final FlowLayout flowLayout = (FlowLayout) v_sku1.findViewById(R.id.flowLayout);
            // Added at the same index as its attribute so the click handler can rebuild row i from
            // shAttributes.get(i).
            flowLayoutList.add(flowLayout);
            tv_label.setText(shAttributesBean.getSh_label());
            initSingleSku(shAttributesBean, flowLayout);

            llSkuContainer.addView(v_sku1);
        }
        // Quantity row. With a group-buy price it is made INVISIBLE, which keeps its space, rather
        // than GONE.
        View v_sku2 = View.inflate(context, R.layout.view_sku_goods_num, null);
        if (!TextUtils.isEmpty(groupBuyPrice)) {
            v_sku2.setVisibility(View.INVISIBLE);
            v_sku2.setClickable(false);
        } else {
            v_sku2.setVisibility(View.VISIBLE);
        }
        iv_plus = (ImageView) v_sku2.findViewById(R.id.iv_plus);
        iv_reduce = (ImageView) v_sku2.findViewById(R.id.iv_reduce);
        rl_reduce = (RelativeLayout) v_sku2.findViewById(R.id.rl_reduce);
        rl_reduce.setOnClickListener(this);
        rl_plus = (RelativeLayout) v_sku2.findViewById(R.id.rl_plus);
        rl_plus.setOnClickListener(this);
        et_num = (EditText) v_sku2.findViewById(R.id.et_num);
        et_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                beforeStr = charSequence.toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String text = charSequence.toString();
                // Skips calls where the text did not change, which ends the chain when
                // changeReducePlus writes text the box already holds. Example with stock 5: typing
                // 0 sets buyNum to 0, and changeReducePlus writes "1". The watcher then runs again
                // with buyNum 1, and the next write of "1" returns here.
                if (text.equals(beforeStr)) {
                    return;
                }
                if (!TextUtils.isEmpty(charSequence)) {
                    Integer num = Integer.valueOf(charSequence.toString());
                    buyNum = num;
                    changeReducePlus(num);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        et_num.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // On losing focus with text present, buyNum is read again so it matches whatever
                // the box holds.
                if (!b && !TextUtils.isEmpty(et_num.getText().toString().trim())) {
                    //失去焦点
                    buyNum = Integer.valueOf(et_num.getText().toString().trim()).intValue();
                }
            }
        });
        llSkuContainer.addView(v_sku2);
        // Zero stock locks the box and greys both buttons. The tag handler later refreshes the
        // buttons only when stock is above zero.
        if (mStock == 0) {
            et_num.setEnabled(false);
            iv_reduce.setImageResource(R.mipmap.jian2_cart);
            rl_reduce.setBackgroundResource(R.drawable.sku_num_text_left_unclick);
            iv_plus.setImageResource(R.mipmap.jia2_cart);
            rl_plus.setBackgroundResource(R.drawable.sku_num_text_right_unclick);
        }

        if (mStock >= 0) {
            // A product with exactly one attribute holding one option gets that option selected at
            // once. The lookup expects the row layout to hold the FlowLayout at child index 1.
            // performClick reaches the handler only when checkHave gave the tag stock, because
            // tags without stock get no listener.
            if (shAttributes.size() == 1 && shAttributes.get(0).getSh_options().size() == 1) {
                //对于只有一个sku的商品，直接选中该sku
                LinearLayout llContainer = (LinearLayout) llSkuContainer.getChildAt(0);
                FlowLayout flowLayout = (FlowLayout) llContainer.getChildAt(1);
                TextView tvSku = (TextView) flowLayout.getChildAt(0);
                tvSku.performClick();
            }
        }

        // When the soft keyboard closes with an empty box, the quantity falls back to 1. The
        // setText also passes through the text watcher.
        KeyboardStatusDetector keyboardStatusDetector =new  KeyboardStatusDetector();
        //注册上下文
        keyboardStatusDetector.registerActivity(context).setmVisibilityListener(new KeyboardStatusDetector.KeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean keyboardVisible) {
                if(!keyboardVisible){
                    if(TextUtils.isEmpty(et_num.getText().toString().trim())){
                        et_num.setText("1");
                        buyNum = 1;
                    }
                }
            }
        });
    }

    /**
     * Resets both buttons to their active look, then clamps num into 1..mStock and greys the
     * button at each bound reached. Example: with mStock 1 and num 1, both branches run, so the
     * box shows 1 and both buttons are greyed. Each setText that changes the text re-enters the
     * text watcher, which updates buyNum.
     */
    private void changeReducePlus(Integer num) {
        iv_reduce.setImageResource(R.mipmap.jian3_cart);
        rl_reduce.setBackgroundResource(R.drawable.sku_num_text_left);
        iv_plus.setImageResource(R.mipmap.jia3_cart);
        rl_plus.setBackgroundResource(R.drawable.sku_num_text_right);

        if (num <= 1) {
            et_num.setText("1");
            et_num.setSelection(1);
            iv_reduce.setImageResource(R.mipmap.jian2_cart);
            rl_reduce.setBackgroundResource(R.drawable.sku_num_text_left_unclick);
        }

        if (num >= mStock) {
            et_num.setText(mStock + "");
            et_num.setSelection((mStock + "").length());
            iv_plus.setImageResource(R.mipmap.jia2_cart);
            rl_plus.setBackgroundResource(R.drawable.sku_num_text_right_unclick);
        }
    }

    RelativeLayout rl_reduce;
    TextView tv_price_now;
    private LinearLayout ll_earn;
    TextView tv_money_earn;
    RelativeLayout rl_plus;
    /**
     * Text of et_num just before each change, compared in onTextChanged.
     */
    private String beforeStr;
    TextView tv_price;
    /**
     * One FlowLayout per attribute, in shAttributes order.
     */
    private List<FlowLayout> flowLayoutList;

    /**
     * Adds one tag per option of the attribute, styled by checkHave. A count above zero makes the
     * tag tappable and styles it selected or selectable; zero greys it out with no listener.
     * flowLayout is not cleared here, so callers rebuilding a row empty it first.
     */
    private void initSingleSku(final GoodDetailBean.DataBean.ShAttributesBean shAttributesBean, final FlowLayout flowLayout) {
        for (final GoodDetailBean.DataBean.ShAttributesBean.ShOptionsBean optionBean : shAttributesBean.getSh_options()) {
            final TextView tv = (TextView) View.inflate(context, R.layout.tag_sku_unselect, null);
            tv.setText(optionBean.getSh_alias_name());
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(dp2px(3), dp2px(6), dp2px(3), dp2px(6));
            flowLayout.addView(tv, params);
            if (checkHave(shAttributesBean, optionBean) > 0) {
                // Marks the tag selected when its id is in the selection. With an empty selection
                // the loop body never runs, and the tag keeps the look of its inflated layout.
                for (GoodDetailBean.DataBean.ShAttributesBean.ShOptionsBean shOptionsBean : list) {
                    if (shOptionsBean.getSh_option_id().equals(optionBean.getSh_option_id())) {
                        tv.setBackgroundResource(R.drawable.sku_selected);
                        tv.setTextColor(0xffCC363C);
                        break;
                    } else {
                        tv.setBackgroundResource(R.drawable.sku_selectable);
                        tv.setTextColor(Color.DKGRAY);
                    }
                }
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Membership is tested by option id, so the tap toggles: a selected tag is
                        // deselected, and any other tag replaces its attribute's current choice.
                        boolean exist = false;
                        for (GoodDetailBean.DataBean.ShAttributesBean.ShOptionsBean shOptionsBean : list) {
                            if (shOptionsBean.getSh_option_id().equals(optionBean.getSh_option_id())) {
                                exist = true;
                                break;
                            }
                        }
                        if (exist) {
                            tv.setBackgroundResource(R.drawable.sku_selectable);
                            list.remove(optionBean);
                            // Every row is rebuilt, not only this one, because changing the
                            // selection changes which options in the other attributes still have
                            // stock.
                            for (int i = 0; i < shAttributes.size(); i++) {
                                GoodDetailBean.DataBean.ShAttributesBean shAttribute = shAttributes.get(i);
                                flowLayoutList.get(i).removeAllViews();
                                initSingleSku(shAttribute, flowLayoutList.get(i));
                            }
                        } else {
                            // The rebuild below removes this tag and inflates a new one, so the
                            // rebuilt row decides the final look.
                            tv.setBackgroundResource(R.drawable.sku_selected);
                            // Drops any option of the same attribute first, keeping at most one
                            // choice per attribute.
                            removeSelectSku(shAttributesBean);

                            list.add(optionBean);
                            for (int i = 0; i < shAttributes.size(); i++) {
                                GoodDetailBean.DataBean.ShAttributesBean shAttribute = shAttributes.get(i);
                                flowLayoutList.get(i).removeAllViews();
                                initSingleSku(shAttribute, flowLayoutList.get(i));
                            }
                            // A chosen option with its own image replaces the product picture.
                            // Deselecting leaves whichever picture is showing.
                            if (!TextUtils.isEmpty(optionBean.getSh_image())) {
                                App.picasso.load(optionBean.getSh_image()).resize(dp2px(100), dp2px(100)).transform(new NewPicassoRoundTransform(6)).into(iv_goods);
                            } else {
                                App.picasso.load(defaultImage).resize(dp2px(100), dp2px(100)).transform(new NewPicassoRoundTransform(6)).into(iv_goods);
                            }
                        }
                        // Stock is recomputed for the new selection. The buttons are clamped again
                        // only when stock is positive, so a zero result leaves them in their
                        // previous state.
                        mStock = checkStock(list);
                        if (mStock > 0) {
                            changeReducePlus(buyNum);
                        }
                        // checkPrice returns a child only once every attribute has a choice, so
                        // partial selections leave the price views as they were.
                        GoodDetailBean.DataBean.ShChildsBean shChildsBean = checkPrice(list);
                        if (shChildsBean != null) {
                            // Commission text is parsed with Double.valueOf, so it must be
                            // numeric. In the zero branch, the price shown falls back to the
                            // product price whenever the chosen field is empty.
                            if (0.0 == Double.valueOf(shChildsBean.getSh_partner_commission()).doubleValue()) {//如果赚的钱为0 则不显示佣金 只显示价格
                                ll_group_price.setVisibility(View.VISIBLE);
                                ll_earn.setVisibility(View.GONE);
                                if (isPromotion) {
                                    if (!TextUtils.isEmpty(shChildsBean.getSh_promotion_price())) {
                                        tv_price.setText("¥" + shChildsBean.getSh_promotion_price());
                                    } else {
                                        tv_price.setText("¥" + price);
                                    }
                                } else {
                                    if (!TextUtils.isEmpty(shChildsBean.getSh_no_promotion_show_price())) {
                                        tv_price.setText("¥" + shChildsBean.getSh_no_promotion_show_price());
                                    } else {
                                        tv_price.setText("¥" + price);
                                    }
                                }
                            } else {//赚的钱不为0的时候  隐藏原价格，展示现价和佣金
                                ll_group_price.setVisibility(View.GONE);
                                ll_earn.setVisibility(View.VISIBLE);
                                // Promotion uses the show price and partner commission. Otherwise
                                // the no-promotion pair is used, and the earn text hides when that
                                // commission is not above zero.
                                if (isPromotion) {//参与活动
                                    tv_price_now.setText("¥" + shChildsBean.getSh_show_price()) ;
                                    tv_money_earn.setText("赚" + shChildsBean.getSh_partner_commission());
                                } else {//不参加活动
                                    tv_price_now.setText("¥" + shChildsBean.getSh_no_promotion_show_price());
                                    if (Double.valueOf(shChildsBean.getSh_no_promotion_partner_commission()) > 0) {
                                        tv_money_earn.setVisibility(View.VISIBLE);
                                        tv_money_earn.setText("赚" + shChildsBean.getSh_no_promotion_partner_commission());
                                    } else {
                                        tv_money_earn.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                        // Runs after both select and deselect, so the stock line and summary
                        // follow the selection.
                        tv_stock.setText("库存：" + mStock+"件");
                        showSkusText();
                    }
                });
            } else {
                // Options that no child with stock can reach under the current selection are
                // greyed and get no click listener.
                tv.setBackgroundResource(R.drawable.sku_canot_select);
                tv.setTextColor(0xffBFBFBF);
            }
        }
    }

    /**
     * Finds the child matching a full selection. Every part of a child's sku code must be a
     * selected id; because the selection size equals the attribute count, this picks the child
     * built from exactly those options. Example: selected ids 12 and 34 match code 12_34 but not
     * 12_56, since 56 is absent. Returns the first match, or null for a partial selection or no
     * match.
     */
    private GoodDetailBean.DataBean.ShChildsBean checkPrice(List<GoodDetailBean.DataBean.ShAttributesBean.ShOptionsBean> list) {
        if (list.size() == shAttributes.size()) {
            Set<String> set = new HashSet<>();
            for (GoodDetailBean.DataBean.ShAttributesBean.ShOptionsBean optionBean : list) {
                set.add(optionBean.getSh_option_id());
            }
            for (GoodDetailBean.DataBean.ShChildsBean shChild : shChilds) {
                String[] split = shChild.getSh_sku_code().split("_");
                boolean isExist = true;
                for (String s : split) {
                    if (!set.contains(s)) {
                        isExist = false;
                        break;
                    }
                }
                if (isExist) {
                    return shChild;
                }
            }
        }
        return null;
    }

    /**
     * With nothing selected, the title shows the prompt plus all labels, for example "请选择 Color
     * Size ". Otherwise the title reads 已选择 and tv_skus lists each chosen alias in curly quotes,
     * in the order chosen.
     */
    private void showSkusText() {
        if (list.size() == 0) {
            tv_skus.setText("");
            tv_sku_title.setText("请选择 " + sku_title);
        } else {
            tv_sku_title.setText("已选择：");
            String skus = "";
            for (GoodDetailBean.DataBean.ShAttributesBean.ShOptionsBean optionBean : list) {
                skus += "“" + optionBean.getSh_alias_name() + "”";
            }
            tv_skus.setText(skus);
        }
    }

    /**
     * Removes from the selection the options that belong to the given attribute, matched by option
     * id, so a tap can replace that attribute's earlier choice. For each option only the last
     * matching entry is removed.
     */
    private void removeSelectSku(GoodDetailBean.DataBean.ShAttributesBean shAttributesBean) {
        for (GoodDetailBean.DataBean.ShAttributesBean.ShOptionsBean optionBean : shAttributesBean.getSh_options()) {
            GoodDetailBean.DataBean.ShAttributesBean.ShOptionsBean anotherOptionBean = null;
            for (GoodDetailBean.DataBean.ShAttributesBean.ShOptionsBean shOptionsBean : list) {
                if (shOptionsBean.getSh_option_id().equals(optionBean.getSh_option_id())) {
                    anotherOptionBean = shOptionsBean;
                }
            }
            if (anotherOptionBean != null) {
                list.remove(anotherOptionBean);
            }
        }
    }

    /**
     * Options chosen so far, in tap order, kept to one per attribute by the tag handler. Every
     * count, price, summary and add-cart method reads it.
     */
    private List<GoodDetailBean.DataBean.ShAttributesBean.ShOptionsBean> list;

    //属性名：当前分类Bean，可选项Bean
    private int checkHave(GoodDetailBean.DataBean.ShAttributesBean shAttributesBean, GoodDetailBean.DataBean.ShAttributesBean.ShOptionsBean optionBean) {
        // Returns a count, and a value above 0 means the option can be tapped. An attribute is
        // matched to a selected option by comparing the attribute's label with the option's
        // sh_name, so those two must hold the same text. With nothing selected: for a single
        // attribute it is the summed stock of children containing the option, and for several
        // attributes it is always 1. With three or more selections it counts as with two.
        int count = 0;
        if (list.size() == 0) {//都没选
            if (shAttributes.size() == 1) {
                int stock = 0;
                for (GoodDetailBean.DataBean.ShChildsBean shChild : shChilds) {
                    String mCurrentSkuCode = shChild.getSh_sku_code();
                    String[] split = mCurrentSkuCode.split("_");
                    for (String s : split) {
                        if (s.equals(optionBean.getSh_option_id())) {
                            stock += Integer.valueOf(getStock(shChild)).intValue();
                        }
                    }
                }
                return stock;
            } else {
                return 1;
            }
        } else if (list.size() == 1) {//选了1个
            // The tapped row is the attribute already chosen from, so the selection is ignored.
            // With several attributes each sibling returns 1 and stays tappable for switching.
            if (shAttributesBean.getSh_label().equals(list.get(0).getSh_name())) {//选了1个，并且是同一标题
                int stock = 0;
                if (shAttributes.size() == 1) {
                    for (GoodDetailBean.DataBean.ShChildsBean shChild : shChilds) {
                        String mCurrentSkuCode = shChild.getSh_sku_code();
                        String[] split = mCurrentSkuCode.split("_");
                        for (String s : split) {
                            if (s.equals(optionBean.getSh_option_id())) {
                                stock += Integer.valueOf(getStock(shChild)).intValue();
                            }
                        }
                    }
                    return stock;
                } else {
                    return 1;
                }

            } else {           //选了1个 该选项不一致
                // Counts the stock of children containing both this option and the selected one.
                // Example: selected id 12 and option 34, with children 12_34 at stock 3 and 56_34
                // at stock 2, give 3.
                int stock = 0;

                for (GoodDetailBean.DataBean.ShChildsBean shChild : shChilds) {
                    String mCurrentSkuCode = shChild.getSh_sku_code();
                    String[] split = mCurrentSkuCode.split("_");
                    Set<String> contain = new HashSet<>();
                    for (String s : split) {
                        contain.add(s);
                    }
                    if (contain.contains(optionBean.getSh_option_id()) && contain.contains(list.get(0).getSh_option_id())) {
                        stock += Integer.valueOf(getStock(shChild)).intValue();
                    }

                }
                return stock;

            }
        } else if (list.size() == 2) {//选了2个
            // Each selected option from another attribute adds the stock of children holding it
            // together with this option. A child holding both selections is therefore counted once
            // per pairing, which is harmless because callers only test whether the result is above
            // zero.
            if (!shAttributesBean.getSh_label().equals(list.get(0).getSh_name())) {
                int stock = 0;

                for (GoodDetailBean.DataBean.ShChildsBean shChild : shChilds) {
                    String mCurrentSkuCode = shChild.getSh_sku_code();
                    String[] split = mCurrentSkuCode.split("_");
                    Set<String> contain = new HashSet<>();
                    for (String s : split) {
                        contain.add(s);
                    }
                    if (contain.contains(optionBean.getSh_option_id()) && contain.contains(list.get(0).getSh_option_id())) {
                        stock += Integer.valueOf(getStock(shChild)).intValue();
                    }
                }
                count += stock;
            }

            if (!shAttributesBean.getSh_label().equals(list.get(1).getSh_name())) {

                int stock = 0;

                for (GoodDetailBean.DataBean.ShChildsBean shChild : shChilds) {
                    String mCurrentSkuCode = shChild.getSh_sku_code();
                    String[] split = mCurrentSkuCode.split("_");
                    Set<String> contain = new HashSet<>();
                    for (String s : split) {
                        contain.add(s);
                    }
                    if (contain.contains(optionBean.getSh_option_id()) && contain.contains(list.get(1).getSh_option_id())) {
                        stock += Integer.valueOf(getStock(shChild)).intValue();
                    }
                }
                count += stock;
            }
            return count;
        } else {//选了3个及以上
            for (GoodDetailBean.DataBean.ShAttributesBean.ShOptionsBean selected : list) {
                if (!shAttributesBean.getSh_label().equals(selected.getSh_name())) {
                    for (GoodDetailBean.DataBean.ShChildsBean shChild : shChilds) {
                        Set<String> contain = new HashSet<>();
                        for (String s : shChild.getSh_sku_code().split("_")) {
                            contain.add(s);
                        }
                        if (contain.contains(optionBean.getSh_option_id()) && contain.contains(selected.getSh_option_id())) {
                            count += Integer.valueOf(getStock(shChild)).intValue();
                        }
                    }
                }
            }
        }
        return count;
    }

    //参数为已选的规格项
    private int checkStock(List<GoodDetailBean.DataBean.ShAttributesBean.ShOptionsBean> list) {
        // An empty selection sums every child; otherwise only children whose sku code holds every
        // selected id count. Example: selecting id 12 with children 12_34 at stock 3, 12_56 at
        // stock 0 and 78_34 at stock 5 gives 3. Stock text is parsed with Integer.valueOf, so it
        // must be a whole number.
        int stock = 0;
        if (list.size() == 0) {
            for (GoodDetailBean.DataBean.ShChildsBean shChild : shChilds) {
                stock += Integer.valueOf(getStock(shChild)).intValue();
            }
        }
        if (list.size() > 0) {
            for (GoodDetailBean.DataBean.ShChildsBean shChild : shChilds) {
                boolean isStock = true;
                String mCurrentSkuCode = shChild.getSh_sku_code();
                String[] split = mCurrentSkuCode.split("_");

                Set<String> containStrings = new HashSet<>();
                for (String s : split) {
                    containStrings.add(s);
                }
                for (GoodDetailBean.DataBean.ShAttributesBean.ShOptionsBean shOptionsBean : list) {
                    if (!containStrings.contains(shOptionsBean.getSh_option_id())) {
                        isStock = false;
                        break;
                    }
                }
                if (isStock) {
                    stock += Integer.valueOf(getStock(shChild)).intValue();
                }
            }
        }
        return stock;
    }

    /**
     * Returns the raw stock string chosen by isMiao; each caller parses it.
     */
    private String getStock(GoodDetailBean.DataBean.ShChildsBean shChild) {
        return isMiao ? shChild.getSh_stock() : shChild.getSh_no_promotion_stock();
    }

    /**
     * Each start anchors the window at the bottom, stretches it to screen width, clears the
     * background and sets the slide animation. setAttributes is the call that applies the changed
     * width.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.bottomShow);   //添加动画
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);  //可以指定弹出的位置
        lp.width = getScreenWidth(); // 宽度
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_cart:
                // Nothing happens, not even the toast, until a listener has been set.
                if (addCartClickListerner != null) {
                    // Requires a choice for every attribute. The first child whose code holds
                    // every selected id is passed along with the raw box text as the quantity, and
                    // no call is made if none matches.
                    if (list.size() >= shAttributes.size()) {
                        for (GoodDetailBean.DataBean.ShChildsBean shChild : shChilds) {
                            String mCurrentSkuCode = shChild.getSh_sku_code();
                            String[] codes = mCurrentSkuCode.split("_");
                            Set<String> containStrings = new HashSet<>();
                            for (String c : codes) {
                                containStrings.add(c);
                            }
                            boolean isContain = true;
                            for (GoodDetailBean.DataBean.ShAttributesBean.ShOptionsBean shOptionsBean : list) {
                                if (!containStrings.contains(shOptionsBean.getSh_option_id())) {
                                    isContain = false;
                                    break;
                                }
                            }
                            if (isContain) {
                                String num = et_num.getText().toString().trim();
                                addCartClickListerner.addCart(shChild.getSh_id(), num);
                                break;
                            }
                        }
                    } else {
                        Toast.makeText(context, "请选择商品属性", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.rl_reduce:
                // Minus stops at 1. The setText re-enters the watcher, which updates the buttons
                // through changeReducePlus.
                if (buyNum == 1) {
                    showToast("至少购买一件");
                } else {
                    buyNum -= 1;
                    et_num.setText(buyNum + "");
                }
                break;
            case R.id.rl_plus:
                // Plus stops at mStock, so with zero stock it only shows the limit toast.
                if (buyNum < mStock) {
                    buyNum += 1;
                    et_num.setText(buyNum + "");
                } else {
                    showToast("已达到库存上限");
                }
                break;
            default:
        }
    }

    /**
     * tv_add_cart is assigned in onCreate, so this works only after the dialog has been created.
     */
    public void setConfirmButtonName(String goods_cart) {
        tv_add_cart.setText(goods_cart);
    }

    public void setAddCartClickListerner(AddCartClickListerner addCartClickListerner) {
        this.addCartClickListerner = addCartClickListerner;
    }

    public void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Switches to the earn block and sets the caller's text as given, with no ¥ or prefix added. A
     * later tag tap that resolves a child overwrites these views.
     */
    public void showPartner(String price, String commission) {
        ll_group_price.setVisibility(View.GONE);
        ll_earn.setVisibility(View.VISIBLE);
        tv_price_now.setText(price);
        tv_money_earn.setText(commission);
    }

    /**
     * addCart receives the child's sh_id and the quantity text from et_num.
     */
    public interface AddCartClickListerner {
        void addCart(String s, String num);
    }

}
