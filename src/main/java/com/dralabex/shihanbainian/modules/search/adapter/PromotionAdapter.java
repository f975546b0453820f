/*
 * Feeds a grid of promotion tags where at most the items whose id equals the selected promotion
 * type are highlighted. Unlike the other tag grids, selection is not read from the beans but from
 * the promotion_type string passed to setList alongside the list. Each item becomes a text view
 * with the promotion name.
 */
package com.dralabex.shihanbainian.modules.search.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.search.SearchGoodBean;

import java.util.List;

public class PromotionAdapter extends BaseAdapter {

    private List<SearchGoodBean.DataBean.ShPromotionsBean> list;
    /**
     * Starts empty, so nothing is highlighted until setList supplies a type.
     */
    private String promotion_type = "";

    private Context context;

    public PromotionAdapter(Context context) {
        this.context = context;

    }

    /**
     * List and selected type are replaced together, then the grid redraws.
     */
    public void setList(List<SearchGoodBean.DataBean.ShPromotionsBean> list, String promotion_type) {
        this.list = list;
        Log.i("TAG", "setList: " + promotion_type);
        this.promotion_type = promotion_type;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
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
        SearchGoodBean.DataBean.ShPromotionsBean shPromotionsBean = list.get(position);
        TextView text_condition = (TextView) View.inflate(context, R.layout.text_condition, null);
        text_condition.setText(shPromotionsBean.getSh_name());
        // An item with an empty id is never highlighted; a null promotion_type matches nothing.
        // Example: type "3" with ids "1" and "3" highlights only the second tag.
        if (!TextUtils.isEmpty(shPromotionsBean.getSh_id()) && shPromotionsBean.getSh_id().equals(promotion_type)) {
            text_condition.setBackgroundResource(R.drawable.bg_tag_red);
            text_condition.setTextColor(0xFFCC363C);
        } else {
            text_condition.setBackgroundResource(R.drawable.bg_search_et);
            text_condition.setTextColor(0xFF444444);
        }
        return text_condition;
    }
}
