/*
 * Shows a refreshable list of artisan entries: on create and on each pull-to-refresh it asks the
 * presenter for page 1, and the presenter's reply through showArtisanList replaces the adapter's
 * data and ends the refresh spinner.
 */
package com.dralabex.shihanbainian.modules.topics;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.shihanbainian.BaseActivity;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.topics.adapter.ArtisanAdapter;
import com.dralabex.shihanbainian.modules.topics.beans.ArtisanBean;
import com.dralabex.shihanbainian.modules.topics.contract.ArtisanContract;
import com.dralabex.shihanbainian.modules.topics.contract.ArtisanPresenter;

/**
 * The "originality process" (craft) topic: a list of artisans with their brands. It is the
 * "process" target of banners and ads.
 */
public class ArtisanActivity extends BaseActivity<ArtisanPresenter> implements ArtisanContract.View {

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private ArtisanAdapter artisanAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the qualify layout, so the title text is set here.
        setContentView(R.layout.activity_qualify);
        ButterKnife.bind(this);
        tvTitle.setText("匠心工艺");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        artisanAdapter = new ArtisanAdapter();
        recyclerView.setAdapter(artisanAdapter);
        // bindToRecyclerView links the adapter to this RecyclerView after setAdapter has attached
        // it.
        artisanAdapter.bindToRecyclerView(recyclerView);
        // Like the quality-life list, the two path values are the first page and its size.
        mPresenter.getArtisanList("1", "20");
        // Refresh always requests the first page again, so the list is reloaded rather than
        // extended.
        swipeLayout.setOnRefreshListener(() -> mPresenter.getArtisanList("1", "20"));
    }

    @OnClick({R.id.rl_back})
    void onClick(View v) {
        finish();
    }

    @Override
    public void showArtisanList(ArtisanBean.DataBean data) {
        // Only stops the spinner when a refresh is showing; the initial request never starts it.
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        // setNewData swaps in the whole list; a null data argument would throw here, since the
        // getter is called on it directly.
        artisanAdapter.setNewData(data.getSh_originality_processs());
    }
}
