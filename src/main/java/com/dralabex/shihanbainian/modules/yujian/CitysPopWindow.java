/*
 * Shows a full-screen popup with the given brands in a non-scrolling grid; tapping a cell or the
 * surrounding container closes it. An optional listener, set after construction, hears onDismiss
 * on every close and clickItem with the tapped position, and on a grid tap onDismiss arrives first
 * because dismiss runs before clickItem.
 */
package com.dralabex.shihanbainian.modules.yujian;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.yujian.adapter.CityGridAdapter;
import com.dralabex.shihanbainian.modules.yujian.beans.ProvinceBrandBean;
import com.dralabex.shihanbainian.utils.ScreenUtils;
import com.dralabex.shihanbainian.widget.NonScrollGridView;

import java.util.List;

/**
 * 选品牌窗口
 */

public class CitysPopWindow extends PopupWindow {
    private OnItemClickListerner onItemClickListerner;
    List<ProvinceBrandBean.DataBean.ShBrandsBean> cityList;

    public CitysPopWindow(final Context context, List<ProvinceBrandBean.DataBean.ShBrandsBean> cityList) {
        super(context);

        this.cityList = cityList;

        View mPopWindowContent = View.inflate(context,
                R.layout.city_selector, null);
        setContentView(mPopWindowContent); // 设置显示内容

        mPopWindowContent.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        // The window takes the whole screen size, so ll_container can catch taps around the grid.
        setWidth(ScreenUtils.getScreenWidth());
        setHeight(ScreenUtils.getScreenHeight());
        setBackgroundDrawable(null);

        final LinearLayout ll_container = (LinearLayout) mPopWindowContent.findViewById(R.id.ll_container);
        final NonScrollGridView gridView = (NonScrollGridView) mPopWindowContent.findViewById(R.id.gv);
        final CityGridAdapter adapter = new CityGridAdapter(context,cityList);

        gridView.setAdapter(adapter);
        // position is the grid index and is passed on unchanged to clickItem.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                changeSelect(position);
                adapter.notifyDataSetChanged();
                dismiss();
                if (onItemClickListerner!=null) {
                    onItemClickListerner.clickItem(position);
                }

            }
        });
        // 点击空白区域关闭窗口
        ll_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void changeSelect(int position) {
    }

    @Override
    public void dismiss() {
        if (onItemClickListerner!=null) {
            onItemClickListerner.onDismiss();
        }
        super.dismiss();
    }

    public void setOnItemClickListerner(OnItemClickListerner onItemClickListerner) {
        this.onItemClickListerner = onItemClickListerner;
    }

    /**
     * Callback for the popup's owner: clickItem gets the tapped grid position, onDismiss is called
     * on each close.
     */
    public interface OnItemClickListerner{
        void clickItem(int position);
        void onDismiss();

    }

}
