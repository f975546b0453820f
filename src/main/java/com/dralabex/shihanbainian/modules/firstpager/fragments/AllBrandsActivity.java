/*
 * Shows every brand in one scrolling list grouped by first letter, with a side letter bar that
 * jumps to a letter's group. onCreate sets up the adapter and listeners, then starts the fetch.
 * The service callback flattens the letter groups into the shared list field, which both the row
 * click handler and scrollTo read. Tapping a row opens the shop screen for that brand's id, and an
 * empty-state view appears when the fetch returns no brands.
 */
package com.dralabex.shihanbainian.modules.firstpager.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.shihanbainian.BaseActivity;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.base.MessageCallBack;
import com.dralabex.shihanbainian.modules.firstpager.fragments.adapters.AllBrandListAdapter;
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.AllBrandBean;
import com.dralabex.shihanbainian.modules.firstpager.fragments.service.FirstPagerService;
import com.dralabex.shihanbainian.modules.goods.ShopActivity;
import com.dralabex.shihanbainian.widget.SideBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class AllBrandsActivity extends BaseActivity {

    @BindView(R.id.lv_brands)
    ListView lvBrands;
    @BindView(R.id.sideBar)
    SideBar sideBar;

    private FirstPagerService pagerService;
    private AllBrandListAdapter allBrandListAdapter;
    private List<String> zimuList;
    /**
     * Flat list of brands in server order, each tagged with its group letter. It is null until the
     * first successful fetch, and row positions index straight into it.
     */
    List<AllBrandBean.DataBean.ShBrandsBean> list;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_brands);
        ButterKnife.bind(this);
        pagerService = new FirstPagerService();
        allBrandListAdapter = new AllBrandListAdapter(this,"1");
        lvBrands.setAdapter(allBrandListAdapter);

        getAllBrands();


        // The side bar reports the touched letter as a string, which is passed on to scrollTo.
        sideBar.setOnTouchingLetterChangedListener(this::scrollTo);

        zimuList = new ArrayList<>();
        lvBrands.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position maps directly into list because the adapter is given this same list.
                startActivitry(ShopActivity.class,new String[][]{
                        {"brand_id",list.get(position).getSh_id()}});
            }
        });


    }

    /**
     * Linear search for the first brand whose group letter equals s, so the list jumps to the top
     * of that letter's group; if no brand has that letter, the selection stays put. For example,
     * with groups A (3 brands) and B (2), "B" selects position 3.
     */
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

    @Override
    protected void onResume() {
        MobclickAgent.onEvent(mContext, "page_all_brand");
        super.onResume();
    }

    @OnClick(R.id.rl_back)
    void back(){
        finish();
    }

    private void getAllBrands(){

        pagerService.getAllBrands(new MessageCallBack<List<AllBrandBean.DataBean>>() {
            @Override
            public void onSuccess(@NonNull List<AllBrandBean.DataBean> dataBeen) {
                // Built fresh on each success, replacing any earlier list before it reaches the
                // adapter.
                list = new ArrayList<>();
                for(AllBrandBean.DataBean dataBean : dataBeen) {
                    for(AllBrandBean.DataBean.ShBrandsBean shBrandsBean : dataBean.getSh_brands()){
                        // Stamps each brand with its group's letter so scrollTo can find where
                        // each group starts in the flat list.
                        shBrandsBean.setFirst_word(dataBean.getSh_zimu());
                        list.add(shBrandsBean);
                    }
                    zimuList.add(dataBean.getSh_zimu());
                }
                if(list.size()==0){
                    rlEmpty.setVisibility(View.VISIBLE);
                }else{
                    rlEmpty.setVisibility(View.GONE);
                }
                allBrandListAdapter.setList(list);
            }

            @Override
            public void onError(String message) {

            }

            @Override
            public void onFail() {

            }
        });
    }
}
