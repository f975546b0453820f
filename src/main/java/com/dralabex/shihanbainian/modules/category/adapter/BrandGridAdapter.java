/*
 * Adapts a fixed brand list to a grid and takes each cell's look from the bean's isSelect flag.
 * The list reference is kept as given, so changing a flag and then calling notifyDataSetChanged
 * redraws the selection. A null list shows no cells.
 */
package com.dralabex.shihanbainian.modules.category.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.category.beans.CategoryBrandBean;

import java.util.List;

/**
 * Grid of brand names of the brand selector; the selected one is drawn red.
 */
public class BrandGridAdapter extends BaseAdapter {

    private final Context context;
    private final List<CategoryBrandBean.DataBean.ShBrandsBean> list;

    public BrandGridAdapter(Context context, List<CategoryBrandBean.DataBean.ShBrandsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CategoryBrandBean.DataBean.ShBrandsBean bean = list.get(position);
        // A fresh cell is inflated on every call, so no state from an earlier position carries
        // over into this one.
        TextView text_condition = (TextView) View.inflate(context, R.layout.text_condition, null);
        text_condition.setText(bean.getSh_name());
        if (bean.isSelect()) {
            text_condition.setBackgroundResource(R.drawable.bg_tag_red);
            // Colours are full ARGB ints with alpha 0xFF; without the alpha byte the text would be
            // fully transparent.
            text_condition.setTextColor(0xFFCC363C);
        } else {
            text_condition.setBackgroundResource(R.drawable.bg_search_et);
            text_condition.setTextColor(0xFF444444);
        }
        return text_condition;
    }
}
