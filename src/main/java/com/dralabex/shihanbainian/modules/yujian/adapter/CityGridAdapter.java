/*
 * Shows a list of regional brand entries as a grid of text cells, one per entry, each showing that
 * entry's city name. The adapter keeps the list it is given rather than a copy, and reads from it
 * on every call.
 */
package com.dralabex.shihanbainian.modules.yujian.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.yujian.beans.ProvinceBrandBean;

import java.util.List;

/**
 * Grid of the city names of the regional brands.
 */
public class CityGridAdapter extends BaseAdapter {

    private final Context context;
    private final List<ProvinceBrandBean.DataBean.ShBrandsBean> list;

    public CityGridAdapter(Context context, List<ProvinceBrandBean.DataBean.ShBrandsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero cells, so the grid then asks for no positions.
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
        ProvinceBrandBean.DataBean.ShBrandsBean bean = list.get(position);
        // The layout's root is cast straight to TextView, so text_condition must have a TextView
        // as its root.
        TextView text_condition = (TextView) View.inflate(context, R.layout.text_condition, null);
        text_condition.setText(bean.getSh_city_name());
        return text_condition;
    }
}
