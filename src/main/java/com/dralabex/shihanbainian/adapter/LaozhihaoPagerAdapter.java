/*
 * Shows a list of OldAreaBean records as ViewPager pages, one inflated item_laozhihao view per
 * record, filled with the area name, two titles and an image loaded through App.picasso. setList
 * swaps the data and calls notifyDataSetChanged, which primes a countdown that getItemPosition
 * spends so that existing pages get rebuilt rather than kept. Taps on a page's cover view go to
 * the registered listener with that page's bean and its large ImageView.
 */
package com.dralabex.shihanbainian.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.dataModle.OldAreaBean;

import java.util.List;

public class LaozhihaoPagerAdapter extends PagerAdapter {

    List<OldAreaBean> list;
    Context context;
    /**
     * Number of upcoming getItemPosition calls that still answer POSITION_NONE; it is set from
     * getCount on every notifyDataSetChanged.
     */
    private int mChildCount = 0;

    public void setList(List<OldAreaBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    public interface OnItemClickListener {
        void onItemClick(OldAreaBean bean,ImageView imageView);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public LaozhihaoPagerAdapter(List<OldAreaBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * 获取数量
     */
    @Override
    public int getCount() {
        // A null list counts as zero pages, so instantiateItem is not asked for any position while
        // the list is null.
        return list == null ? 0 : list.size();
    }

    /**
     * 判断view是否与instantiateItem返回的对象为同一个
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        boolean result;
        // instantiateItem returns the page view itself, so identity is the match.
        if (view == object) {
            result = true;
        } else {
            result = false;
        }
        return result;
    }
    @Override
    public void notifyDataSetChanged() {
        // Set before the super call, because that call makes ViewPager ask getItemPosition about
        // its pages, and those calls must see the fresh count.
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }
    @Override public int getItemPosition(Object object) {
        // Each call uses one unit of the countdown. With 3 items after a refresh, the next 3 calls
        // return POSITION_NONE, so ViewPager destroys and re-instantiates those pages; later calls
        // defer to super.
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    //从position位置初始化一个控件
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {


        final OldAreaBean oldAreaBean = list.get(position);
        //设置需要展示的资源-文字说明，图片
        View view = LayoutInflater.from(context).inflate(R.layout.item_laozhihao, null);
        TextView tv_area_name = (TextView) view.findViewById(R.id.tv_area_name);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
         final ImageView largeImage = (ImageView) view.findViewById(R.id.iv_image_large);
        ImageView ivCover = (ImageView) view.findViewById(R.id.iv_cover);

        tv_area_name.setText(oldAreaBean.getAreaname());
        tv_title.setText(oldAreaBean.getMiantitle());
        tv_name.setText(oldAreaBean.getSubtitle());
        // With no image URL, Picasso is skipped and the ImageView keeps whatever the layout gives
        // it.
        if (!TextUtils.isEmpty(oldAreaBean.getImg())) {
            App.picasso.load(oldAreaBean.getImg()).error(R.mipmap.duck_and_water)
                    .placeholder(R.mipmap.defaults).into(largeImage);
        }
        ivCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at click time, so one set after the pages exist still
                // receives taps.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(oldAreaBean,largeImage);
                }
            }
        });
        //最后把需要显示的view放进ViewPager里面
        container.addView(view);
        return view;
    }

    //删除当前位置的view
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
