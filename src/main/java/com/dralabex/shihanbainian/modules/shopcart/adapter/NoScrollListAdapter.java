/*
 * Adapts a list of off-sale cart entries to rows, each showing the entry's name and an image
 * loaded through the app's shared Picasso instance with a fixed placeholder.
 */
package com.dralabex.shihanbainian.modules.shopcart.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.shopcart.beans.ShopCartBean;

import java.util.List;

/**
 * Invalid (off-sale) cart lines: image and name.
 */
public class NoScrollListAdapter extends BaseAdapter {
    private final Context context;
    private final List<ShopCartBean.ShSaleOffBean> list;

    public NoScrollListAdapter(Context context, List<ShopCartBean.ShSaleOffBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list asks for no rows.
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
        ShopCartBean.ShSaleOffBean bean = list.get(position);
        // A new row is inflated on every call, with no parent attached.
        View view = View.inflate(context, R.layout.item_sale_off, null);
        ((TextView) view.findViewById(R.id.tv_name)).setText(bean.getSh_name());
        // fit() sizes the image to the ImageView's measured bounds and centerCrop() fills them;
        // the same placeholder is also shown on load errors.
        App.picasso.load(bean.getSh_image()).placeholder(R.mipmap.defaults_1).error(R.mipmap.defaults_1)
                .fit().centerCrop().into((ImageView) view.findViewById(R.id.iv_goods));
        return view;
    }
}
