/*
 * Feeds a grid of brand filter tags. Each brand becomes a text view showing its name, styled with
 * the red tag background when the bean reports it checked and the plain search background
 * otherwise. setList swaps the backing list and redraws the grid, so the checked state shown is
 * whatever the beans hold at that moment.
 */
package com.dralabex.shihanbainian.modules.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.search.SearchGoodBean;

import java.util.List;

public class BrandGridAdapter extends BaseAdapter {

    private List<SearchGoodBean.DataBean.ShBrandsBean> list;

    public void setList(List<SearchGoodBean.DataBean.ShBrandsBean> list) {
        this.list = list;
       notifyDataSetChanged();
    }

    private Context context;
    public BrandGridAdapter(Context context) {
        this.context=context;
    }

    @Override
    public int getCount() {
        // No list yet means an empty grid rather than a crash.
        return list ==null?0: list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Selection lives in the bean, so toggling isCheck and calling setList or
        // notifyDataSetChanged is what changes the look.
        SearchGoodBean.DataBean.ShBrandsBean shBrandsBean = list.get(position);
        TextView text_condition = (TextView) View.inflate(context, R.layout.text_condition, null);
        text_condition.setText(shBrandsBean.getSh_name());
        // Checked tags get the red background and matching text colour; unchecked ones the grey
        // style.
        if(shBrandsBean.isCheck()){
            text_condition.setBackgroundResource(R.drawable.bg_tag_red);
            text_condition.setTextColor(0xFFCC363C);
        }else {
            text_condition.setBackgroundResource(R.drawable.bg_search_et);
            text_condition.setTextColor(0xFF444444);
        }
        return text_condition;
    }
}
