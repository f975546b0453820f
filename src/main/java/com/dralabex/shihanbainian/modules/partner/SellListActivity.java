/*
 * Shows the user's sales records in a paged list, asking the presenter for pages of 20 and
 * appending each page the view receives. It shows an empty-state view while there are no rows.
 * When the user nears the end of the list it asks for the next page, until the loaded count
 * reaches the total the server reports. Paging works through two shared values, the growing list
 * and total, and both are updated only in showList.
 */
package com.dralabex.shihanbainian.modules.partner;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.shihanbainian.BaseActivity;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.partner.adapter.SellListAdapter;
import com.dralabex.shihanbainian.modules.partner.bean.SellListBean;
import com.dralabex.shihanbainian.modules.partner.contract.SellListContract;
import com.dralabex.shihanbainian.modules.partner.contract.SellListPresenter;

import java.util.ArrayList;
import java.util.List;

public class SellListActivity extends BaseActivity<SellListPresenter> implements SellListContract.View {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    SellListAdapter sellListAdapter;
    /**
     * Created on the first showList and only appended to after that; the adapter is handed this
     * same list each time.
     */
    List<SellListBean.DataBean.ShOrderBean> list;
    /**
     * The server's total row count, replaced on every response and compared against list.size() to
     * decide whether more pages remain.
     */
    int total;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sell_list);
        ButterKnife.bind(this);

        // Asks for page 1 with a page size of 20; the page number is 1-based, as the load-more
        // formula below shows.
        mPresenter.sellList("1","20");

        sellListAdapter=new SellListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(sellListAdapter);
        sellListAdapter.bindToRecyclerView(recyclerView);

        View emptyView=View.inflate(mContext,R.layout.empty_sell_list,null);
        TextView tv_name=emptyView.findViewById(R.id.tv_name);
        tv_name.setText("您还没有销售记录哦~");

        TextView tv_desc=emptyView.findViewById(R.id.tv_desc);
        tv_desc.setText("成功是从决定去做的那一刻起，持续积累成的~");
        sellListAdapter.setEmptyView(emptyView);

        // The page number is the count already loaded divided by 20, plus one, so with 40 rows
        // loaded it asks for page 3; once list.size() reaches total, nothing is requested.
        sellListAdapter.setOnLoadMoreListener(() -> {
            if(list.size()<total){
                mPresenter.sellList(String.valueOf(list.size()/Integer.valueOf("20")+1),"20");
            }
        },recyclerView);

    }

    @OnClick({R.id.rl_back})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    @Override
    public void showList(SellListBean.DataBean dataBean) {
        // The count comes as a string and is parsed on every page, so a non-numeric value throws
        // here.
        total=Integer.parseInt(dataBean.getSh_total_rows());
        if(list==null){
            list=new ArrayList<>();
        }
        // Appends rather than replaces, so each new page extends the rows already shown.
        list.addAll(dataBean.getSh_order());

        sellListAdapter.setNewData(list);
        // Turns paging off once every row is loaded; with a total of 45, pages of 20, 20 and 5
        // give 20, 40 and then 45 rows, and only the third response disables it.
        if(list.size()>= total){
            sellListAdapter.setEnableLoadMore(false);
        }else {
            sellListAdapter.setEnableLoadMore(true);
        }


        sellListAdapter.notifyDataSetChanged();
    }
}
