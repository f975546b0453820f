/*
 * Holds a brand list that arrives later through setList, which swaps the reference and redraws the
 * grid. Until then, or with a null list, the grid is empty. Each cell is inflated anew, and its
 * logo is loaded with Picasso from the brand's category logo URL.
 */
package com.dralabex.shihanbainian.modules.category.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.category.beans.CategoryBrandBean;

import java.util.List;

/**
 * Brand grid of the category tab: each cell shows the brand's category logo and name.
 */
public class CategoryBrandGridAdapter extends BaseAdapter {
    private final Context context;
    private List<CategoryBrandBean.DataBean.ShBrandsBean> list;

    public CategoryBrandGridAdapter(Context context) {
        this.context = context;
    }

    /**
     * The adapter keeps the caller's list reference rather than a copy of it.
     */
    public void setList(List<CategoryBrandBean.DataBean.ShBrandsBean> list) {
        this.list = list;
        notifyDataSetChanged();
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
        View view = View.inflate(context, R.layout.item_category_brand, null);
        ((TextView) view.findViewById(R.id.tv_brand_name)).setText(bean.getSh_name());
        // The default image shows while loading and also when loading fails. fit with centerInside
        // scales the logo to the view's measured size without cropping.
        App.picasso.load(bean.getSh_category_logo()).placeholder(R.mipmap.defaults_1).error(R.mipmap.defaults_1)
                .fit().centerInside().into((ImageView) view.findViewById(R.id.iv_brand_logo));
        return view;
    }
}
