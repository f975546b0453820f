/*
 * Shows a paged video list loaded through VideoPresenter; only the page number and page size vary
 * between calls here. Pull-to-refresh asks for page 1, scrolling to the end asks for page + 1, and
 * showVideoHead empties the list. page counts the pages held in list, and list is both the
 * adapter's data and what taps index into. The count stays correct only if showVideoHead clears
 * list before a page-1 result is shown.
 */
package com.dralabex.shihanbainian.modules.firstpager.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.dralabex.shihanbainian.BaseFragment;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.firstpager.fragments.adapters.VideoRecyclerAdapter;
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.BrandListBean;
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.SearchVideoBean;
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.VideoListBean;
import com.dralabex.shihanbainian.modules.firstpager.fragments.contract.VideoContract;
import com.dralabex.shihanbainian.modules.firstpager.fragments.contract.VideoPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The video tab of the home page: videos in pages of 20; a tap opens the video.
 */
public class VideoFragment extends BaseFragment<VideoPresenter> implements VideoContract.View {

    /**
     * Sent as text with each request and also parsed to decide whether another page may exist.
     */
    private static final String PAGE_SIZE = "20";
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private VideoRecyclerAdapter adapter;
    /**
     * The same instance is passed to setNewData every time, so a tapped position matches the row
     * shown.
     */
    private List<VideoListBean.DataBean.ShVideosBean> list = new ArrayList<>();
    /**
     * The number of the last page held in list. It is 1 while the list is empty.
     */
    private int page = 1;

    @Override
    protected View getRootView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_collect_shop, null);
    }

    @Override
    protected void initOnlyOnce() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new VideoRecyclerAdapter();
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener((a, view, position) ->
                startActivitryWithBundle(VideoDetailActivity.class, new String[][]{{"id", list.get(position).getSh_id()}}));
        swipeLayout.setOnRefreshListener(() -> {
            // Reset before the request so that the next load-more asks for page 2.
            page = 1;
            mPresenter.getVideoList("", "1", PAGE_SIZE, "");
        });
        // Asks for the page after the last one held. page moves only when the result arrives, so a
        // failed load-more asks again for the same number.
        adapter.setOnLoadMoreListener(() -> mPresenter.getVideoList("", String.valueOf(page + 1), PAGE_SIZE, ""), recyclerView);
        mPresenter.getVideoList("", "1", PAGE_SIZE, "");
    }

    @Override
    public void showVideoHead(VideoListBean.DataBean dataBean) {
        // The first page starts the list again.
        page = 1;
        list.clear();
    }

    @Override
    public void showVideoList(VideoListBean.DataBean data) {
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        List<VideoListBean.DataBean.ShVideosBean> videos = data.getSh_videos();
        if (videos != null) {
            // A worked trace: after a clear, page 1 lands in an empty list and page stays 1. Page
            // 2 then lands in a non-empty list and page becomes 2.
            if (!list.isEmpty()) page++;
            list.addAll(videos);
        }
        // A full page of 20 keeps load-more on. A page of 7, or a null page, turns it off.
        adapter.setNewData(list);
        // A short page is the last one.
        adapter.setEnableLoadMore(videos != null && videos.size() >= Integer.valueOf(PAGE_SIZE));
    }

    @Override
    public void showVideoFailed() {
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        // The adapter shows its retry footer. page is unchanged, so the retry asks for page + 1
        // again.
        adapter.loadMoreFail();
    }

    // Brand filter and search are not offered on this tab.
    @Override
    public void showBrandList(List<BrandListBean.DataBean> dataBeanList) {
    }

    @Override
    public void showSearchList(SearchVideoBean.DataBean data) {
    }
}
