/*
 * Fragment version of the brand list: the same letter-grouped list and jump bar, but the data
 * arrives through the presenter, which calls showAllBrands on the View contract. initOnlyOnce sets
 * up the adapter, requests the brands and wires the listeners. showAllBrands fills the shared list
 * used by scrollTo and the row click handler. Pull-to-refresh does not reload here itself; it
 * notifies whichever OnRefreshListener the host registered.
 */
package com.dralabex.shihanbainian.modules.firstpager.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.dralabex.shihanbainian.BaseFragment;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.firstpager.fragments.adapters.AllBrandListAdapter;
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.AllBrandBean;
import com.dralabex.shihanbainian.modules.firstpager.fragments.contract.AllBrandsContract;
import com.dralabex.shihanbainian.modules.firstpager.fragments.contract.AllBrandsPresenter;
import com.dralabex.shihanbainian.modules.goods.ShopActivity;
import com.dralabex.shihanbainian.widget.SideBar;

import java.util.ArrayList;
import java.util.List;

public class AllBrandsFragment extends BaseFragment<AllBrandsPresenter> implements AllBrandsContract.View {
    @BindView(R.id.lv_brands)
    ListView lvBrands;
    @BindView(R.id.sideBar)
    SideBar sideBar;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;

    private AllBrandListAdapter allBrandListAdapter;
    private List<String> zimuList;
    List<AllBrandBean.DataBean.ShBrandsBean> list;
    private OnRefreshListener onRefreshListener;

    @Override
    protected View getRootView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_all_brands,null);
    }

    @Override
    protected void initOnlyOnce() {

        allBrandListAdapter = new AllBrandListAdapter(mContext,"");
        lvBrands.setAdapter(allBrandListAdapter);


        // The request goes out before the list field is filled; until showAllBrands runs, list
        // stays null and scrollTo ignores letters.
        mPresenter.getAllBrands();


        sideBar.setOnTouchingLetterChangedListener(this::scrollTo);

        lvBrands.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivitryWithBundle(ShopActivity.class,new String[][]{
                        {"brand_id",list.get(position).getSh_id()}});
            }
        });

        // The reload is delegated to the host. The spinner is hidden after 500 ms whether or not
        // new data has arrived, since showAllBrands never stops it.
        swipeLayout.setOnRefreshListener(() -> {
            if(onRefreshListener!= null){
                onRefreshListener.refresh();
            }
            swipeLayout.postDelayed(() -> {
                if (swipeLayout.isRefreshing()) {
                    swipeLayout.setRefreshing(false);
                }
            }, 500);
        });

        zimuList = new ArrayList<>();
        super.initOnlyOnce();
    }

    private void scrollTo(String s) {
        // brands not loaded yet
        if (list == null) {
            return;
        }
        for(int i = 0;i<list.size();i++){
            if(s.equals(list.get(i).getFirst_word())){
                lvBrands.setSelection(i);
                break;
            }
        }
    }

    /**
     * Flattens the server's letter groups into one list, stamps each brand with its group letter
     * for scrollTo, and hands the list to the adapter. Unlike the activity, it shows no
     * empty-state view.
     */
    @Override
    public void showAllBrands(List<AllBrandBean.DataBean> dataBeen) {
        list = new ArrayList<>();
        for(AllBrandBean.DataBean dataBean : dataBeen) {
           for(AllBrandBean.DataBean.ShBrandsBean shBrandsBean : dataBean.getSh_brands()){
               shBrandsBean.setFirst_word(dataBean.getSh_zimu());
               list.add(shBrandsBean);
           }
            zimuList.add(dataBean.getSh_zimu());
        }
        allBrandListAdapter.setList(list);
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    /**
     * Callback the host sets through setOnRefreshListener; it performs the actual reload on
     * pull-to-refresh.
     */
    public interface OnRefreshListener{
        void refresh();
    }
}
