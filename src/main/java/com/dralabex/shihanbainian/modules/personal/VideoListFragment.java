/*
 * Shows the user's collected videos in a pull-to-refresh list that loads 20 items per page.
 * onResume and the swipe refresh both empty the list and ask the presenter for page 1. The
 * load-more listener asks for the next page, worked out from how many videos are already held. The
 * presenter answers through showCollectVideoList, which stores the server total, appends videos
 * whose id is not yet listed and disables load-more once that total is reached. The list field is
 * shared by these callbacks and is null until the first response arrives.
 */
package com.dralabex.shihanbainian.modules.personal;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.shihanbainian.BaseFragment;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.firstpager.fragments.VideoDetailActivity;
import com.dralabex.shihanbainian.modules.personal.adapter.VideoCollectAdapter;
import com.dralabex.shihanbainian.modules.personal.beans.CollectVideoBean;
import com.dralabex.shihanbainian.modules.personal.contract.VideoListContract;
import com.dralabex.shihanbainian.modules.personal.contract.VideoListPresenter;

import java.util.ArrayList;
import java.util.List;

public class VideoListFragment extends BaseFragment<VideoListPresenter> implements VideoListContract.View {
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private List<CollectVideoBean.DataBean.ShVideosBean> list;
    private VideoCollectAdapter videoCollectAdapter;
    private View emptyView;
    /**
     * Collection size reported by the server in sh_total. It is compared with list.size() to
     * decide whether more pages remain.
     */
    int total;

    @Override
    protected View getRootView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_collect_video, null);
    }

    @Override
    protected void initOnlyOnce() {
        emptyView= View.inflate(mContext, R.layout.null_collect,null);
        ((TextView) emptyView.findViewById(R.id.tv_title)).setText("您还没有收藏任何视频");
        videoCollectAdapter = new VideoCollectAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(videoCollectAdapter);
        videoCollectAdapter.bindToRecyclerView(recyclerView);
        videoCollectAdapter.setEmptyView(emptyView);

        videoCollectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter holds this same list via setNewData, so positions index it directly.
                // The video id is passed under the key "id".
                startActivitryWithBundle(VideoDetailActivity.class,new String[][]{{"id",list.get(position).getSh_id()}});
            }
        });
        swipeLayout.setOnRefreshListener(() -> {
                // The list exists only after the first response, so the null check skips clearing
                // before then.
                if (list!=null){
                    list.clear();
                    videoCollectAdapter.notifyDataSetChanged();
                }
                mPresenter.getCollectVideoList("1", "20");
        });
        videoCollectAdapter.setOnLoadMoreListener(() -> {
            if (list.size() < total) {
                // Integer division gives the next page. With 40 videos held: 40/20+1 = page 3.
                // With 25 held: 25/20+1 = 2, so page 2 is fetched again and containsVideo discards
                // the repeats.
                mPresenter.getCollectVideoList(list.size() / Integer.valueOf("20") + 1 + "",
                        "20");
            }
        }, recyclerView);
        super.initOnlyOnce();
    }

    @Override
    public void onResume() {
        // Each resume reloads from page 1, so videos removed elsewhere do not linger.
        if (list!=null){
            list.clear();
            videoCollectAdapter.notifyDataSetChanged();
        }

        mPresenter.getCollectVideoList("1", "20");
        super.onResume();
    }

    @Override
    public void showCollectVideoList(CollectVideoBean.DataBean data) {
        if (swipeLayout.isRefreshing()){
            swipeLayout.setRefreshing(false);
        }
        // Integer.valueOf throws NumberFormatException if sh_total is not a plain integer; the
        // result is unboxed into total.
        total = Integer.valueOf(data.getSh_total());
        if (list==null){
            list = new ArrayList<>();
        }
        // Appends videos not already listed, so page 1 is only correct if the list was cleared first.
        for (CollectVideoBean.DataBean.ShVideosBean video : data.getSh_videos()) {
            if (!containsVideo(video.getSh_id())) {
                list.add(video);
            }
        }

        videoCollectAdapter.setNewData(list);
        // Example: total 30 with 20 videos held keeps load-more on; once 30 are held it is turned
        // off.
        if (list.size() >= total) {
            videoCollectAdapter.setEnableLoadMore(false);
        } else {
            videoCollectAdapter.setEnableLoadMore(true);
        }
        videoCollectAdapter.notifyDataSetChanged();
    }

    /**
     * Linear scan per incoming video, so merging a page costs list size times page size
     * comparisons. TextUtils.equals also matches two null ids.
     */
    private boolean containsVideo(String id) {
        for (CollectVideoBean.DataBean.ShVideosBean video : list) {
            if (TextUtils.equals(video.getSh_id(), id)) {
                return true;
            }
        }
        return false;
    }
}
