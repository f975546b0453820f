/*
 * Binds first-level category entries to list rows. Only the row whose adapter position equals
 * clickPosition is highlighted, with a white background and a visible red line; every other row is
 * grey and its line is invisible. setClickPosition moves the highlight by redrawing the whole
 * list.
 */
package com.dralabex.shihanbainian.modules.category.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.category.beans.CategoryFirstBean;

/**
 * Description:一级分类标签页Adapter
 */

public class ClassOneAdapter extends BaseQuickAdapter<CategoryFirstBean.DataBean,BaseViewHolder> {
    //点击类别
    private int clickPosition = 0;

    public ClassOneAdapter() {
        super(R.layout.item_category_1);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryFirstBean.DataBean item) {

        helper.setText(R.id.tv_category_name,item.getSh_name());

        // A holder that has no position yet reports a negative adapter position, so it always
        // takes the unselected style here.
        if (helper.getAdapterPosition() >= 0 && helper.getAdapterPosition() == clickPosition) {
            //显示选中的标题
           helper.getView(R.id.v_red_line).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_container).setBackgroundColor(0xffffffff);

        }else {
            helper.getView(R.id.v_red_line).setVisibility(View.INVISIBLE);
            helper.getView(R.id.ll_container).setBackgroundColor(0xfff7f7f7);

        }
    }


    public int getClickPosition() {
        return clickPosition;
    }

    public void setClickPosition(int clickPosition) {
        this.clickPosition = clickPosition;
        // Refreshes every row, because both the previously selected row and the new one must
        // change style.
        notifyDataSetChanged();
    }


}
