/*
 * Lists the title of each shipping promotion entry of a product detail as one text row in an
 * AdapterView. The list is fixed at construction and is only read, never changed, by the getters.
 */
package com.dralabex.shihanbainian.modules.goods.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.goods.beans.GoodDetailBean;

import java.util.List;

/**
 * One line per free-shipping rule (满包邮) of the product.
 */
public class ManBaoYouAdapter extends BaseAdapter {
    private final Context context;
    private final List<GoodDetailBean.DataBean.ShippingPromotionBean> list;

    public ManBaoYouAdapter(Context context, List<GoodDetailBean.DataBean.ShippingPromotionBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view never asks getItem or getView for a position
        // and those calls never index the null list.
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
        TextView tv = (TextView) View.inflate(context, R.layout.item_activity_text, null);
        tv.setText(list.get(position).getSh_title());
        return tv;
    }
}
