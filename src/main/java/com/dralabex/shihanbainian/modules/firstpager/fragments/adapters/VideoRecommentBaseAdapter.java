/*
 * RecyclerView adapter for a video's recommended products. Each item_video_recommend row shows the
 * product image and name, and tapping either one opens GoodsDetailActivity with the product id
 * under "id". The list arrives through setList, which refreshes every row. Before that the item
 * count is zero, so onBindViewHolder never reads the unset list.
 */
package com.dralabex.shihanbainian.modules.firstpager.fragments.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.VideoDetailBean;
import com.dralabex.shihanbainian.modules.goods.GoodsDetailActivity;

import java.util.List;

public class VideoRecommentBaseAdapter extends RecyclerView.Adapter<VideoRecommentBaseAdapter.MyViewHolder> {
    private Context context;
    private List<VideoDetailBean.DataBean.ShProductsBean> list;

    public VideoRecommentBaseAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so the root's XML layout parameters are not
        // applied and the layout manager's defaults are used.
        View view = View.inflate(context, R.layout.item_video_recommend, null);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final VideoDetailBean.DataBean.ShProductsBean bean = list.get(position);

        String image = bean.getSh_image();
        // A null or whitespace-only URL is passed as null, so it is treated as no image. fit()
        // sizes the image once the view has been measured.
        App.picasso.load(image == null || image.trim().isEmpty() ? null : image).fit().into(holder.imageView);
        holder.tv_name.setText(bean.getSh_name());
        // The image and the name get the same handler. bean is final, so the lambda opens the
        // product bound to this position.
        holder.imageView.setOnClickListener(v -> {
            Intent intent = new Intent(context, GoodsDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("id", bean.getSh_id());
            intent.putExtras(bundle);
            context.startActivity(intent);
        });
        holder.tv_name.setOnClickListener(v -> {
            Intent intent = new Intent(context, GoodsDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("id", bean.getSh_id());
            intent.putExtras(bundle);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView tv_name;

        public MyViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_recommend_goods);
            tv_name = (TextView) itemView.findViewById(R.id.tv_recommend_goods);
        }
    }

    /**
     * Keeps the caller's list by reference and redraws every row.
     */
    public void setList(List<VideoDetailBean.DataBean.ShProductsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

}
