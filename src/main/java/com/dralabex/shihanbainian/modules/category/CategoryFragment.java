/*
 * Shows the category page: a list of first-level categories fetched by the presenter, plus the
 * selected category's banner image, name and brand grid. A brand-hall entry is inserted at index 0
 * of that list. Selecting index 0 reveals the embedded AllBrandsFragment. Any other index hides it
 * and requests that category's brands, which arrive in showBrandList and are kept in dataBeen for
 * the grid click handler. curPosition and first are shared between the click handlers and
 * showClassOneMenu, and every refresh path resets both so the next reply selects index 1 again.
 */
package com.dralabex.shihanbainian.modules.category;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.BaseFragment;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.category.adapter.CategoryBrandGridAdapter;
import com.dralabex.shihanbainian.modules.category.adapter.ClassOneAdapter;
import com.dralabex.shihanbainian.modules.category.beans.CategoryBrandBean;
import com.dralabex.shihanbainian.modules.category.beans.CategoryFirstBean;
import com.dralabex.shihanbainian.modules.category.contract.CategoryContract;
import com.dralabex.shihanbainian.modules.category.contract.CategoryPresenter;
import com.dralabex.shihanbainian.modules.firstpager.fragments.AllBrandsFragment;
import com.dralabex.shihanbainian.utils.ScreenUtils;
import com.dralabex.shihanbainian.widget.NewPicassoRoundTransform;
import com.dralabex.shihanbainian.widget.NonScrollGridView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class CategoryFragment extends BaseFragment<CategoryPresenter> implements CategoryContract.View {
    public static String TAG = "CategoryFragment";
    @BindView(R.id.iv_category)
    ImageView ivCategory;
    @BindView(R.id.tv_category_name)
    TextView tvCategoryName;
    @BindView(R.id.tv_all_product)
    TextView tvAllProduct;
    @BindView(R.id.noScrollBrand)
    NonScrollGridView noScrollBrand;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    CategoryBrandGridAdapter brandGridAdapter;
    List<CategoryFirstBean.DataBean> firstList;
    CategoryBrandBean.DataBean dataBeen;
    @BindView(R.id.fl_brands)
    FrameLayout flBrands;
    AllBrandsFragment allBrandFragment;
    @BindView(R.id.rl_null_net)
    RelativeLayout rlNullNet;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    /**
     * Index of the selected row in firstList. It starts at 1 because index 0 is the brand-hall
     * entry, and the grid, banner and all-products handlers all read the category from it.
     */
    int curPosition = 1;
    private ClassOneAdapter classOneAdapter;

    public static CategoryFragment newInstance() {
        return new CategoryFragment();
    }

    @Override
    protected View getRootView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_category, null);
    }

    @Override
    protected void initOnlyOnce() {
        allBrandFragment = new AllBrandsFragment();
        classOneAdapter = new ClassOneAdapter();

        recyclerView.setAdapter(classOneAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // Tapping the already selected row does nothing. Otherwise the list scrolls two rows
        // beyond the tapped one in the direction of travel, if that row exists. With 10 rows and
        // curPosition 1, tapping 5 scrolls to 7, while tapping 8 targets 10, which is out of
        // range, so no scroll happens.
        classOneAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (position != classOneAdapter.getClickPosition()) {
                if (position > curPosition) {
                    if (position + 2 >= 0 && position + 2 < firstList.size())
                        recyclerView.smoothScrollToPosition(position + 2);
                } else {
                    if (position - 2 >= 0 && position - 2 < firstList.size())
                        recyclerView.smoothScrollToPosition(position - 2);
                }
                curPosition = position;
                classOneAdapter.setClickPosition(position);
                // Index 0 has no category id, so it only reveals the brand fragment and requests
                // nothing.
                if (position == 0) {
                    flBrands.setVisibility(View.VISIBLE);
                } else {
                    flBrands.setVisibility(View.GONE);
                    if (firstList.get(position) != null) {
                        mPresenter.getCategoryBrandList(firstList.get(position).getSh_id());
                        App.picasso.load(firstList.get(position).getSh_image())
                                .resize(ScreenUtils.dp2px(250), ScreenUtils.dp2px(100))
                                .transform(new NewPicassoRoundTransform(ScreenUtils.dp2px(6)))
                                .placeholder(R.mipmap.defaults_1)
                                .error(R.mipmap.defaults_1)
                                .into(ivCategory);
                        tvCategoryName.setText(firstList.get(position).getSh_name());
                    }
                }
            }
        });
        // The reply arrives in showClassOneMenu, which also makes the first selection.
        mPresenter.getCategoryClassOneList();

        brandGridAdapter = new CategoryBrandGridAdapter(mContext);
        noScrollBrand.setAdapter(brandGridAdapter);
        noScrollBrand.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, CategoryDetailActivity.class);
                // The grid position indexes the brands of dataBeen (the last showBrandList reply)
                // and is sent with the current category and its category ids.
                intent.putExtra("category", firstList.get(curPosition));
                intent.putExtra("brands", dataBeen);
                intent.putExtra("position", position);
                intent.putExtra("cids", dataBeen.getSh_categorys());
                startActivity(intent);
            }
        });

        tvAllProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail screen for the whole current category, passing its id, name and
                // image as string extras. A tap on the banner image does the same.
                startActivitryWithBundle(CategoryDetailActivity.class,
                        new String[][]{{"from", "firstpage"}, {"cid", firstList.get(curPosition).getSh_id()}, {"title", firstList.get(curPosition).getSh_name()},
                                {"image", firstList.get(curPosition).getSh_image()}});
            }
        });

        ivCategory.setOnClickListener(v ->
                startActivitryWithBundle(CategoryDetailActivity.class,
                        new String[][]{{"from", "firstpage"}, {"cid", firstList.get(curPosition).getSh_id()}, {"title", firstList.get(curPosition).getSh_name()},
                                {"image", firstList.get(curPosition).getSh_image()}}));
        // Each refresh path resets first and curPosition, so the next showClassOneMenu redoes the
        // fragment setup and selects index 1.
        swipeLayout.setOnRefreshListener(() -> {
            first = true;
            curPosition = 1;
            mPresenter.getCategoryClassOneList();
        });
        tvRefresh.setOnClickListener(v -> {
            first = true;
            curPosition = 1;
            mPresenter.getCategoryClassOneList();
        });
        allBrandFragment.setOnRefreshListener(() -> {
            first = true;
            curPosition = 1;
            mPresenter.getCategoryClassOneList();
        });
        super.initOnlyOnce();
    }

    /**
     * True until the first category list after creation or a refresh is shown. It gates the
     * one-time fragment setup and the default selection.
     */
    private boolean first = true;

    @Override
    public void onResume() {
        MobclickAgent.onEvent(mContext, "page_category");
        super.onResume();
    }

    @Override
    public void showClassOneMenu(List<CategoryFirstBean.DataBean> firstList) {
        if (swipeLayout.isRefreshing())
            swipeLayout.setRefreshing(false);
        rlNullNet.setVisibility(View.GONE);
        // Position 0 is the brand hall entry, backed by allBrandFragment
        CategoryFirstBean.DataBean bean = new CategoryFirstBean.DataBean();
        bean.setSh_name("品牌馆");
        // The list passed in is modified in place and kept, so every index here is one higher than
        // in the server reply.
        firstList.add(0, bean);
        this.firstList = firstList;
        classOneAdapter.setNewData(firstList);
        // Needs at least one category from the server so that index 1 exists. The brand fragment
        // is added on first use and only shown afterwards, and it stays hidden until index 0 is
        // tapped.
        if (first) {
            first = false;
            if (allBrandFragment.isAdded()) {
                getChildFragmentManager().beginTransaction().show(allBrandFragment).commit();
            } else {
                getChildFragmentManager().beginTransaction().add(R.id.fl_brands, allBrandFragment, "BrandFragment").commit();
            }
            flBrands.setVisibility(View.GONE);
            classOneAdapter.setClickPosition(1);
            mPresenter.getCategoryBrandList(this.firstList.get(1).getSh_id());
            App.picasso.load(this.firstList.get(1).getSh_image())
                    .resize(ScreenUtils.dp2px(250), ScreenUtils.dp2px(100))
                    .transform(new NewPicassoRoundTransform(ScreenUtils.dp2px(6)))
                    .into(ivCategory);
            tvCategoryName.setText(this.firstList.get(1).getSh_name());
        }
    }

    @Override
    public void showBrandList(CategoryBrandBean.DataBean data) {
        dataBeen = data;
        brandGridAdapter.setList(data.getSh_brands());
    }

    @Override
    public void loadFail(String msg) {
        // Stops the spinner in case this reply ends a swipe refresh.
        if (swipeLayout.isRefreshing())
            swipeLayout.setRefreshing(false);
        // Only non-empty messages are shown, and the page keeps its current content.
        if (!TextUtils.isEmpty(msg))
            showToast(msg);
    }

    @Override
    public void loadError(String msg) {
        if (swipeLayout.isRefreshing())
            swipeLayout.setRefreshing(false);
        // The toast appears only while the fragment is visible, but the no-network layout with its
        // retry text is shown either way.
        if (isVisible())
            showToast("网络连接失败");
        rlNullNet.setVisibility(View.VISIBLE);
    }
}
