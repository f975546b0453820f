package com.dralabex.shihanbainian.modules.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.dralabex.shihanbainian.BaseActivity;
import com.dralabex.shihanbainian.Config;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.base.RxBus;
import com.dralabex.shihanbainian.customerservice.CustomerService;
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.SearchConditionBean;
import com.dralabex.shihanbainian.modules.search.adapter.BrandGridAdapter;
import com.dralabex.shihanbainian.modules.search.adapter.CateGridAdapter;
import com.dralabex.shihanbainian.modules.search.adapter.OtherGridAdapter;
import com.dralabex.shihanbainian.modules.search.adapter.PromotionAdapter;
import com.dralabex.shihanbainian.modules.search.contract.GoodResultPresenter;
import com.dralabex.shihanbainian.utils.CloneUtil;
import com.dralabex.shihanbainian.utils.SPUtils;
import com.dralabex.shihanbainian.utils.ScreenUtils;
import com.dralabex.shihanbainian.widget.NonScrollGridView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This screen shows search results in switchable goods and shop fragments, with a right-side
 * drawer of filter conditions for the goods list.
 */
public class SearchResultActivity extends BaseActivity<GoodResultPresenter> {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search_text)
    EditText etSearchText;
    @BindView(R.id.rl_et)
    RelativeLayout rlEt;
    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;
    @BindView(R.id.tv_goods)
    TextView tvGoods;
    @BindView(R.id.v_good)
    View vGood;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.v_shop)
    View vShop;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.iv_cate_nine)
    ImageView ivCateNine;
    @BindView(R.id.rl_cate_nine)
    RelativeLayout rlCateNine;
    @BindView(R.id.iv_brand_nine)
    ImageView ivBrandNine;
    @BindView(R.id.rl_brand_nine)
    RelativeLayout rlBrandNine;
    @BindView(R.id.noScrollPromotion)
    NonScrollGridView noScrollPromotion;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.left_drawer)
    RelativeLayout leftDrawer;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.et_min_price)
    EditText etMinPrice;
    @BindView(R.id.et_max_price)
    EditText etMaxPrice;
    @BindView(R.id.rl_search_main)
    RelativeLayout rlSearchMain;
    @BindView(R.id.ll_condition_category)
    LinearLayout llConditionCategory;
    @BindView(R.id.noScrollCate)
    NonScrollGridView noScrollCate;
    @BindView(R.id.ll_condition_brand)
    LinearLayout llConditionBrand;
    @BindView(R.id.noScrollBrand)
    NonScrollGridView noScrollBrand;
    @BindView(R.id.ll_condition_other)
    LinearLayout llConditionOther;
    @BindView(R.id.ll_activity)
    LinearLayout llActivity;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.rl_title_activity)
    RelativeLayout rlTitleActivity;
    @BindView(R.id.iv_unread)
    ImageView ivUnread;

    List<SearchGoodBean.DataBean.ShBrandsBean> cloneBrandBeans;
    List<SearchGoodBean.DataBean.ShCategorysBean> cloneCateBeans;
    List<SearchGoodBean.DataBean.ShAttributesBean> cloneAttrBeans;
    List<SearchGoodBean.DataBean.ShPromotionsBean> clonePromotions;
    private CateGridAdapter cateGridAdapter;
    private BrandGridAdapter brandGridAdapter;
    private PromotionAdapter promotionAdapter;
    private String history;
    private List<String> historyQueue;
    Gson gson = new Gson();
    String keyword;
    private SearchGoodResultFragment searchGoodResultFragment;
    private SearchShopResultFragment searchShopResultFragment;
    private String start_price;
    private String end_price;
    private String brandIds;
    private String cids;
    private String attributes;
    private SearchConditionBean conditionBean;
    private boolean brandOpen = true;
    private boolean cateOpen = true;
    RxBus rxBus;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        ButterKnife.bind(this);
        history = SPUtils.getInstance().getString("search_history");
        // Gson returns null when nothing has been stored yet. The history code handles that by
        // creating the list on the first search.
        historyQueue = gson.fromJson(history, new TypeToken<ArrayList<String>>() {
        }.getType());
        keyword = getBundleString("keyword");
        etSearchText.setText(keyword);
        searchGoodResultFragment = SearchGoodResultFragment.getInstance(keyword);
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, searchGoodResultFragment, "SearchGoodResultFragment").commit();
        conditionBean = new SearchConditionBean();
        searchGoodResultFragment.setOnOpenDrawerListerner(new SearchGoodResultFragment.OnOpenDrawerListerner() {
            @Override
            public void onOpenListerner(SearchGoodBean.DataBean conditionDataBean) {
                // The drawer edge length is 88% of the screen width. A 1080 px screen gives 950,
                // because the cast drops the .4.
                drawerLayout.setFadingEdgeLength((int) ((ScreenUtils.getScreenWidth()) * 0.88));
                drawerLayout.openDrawer(Gravity.END);
                conditionDataBean.getSh_attributes();

            }

            @Override
            public void onRefreshCondition(SearchGoodBean.DataBean conditionDataBean, boolean b) {
                // When b is false nothing is rebuilt, and the drawer keeps its current lists and
                // selections.
                if (b) {
                    if (conditionDataBean.getSh_brands() != null) {
                        // The drawer works on these clone fields. Check flags are toggled on the
                        // copies, and the apply step reads the copies, not the lists in
                        // conditionDataBean.
                        cloneBrandBeans = CloneUtil.deepClone(conditionDataBean.getSh_brands());
                    }
                    initBrands(conditionDataBean);
                    if (conditionDataBean.getSh_categorys() != null) {
                        cloneCateBeans = CloneUtil.deepClone(conditionDataBean.getSh_categorys());
                    }
                    initCate(conditionDataBean);
                    if (conditionDataBean.getSh_attributes() != null) {
                        cloneAttrBeans = CloneUtil.deepClone(conditionDataBean.getSh_attributes());
                    }
                    initAttributes();
                    // A null promotion list hides the activity section here. initPromotions also
                    // hides it when the list is empty.
                    if (conditionDataBean.getSh_promotions() != null) {
                        clonePromotions = CloneUtil.deepClone(conditionDataBean.getSh_promotions());
                    } else {
                        llActivity.setVisibility(View.GONE);
                    }
                    initPromotions();
                }
            }
        });
        // The keyboard is hidden as soon as a price field loses focus.
        etMinPrice.setOnFocusChangeListener((view, b) -> {
            Log.i("TAG", "onCreate: " + b);
            if (!b) {
                hideSoftInput(etMinPrice);
            }
        });
        etMaxPrice.setOnFocusChangeListener((view, b) -> {
            if (!b) {
                hideSoftInput(etMaxPrice);
            }
        });
        //注册未读消息监听事件
        rxBus = RxBus.$();
        rxBus.OnEvent(rxBus.register("msg_unread"), new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                // INVISIBLE keeps the badge's layout space, so the header does not shift when
                // unread messages come and go.
                if (Config.UNREAD > 0) {
                    ivUnread.setVisibility(View.VISIBLE);
                } else {
                    ivUnread.setVisibility(View.INVISIBLE);
                }
            }
        });

    }

    @Override
    protected void onResume() {
        // The page event is sent on every resume, not only when the screen is first created.
        MobclickAgent.onEvent(mContext, "page_search");
        super.onResume();
    }

    @Override
    protected void onPause() {

        // The keyboard is closed when the screen is left so it does not stay up over the next
        // screen.
        hideSoftInput(etSearchText);
        super.onPause();
    }

    private void initPromotions() {
        if (clonePromotions != null && clonePromotions.size() > 0) {
            promotionAdapter = new PromotionAdapter(mContext);
            noScrollPromotion.setAdapter(promotionAdapter);
            promotionAdapter.setList(clonePromotions, "");
            noScrollPromotion.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Promotion is single-select. The tapped item's sh_id replaces any earlier
                    // choice, and the adapter redraws using that id as the selected one.
                    conditionBean.setPromotion_type(clonePromotions.get(position).getSh_id());
                    promotionAdapter.setList(clonePromotions, conditionBean.getPromotion_type());

                }
            });
        } else {
            llActivity.setVisibility(View.GONE);
        }

    }

    @OnEditorAction(R.id.et_search_text)
    boolean onEditSearch(TextView inputTextView, int actionId, KeyEvent event) {
        boolean handled = false;
        // Only the search action is consumed. Other editor actions return false and keep their
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String searchKeyWord = inputTextView.getText().toString().trim();
            InputMethodManager inputMethodManager = (InputMethodManager) inputTextView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            // 搜索的业务逻辑
            if (TextUtils.isEmpty(searchKeyWord)) {
                // An empty keyword is neither searched nor added to history.
                showToast("搜索内容不能为空");
            } else {
                // 不为空则执行更换关键字搜索搜索,首先判断fragment是商品fragment还是店铺fragment；其次判断陈列是已显示还是隐藏的
                keyword=searchKeyWord;
                if (searchGoodResultFragment!=null){
                    // 如果商品的fragment是可见的
                    if (searchGoodResultFragment.isVisible()){
                        searchGoodResultFragment.searchNewKeyWord(searchKeyWord);
                    }else {
                        searchGoodResultFragment.setNewKeyWord(searchKeyWord);
                    }
                }
                if (searchShopResultFragment!=null){
                    // 如果店铺的fragment是可见的
                    if (searchShopResultFragment.isVisible()){
                        searchShopResultFragment.searchNewKeyWord(keyword);
                    }else {
                        searchShopResultFragment.setNewKeyWord(keyword);
                    }

                }
                // 记录搜索历史
                if (historyQueue == null) {
                    historyQueue = new ArrayList<>();
                    historyQueue.add(searchKeyWord);
                    SPUtils.getInstance().put("search_history", gson.toJson(historyQueue));
                } else {
                    if (historyQueue.contains(searchKeyWord)) {
                        historyQueue.remove(searchKeyWord);
                        historyQueue.add(searchKeyWord);
                        SPUtils.getInstance().put("search_history", gson.toJson(historyQueue));
                    } else {
                        historyQueue.add(searchKeyWord);
                        SPUtils.getInstance().put("search_history", gson.toJson(historyQueue));
                    }
                }


            }
            handled = true;
        }
        return handled;
    }

    private void initBrands(SearchGoodBean.DataBean conditionDataBean) {
        if (cloneBrandBeans != null && cloneBrandBeans.size() > 0) {
            // The expand/collapse arrow only appears when there are more than 3 brands.
            if (conditionDataBean.getSh_brands().size() > 3) {
                ivBrandNine.setVisibility(View.VISIBLE);
            } else {
                ivBrandNine.setVisibility(View.GONE);
            }
            // The lambda reads brandGridAdapter when clicked, not now, so it uses the adapter
            // created a few lines below. brandOpen starts true, so the first tap collapses the
            // grid and switches to down_icon.
            rlBrandNine.setOnClickListener(view -> {
                if (brandOpen) {
                    ivBrandNine.setImageResource(R.mipmap.down_icon);
                    brandOpen = false;
                    brandGridAdapter.setList(null);
                } else {
                    ivBrandNine.setImageResource(R.mipmap.shouqi_icon);
                    brandOpen = true;
                    brandGridAdapter.setList(cloneBrandBeans);
                }
            });
            llConditionBrand.setVisibility(View.VISIBLE);
            brandGridAdapter = new BrandGridAdapter(mContext);
            noScrollBrand.setAdapter(brandGridAdapter);
            brandGridAdapter.setList(cloneBrandBeans);
            noScrollBrand.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The position indexes straight into cloneBrandBeans because that same list is
                    // the adapter's data.
                    SearchGoodBean.DataBean.ShBrandsBean shBrandsBean = cloneBrandBeans.get(position);
                    hideSoftInput(etMaxPrice);
                    if (shBrandsBean.isCheck()) {
                        shBrandsBean.setCheck(false);
                    } else {
                        shBrandsBean.setCheck(true);
                    }
                    brandGridAdapter.notifyDataSetChanged();

                }
            });
        } else {
            llConditionBrand.setVisibility(View.GONE);
        }
    }

    @Override
    public void finish() {
        // Every exit, including back and tapping the search box, goes through here. It returns
        // result code 103 with the box's current trimmed text as "keyword".
        setResult(103, new Intent().putExtra("keyword", etSearchText.getText().toString().trim()));
        super.finish();
    }

    /**
     * A cell is made focusable in touch mode first so that requestFocus can move focus onto it.
     */
    private void mRequestFocus(View view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }


    private void initCate(SearchGoodBean.DataBean conditionDataBean) {
        if (cloneCateBeans != null && cloneCateBeans.size() > 0) {
            if (conditionDataBean.getSh_categorys().size() > 3) {
                ivCateNine.setVisibility(View.VISIBLE);
            } else {
                ivCateNine.setVisibility(View.GONE);
            }
            // This behaves the same as the brand toggle: cateOpen starts true, collapsing passes
            // null to the adapter, and expanding passes the clone list back.
            rlCateNine.setOnClickListener(view -> {
                if (cateOpen) {
                    ivCateNine.setImageResource(R.mipmap.down_icon);
                    cateOpen = false;
                    cateGridAdapter.setList(null);
                } else {
                    ivCateNine.setImageResource(R.mipmap.shouqi_icon);
                    cateOpen = true;
                    cateGridAdapter.setList(cloneCateBeans);
                }


            });
            llConditionCategory.setVisibility(View.VISIBLE);
            cateGridAdapter = new CateGridAdapter(mContext);
            noScrollCate.setAdapter(cateGridAdapter);
            cateGridAdapter.setList(cloneCateBeans);
            noScrollCate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    SearchGoodBean.DataBean.ShCategorysBean shCategorysBean = cloneCateBeans.get(position);
                    // Giving the tapped cell focus takes it away from a price field, whose focus
                    // listener then hides the keyboard.
                    mRequestFocus(view);
                    if (shCategorysBean.isCheck()) {
                        shCategorysBean.setCheck(false);
                    } else {
                        shCategorysBean.setCheck(true);
                    }
                    cateGridAdapter.notifyDataSetChanged();

                }
            });
        } else {
            llConditionCategory.setVisibility(View.GONE);
        }
    }

    private void initAttributes() {
        // Rows are rebuilt from scratch on every call, so a refresh or reset does not stack
        // duplicate selector rows. Each row's expanded state lives in bean.attrOpen, so it
        // survives the rebuild.
        llConditionOther.removeAllViews();
        if (cloneAttrBeans != null) {
            for (SearchGoodBean.DataBean.ShAttributesBean bean : cloneAttrBeans) {
                LinearLayout inflate = (LinearLayout) View.inflate(mContext, R.layout.view_search_condition_selector, null);
                TextView tv_attr_name = inflate.findViewById(R.id.tv_attr_name);
                ImageView iv_arrow = inflate.findViewById(R.id.iv_arrow);
                RelativeLayout rl_arrow = inflate.findViewById(R.id.rl_arrow);
                tv_attr_name.setText(bean.getSh_attribute_name());
                if (bean.getSh_options() != null && bean.getSh_options().size() > 3) {
                    iv_arrow.setVisibility(View.VISIBLE);
                } else {
                    iv_arrow.setVisibility(View.GONE);
                }
                NonScrollGridView noScrollGrid = inflate.findViewById(R.id.noScrollGrid);
                OtherGridAdapter otherGridAdapter = new OtherGridAdapter(mContext);
                noScrollGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The position maps into bean.getSh_options(), the same list handed to
                        // otherGridAdapter below.
                        SearchGoodBean.DataBean.ShAttributesBean.ShOptionsBean shOptionsBean = bean.getSh_options().get(position);
                        mRequestFocus(view);
                        if (shOptionsBean.isCheck()) {
                            shOptionsBean.setCheck(false);
                        } else {
                            shOptionsBean.setCheck(true);

                        }
                        otherGridAdapter.notifyDataSetChanged();
                    }
                });
                noScrollGrid.setAdapter(otherGridAdapter);
                otherGridAdapter.setList(bean.getSh_options());
                llConditionOther.addView(inflate);
                rl_arrow.setOnClickListener(view -> {
                    if (bean.attrOpen) {
                        iv_arrow.setImageResource(R.mipmap.down_icon);
                        bean.attrOpen = false;
                        otherGridAdapter.setList(null);
                    } else {
                        iv_arrow.setImageResource(R.mipmap.shouqi_icon);
                        bean.attrOpen = true;
                        otherGridAdapter.setList(bean.getSh_options());
                    }
                });
            }
        } else {
            llConditionOther.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.rl_message, R.id.tv_reset, R.id.tv_complete, R.id.iv_back, R.id.rl_et, R.id.tv_goods, R.id.tv_shop})
    void onClick(View view) {
        switch (view.getId()) {
            //客服
            case R.id.rl_message:
                CustomerService.getInstance(mContext).connectService("搜索结果", null, Config.CUSTOMER);
                break;
            //搜索重置
            case R.id.tv_reset:
                if (cloneBrandBeans != null) {
                    for (SearchGoodBean.DataBean.ShBrandsBean bean : cloneBrandBeans) {
                        bean.setCheck(false);
                    }
                }
                if (cloneCateBeans != null) {
                    for (SearchGoodBean.DataBean.ShCategorysBean bean : cloneCateBeans) {
                        bean.setCheck(false);
                    }
                }
                if (cloneAttrBeans != null) {
                    for (SearchGoodBean.DataBean.ShAttributesBean bean : cloneAttrBeans) {
                        if (bean.getSh_options() != null) {
                            for (SearchGoodBean.DataBean.ShAttributesBean.ShOptionsBean shOptionsBean : bean.getSh_options()) {
                                shOptionsBean.setCheck(false);
                            }
                        }
                    }
                }
                if (brandGridAdapter != null) {
                    brandGridAdapter.notifyDataSetChanged();
                }
                if (cateGridAdapter != null) {
                    cateGridAdapter.notifyDataSetChanged();
                }
                // The per-row OtherGridAdapter instances are locals and kept nowhere, so the only
                // way to redraw the cleared option checks is to rebuild the rows.
                initAttributes();
                etMinPrice.setText("");
                etMaxPrice.setText("");
                // An empty promotion type means none is selected. Passing it to the adapter clears
                // the highlight.
                conditionBean.setPromotion_type("");
                if (promotionAdapter != null) {
                    promotionAdapter.setList(clonePromotions, conditionBean.getPromotion_type());
                }
                break;
            //搜索完成
            case R.id.tv_complete:
                String minPrice = etMinPrice.getText().toString().trim();
                String maxPrice = etMaxPrice.getText().toString().trim();
                // The prices are passed as trimmed raw text and are empty when left blank. No
                // numeric check is made here.
                conditionBean.setStart_price(minPrice);
                conditionBean.setEnd_price(maxPrice);
                //品牌ids
                conditionBean.setBrand_ids(null);
                // Brand ids are cleared before the loop, so with no brand checked they stay null.
                if (cloneBrandBeans != null) {
                    for (SearchGoodBean.DataBean.ShBrandsBean bean : cloneBrandBeans) {
                        if (bean.isCheck()) {
                            List<String> brands_ids = new ArrayList<>();
                            brands_ids.add(bean.getSh_id());
                            conditionBean.setBrand_ids(brands_ids);
                        }
                    }
                }
                //分类cids
                conditionBean.setCids(null);
                if (cloneCateBeans != null) {
                    for (SearchGoodBean.DataBean.ShCategorysBean bean : cloneCateBeans) {
                        if (bean.isCheck()) {
                            List<String> shCid = new ArrayList<>();
                            shCid.add(bean.getSh_cid());
                            conditionBean.setCids(shCid);
                        }
                    }
                }
                //其他筛选
                conditionBean.setAttributes(null);
                if (cloneAttrBeans != null) {
                    // Values of checked options are grouped by attribute id and joined with
                    // commas. If options "x" and "y" of attribute "5" are checked, the map holds 5
                    // → "x,y". Attributes with nothing checked get no entry, but the map is still
                    // set when it ends up empty.
                    Map map = new HashMap<String, String>();
                    for (SearchGoodBean.DataBean.ShAttributesBean shAttributesBean : cloneAttrBeans) {
                        if (shAttributesBean.getSh_options() != null) {
                            for (SearchGoodBean.DataBean.ShAttributesBean.ShOptionsBean shOptionsBean : shAttributesBean.getSh_options()) {
                                if (shOptionsBean.isCheck()) {
                                    if (map.containsKey(shAttributesBean.getSh_attribute_id())) {
                                        String tempValue = (String) map.get(shAttributesBean.getSh_attribute_id());
                                        map.put(shAttributesBean.getSh_attribute_id(), tempValue + "," + shOptionsBean.getSh_value());
                                    } else {
                                        map.put(shAttributesBean.getSh_attribute_id(), shOptionsBean.getSh_value());
                                    }
                                }
                            }
                        }
                    }
                    conditionBean.setAttributes(map);
                }
                // The filter is applied only to the goods fragment. The drawer closes after the
                // search is issued.
                searchGoodResultFragment.searchGoods(conditionBean);
                drawerLayout.closeDrawers();
                //条件搜索
                break;
            //返回
            case R.id.iv_back:
                finish();
                break;
            //搜索界面的编辑框
            case R.id.rl_et:
                // Tapping the search box closes this screen. The text goes back to the caller
                // through finish.
                finish();
                break;
            //商品
            case R.id.tv_goods:
                tvGoods.setTextColor(0xFFCC363C);
                tvShop.setTextColor(0xFF222222);
                vGood.setVisibility(View.VISIBLE);
                vShop.setVisibility(View.INVISIBLE);
                // The goods fragment is created once in onCreate and reused here. The shop
                // fragment is created lazily on the first tap of its tab.
                getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, searchGoodResultFragment, "SearchGoodResultFragment").commit();
                break;
            //店铺
            case R.id.tv_shop:
                tvGoods.setTextColor(0xFF222222);
                tvShop.setTextColor(0xFFCC363C);
                vGood.setVisibility(View.INVISIBLE);
                vShop.setVisibility(View.VISIBLE);
                if (searchShopResultFragment == null) {
                    searchShopResultFragment = SearchShopResultFragment.getInstance(keyword);
                }
                getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, searchShopResultFragment, "SearchShopResultFragment").commit();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the "msg_unread" register in onCreate.
        rxBus.unregister("msg_unread");
    }
}
