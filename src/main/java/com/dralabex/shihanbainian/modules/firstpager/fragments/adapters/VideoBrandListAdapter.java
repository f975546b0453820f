/*
 * ListView adapter for the video brand list, grouped by each brand's first_word. A row shows the
 * group heading when it starts a group, and shows its divider when the next row stays in the same
 * group. The list arrives through setList, which refreshes the view; until then the count is zero.
 * Rows reuse a ButterKnife-bound ViewHolder kept in the row view's tag.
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
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.VideoBrandBean;

import java.util.List;

/**
 * @Description: ListView-适配器-视频品牌馆品牌列表
 */
public class VideoBrandListAdapter extends BaseAdapter {

    /**
     * The list is held by reference, so changes made to it elsewhere show only after setList or
     * notifyDataSetChanged.
     */
    private List<VideoBrandBean.DataBean.ShVideosBean> list;
    private Context context;

    public List<VideoBrandBean.DataBean.ShVideosBean> getList() {
        return list;
    }

    public void setList(List<VideoBrandBean.DataBean.ShVideosBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public VideoBrandListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        // getItem and getItemId return null and 0 for every position; getView reads the list
        // directly instead.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A row is inflated only when ListView has no view to recycle. The holder goes into the
        // tag, so later binds skip the view lookups.
        if (view == null) {
            view = View.inflate(context, R.layout.item_all_brand, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        VideoBrandBean.DataBean.ShVideosBean bean = list.get(i);
        // Row 0 always shows its heading; later rows show it only when their first_word differs
        // from the row above. For first words A, A, B, rows 0 and 2 show A and B, and row 1 hides
        // its heading. first_word must be non-null, because equals is called on it.
        if (i == 0) {
            holder.tvFirstWord.setText(bean.getFirst_word());
            holder.tvFirstWord.setVisibility(View.VISIBLE);
        } else {
            if (list.get(i - 1).getFirst_word().equals(bean.getFirst_word())) {
                holder.tvFirstWord.setVisibility(View.GONE);
            } else {
                holder.tvFirstWord.setText(bean.getFirst_word());
                holder.tvFirstWord.setVisibility(View.VISIBLE);
            }
        }
        if (!TextUtils.isEmpty(bean.getSh_logo())) {
            // fit() waits until the image view has been measured, then scales the logo to its
            // size.
            App.picasso.load(bean.getSh_logo())
                    .fit()
                    .into(holder.ivBrandLogo);
        } else {
            App.picasso.cancelRequest(holder.ivBrandLogo);
            holder.ivBrandLogo.setImageDrawable(null);
        }
        holder.tvBrandName.setText(bean.getSh_brand_name());
        // The description is hidden on every row.
        holder.tvBrandDesc.setVisibility(View.GONE);

        // The divider rule looks one row ahead. For A, A, B, row 0 shows its divider, and row 1
        // sets it INVISIBLE because B starts next, which keeps its space. The last row shows its
        // divider.
        if (i + 1 < list.size()) {
            if (list.get(i + 1).getFirst_word().equals(bean.getFirst_word())) {
                holder.vDivide.setVisibility(View.VISIBLE);
            } else {
                holder.vDivide.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.vDivide.setVisibility(View.VISIBLE);
        }

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.tv_first_word)
        TextView tvFirstWord;
        @BindView(R.id.iv_brand_logo)
        ImageView ivBrandLogo;
        @BindView(R.id.tv_brand_name)
        TextView tvBrandName;
        @BindView(R.id.tv_brand_desc)
        TextView tvBrandDesc;
        @BindView(R.id.v_divide)
        View vDivide;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
