/*
 * Shows brands in a list, grouped under letter headings, with one row per brand. The caller passes
 * the data through setList, which redraws the list. getView reuses rows through a ViewHolder kept
 * in each row's tag. It shows a row's first_word heading only when that word differs from the
 * previous row's, so each run of equal words gets one heading.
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

public class AllBrandListActivityAdapter extends BaseAdapter {
    private Context context;
    private List<AllBrandBean.DataBean.ShBrandsBean> list;
    public List<AllBrandBean.DataBean.ShBrandsBean> getList() {
        return list;
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, so the list view asks again for
     * getCount and getView.
     */
    public void setList(List<AllBrandBean.DataBean.ShBrandsBean> list){
        this.list = list;
        notifyDataSetChanged();
    }

    String type;

    public AllBrandListActivityAdapter(Context context,String type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be attached before setList is first
        // called.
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
        // Each new row is inflated once and its holder is stored in the tag, so recycled rows skip
        // the view lookups.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_all_brand, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        AllBrandBean.DataBean.ShBrandsBean bean = list.get(position);
        // Each branch sets visibility because a recycled row keeps its old state. For first words
        // A, A, B, positions 0 and 2 show a heading and position 1 hides it.
        if (position == 0) {
            holder.tvFirstWord.setText(bean.getFirst_word());
            holder.tvFirstWord.setVisibility(View.VISIBLE);
        }else {
            String preWord = list.get(position - 1).getFirst_word();
            // The match is an exact, case-sensitive string comparison with the previous row's
            // word.
            if (!preWord.equals(bean.getFirst_word())) {
                holder.tvFirstWord.setText(bean.getFirst_word());
                holder.tvFirstWord.setVisibility(View.VISIBLE);
            }else {
                holder.tvFirstWord.setVisibility(View.GONE);
            }
        }
        holder.tvFirstWord.setBackgroundColor(0xfff5f5f5);
        // Without a logo, the pending Picasso request is cancelled and the image cleared, so a
        // recycled row shows neither a late image nor its old logo.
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
         * ButterKnife fills the annotated fields from the row's views.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
