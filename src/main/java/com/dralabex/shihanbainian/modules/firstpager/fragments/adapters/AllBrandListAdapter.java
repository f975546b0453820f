/*
 * Shows brands in a list, grouped under letter headings, using a second row layout. The caller
 * sets the data through setList. Rows are reused through a ViewHolder kept in the row's tag. A row
 * shows its first_word heading only when that word differs from the previous row's. The type given
 * to the constructor decides whether the heading gets a light grey background.
 */
package com.dralabex.shihanbainian.modules.firstpager.fragments.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.AllBrandBean;
import com.dralabex.shihanbainian.utils.ScreenUtils;

import java.util.List;

public class AllBrandListAdapter extends BaseAdapter {
    private Context context;
    private List<AllBrandBean.DataBean.ShBrandsBean> list;
    public List<AllBrandBean.DataBean.ShBrandsBean> getList() {
        return list;
    }

    /**
     * Swaps in the new list and calls notifyDataSetChanged so the list view rebuilds its visible
     * rows.
     */
    public void setList(List<AllBrandBean.DataBean.ShBrandsBean> list){
        this.list = list;
        notifyDataSetChanged();
    }

    String type;

    public AllBrandListAdapter(Context context,String type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public int getCount() {
        // Treats a null list as empty, so the adapter is safe to attach before data arrives.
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
        ViewHolder holder;
        // Inflates a new row only when there is none to recycle, and keeps the holder in the tag
        // so a reused row can get it back.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_all_brand_2, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        AllBrandBean.DataBean.ShBrandsBean bean = list.get(position);
        // Visibility is set in every branch because recycled rows carry over state. For first
        // words A, B, B, headings show at positions 0 and 1 and hide at 2.
        if (position == 0) {
            holder.tvFirstWord.setText(bean.getFirst_word());
            holder.tvFirstWord.setVisibility(View.VISIBLE);
        }else {
            String preWord = list.get(position - 1).getFirst_word();
            if (!preWord.equals(bean.getFirst_word())) {
                holder.tvFirstWord.setText(bean.getFirst_word());
                holder.tvFirstWord.setVisibility(View.VISIBLE);
            }else {
                holder.tvFirstWord.setVisibility(View.GONE);
            }
        }
        // The grey is applied only when type is exactly "1". Otherwise the heading keeps the
        // background from the layout. Type is fixed per adapter, so recycled rows stay consistent.
        if ("1".equals(type)) {
            holder.tvFirstWord.setBackgroundColor(0xfff5f5f5);
        }
        // An empty logo cancels any in-flight Picasso load and clears the ImageView, so a reused
        // row never shows another brand's logo.
        if (!TextUtils.isEmpty(bean.getSh_logo())) {
            App.picasso.load(bean.getSh_logo())
                    .resize(ScreenUtils.dp2px(80),ScreenUtils.dp2px(40))
                    .into(holder.ivBrandLogo);
        } else {
            App.picasso.cancelRequest(holder.ivBrandLogo);
            holder.ivBrandLogo.setImageDrawable(null);
        }
        holder.tvBrandName.setText(bean.getSh_name());
        holder.tvBrandDesc.setText(bean.getSh_introduce());
        return convertView;
    }

    static
    class ViewHolder {
        @BindView(R.id.tv_first_word)
        TextView tvFirstWord;
        @BindView(R.id.iv_brand_logo)
        ImageView ivBrandLogo;
        @BindView(R.id.tv_brand_name)
        TextView tvBrandName;
        @BindView(R.id.tv_brand_desc)
        TextView tvBrandDesc;

        /**
         * Binds the annotated fields to the views in the given row.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
