/*
 * Supplies ViewPager pages, one per province, from a list given to setList. Each page is inflated
 * fresh and shows a resized cover and a rounded background image. Tapping it opens
 * YuJianListActivity for that province. After setList, getItemPosition reports the existing pages
 * as removed, so the pager rebuilds them from the new list.
 */
package com.dralabex.shihanbainian.modules.yujian.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.yujian.YuJianListActivity;
import com.dralabex.shihanbainian.modules.yujian.beans.ProvinceBean;
import com.dralabex.shihanbainian.utils.ScreenUtils;
import com.dralabex.shihanbainian.widget.NewPicassoRoundTransform;

import java.util.List;

public class ProvincePagerAdapter extends PagerAdapter {
    private Context context;
    private List<ProvinceBean.DataBean> list;
    /**
     * Countdown that setList sets to the page count and getItemPosition uses up.
     */
    private int mChildCount = 0;

    public ProvincePagerAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<ProvinceBean.DataBean> list) {
        this.list = list;
        // The countdown is set before notifyDataSetChanged, so the pager's next getItemPosition
        // calls answer POSITION_NONE. With 5 provinces the first 5 calls do, and the pages already
        // shown are dropped and instantiated again with the new data.
        mChildCount = getCount();
        notifyDataSetChanged();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Requires setList to have been called with a list; the title is the province name.
        return list.get(position).getSh_name();
    }

    @Override
    public int getItemPosition(Object object) {
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager is empty until setList runs.
        return null == list ? 0 : list.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = View.inflate(context, R.layout.view_yujian_pager, null);
        ImageView ui = (ImageView) view.findViewById(R.id.iv_container);
        TextView tv_start = (TextView) view.findViewById(R.id.tv_start);
        ImageView iv_bg = (ImageView) view.findViewById(R.id.iv_bg);
        RelativeLayout relativeLayout= (RelativeLayout) view.findViewById(R.id.rl_contain);
        App.picasso.load(list.get(position).getSh_image_cover()).resize(ScreenUtils.dp2px(290F), ScreenUtils.dp2px(475F)).into(ui);
        App.picasso.load(list.get(position).getSh_image_cover_bg()).transform(new NewPicassoRoundTransform(ScreenUtils.dp2px(6F)))
                .fit()
                .into(iv_bg);
        // The listener captures position and reads the list entry at that index when tapped. The
        // top image travels as the "img" extra and the province id in a bundle.
        relativeLayout.setOnClickListener(v -> {
            Intent intent = new Intent(context, YuJianListActivity.class);
            intent.putExtra("img",list.get(position).getSh_image_top());
            Bundle bundle=new Bundle();
            bundle.putString("province_id",list.get(position).getSh_province_id());
            intent.putExtras(bundle);
            context.startActivity(intent);
        });
        // The page must be added to the container here. The returned view is the key that
        // isViewFromObject compares by identity and destroyItem removes.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
