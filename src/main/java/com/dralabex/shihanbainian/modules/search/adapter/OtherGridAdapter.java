/*
 * Feeds a grid of attribute option tags. Each option becomes a text view showing its sh_label,
 * styled with the red tag background when the option bean reports it checked and the plain search
 * background otherwise. setList swaps the backing list and redraws, so the selection shown always
 * follows the beans' own checked flags.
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

public class OtherGridAdapter extends BaseAdapter {

    private List<SearchGoodBean.DataBean.ShAttributesBean.ShOptionsBean> list;

    public void setList(List<SearchGoodBean.DataBean.ShAttributesBean.ShOptionsBean> list) {
        this.list = list;
       notifyDataSetChanged();
    }

    private Context context;
    public OtherGridAdapter(Context context) {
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
        SearchGoodBean.DataBean.ShAttributesBean.ShOptionsBean shOptionsBean = list.get(position);
        TextView text_condition = (TextView) View.inflate(context, R.layout.text_condition, null);
        // Options are labelled by sh_label, where the brand and category grids use sh_name.
        text_condition.setText(shOptionsBean.getSh_label());
        // Checked options get the red background and matching text colour; unchecked ones the grey
        // style.
        if(shOptionsBean.isCheck()){
            text_condition.setBackgroundResource(R.drawable.bg_tag_red);
            text_condition.setTextColor(0xFFCC363C);
        }else {
            text_condition.setBackgroundResource(R.drawable.bg_search_et);
            text_condition.setTextColor(0xFF444444);
        }
        return text_condition;
    }
}
