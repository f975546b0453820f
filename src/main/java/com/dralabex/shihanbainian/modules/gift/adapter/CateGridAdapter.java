/*
 * Backs a grid of gift category tags from a list the caller owns. Each cell's style depends only
 * on that entry's select flag: selected cells get the red tag background with red text, and the
 * rest get the field background with dark grey text. To move the selection, the caller flips flags
 * in its own list and then calls notifyDataSetChanged.
 */
package com.dralabex.shihanbainian.modules.gift.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.gift.bean.GiftSceneBean;

import java.util.List;

/**
 * Grid of gift categories; the selected one is drawn red.
 */
public class CateGridAdapter extends BaseAdapter {

    private final Context context;
    private List<GiftSceneBean.DataBean.ShSetMapsBean> list;

    public CateGridAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list; after changing its flags call notifyDataSetChanged to redraw.
     */
    public void setList(List<GiftSceneBean.DataBean.ShSetMapsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list gives an empty grid instead of an exception.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Valid only for positions below getCount, since it indexes the list directly.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GiftSceneBean.DataBean.ShSetMapsBean bean = list.get(position);
        // convertView is not reused, so a new cell is inflated on every call and each redraw picks
        // up the current flag.
        TextView text_condition = (TextView) View.inflate(context, R.layout.text_condition, null);
        text_condition.setText(bean.getSh_name());
        if (bean.isSelect()) {
            text_condition.setBackgroundResource(R.drawable.bg_tag_red);
            // ARGB colour with a leading FF, which means fully opaque.
            text_condition.setTextColor(0xFFCC363C);
        } else {
            text_condition.setBackgroundResource(R.drawable.bg_search_et);
            text_condition.setTextColor(0xFF444444);
        }
        return text_condition;
    }
}
