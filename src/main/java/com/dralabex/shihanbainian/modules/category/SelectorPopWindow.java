/*
 * Shows a full-screen popup with a grid of brands. Tapping a brand marks it as the only selected
 * bean in the list, closes the popup and reports its position. Tapping the container closes the
 * popup without a choice. The listener receives onDismiss on every close, including just before
 * clickItem after an item tap.
 */
package com.dralabex.shihanbainian.modules.category;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.category.adapter.BrandGridAdapter;
import com.dralabex.shihanbainian.modules.category.beans.CategoryBrandBean;
import com.dralabex.shihanbainian.utils.ScreenUtils;
import com.dralabex.shihanbainian.widget.NonScrollGridView;

import java.util.List;

public class SelectorPopWindow extends PopupWindow{
    private List<CategoryBrandBean.DataBean.ShBrandsBean> list;
    NonScrollGridView gv;
    BrandGridAdapter adapter;
    private OnItemClickListerner onItemClickListerner;
    public SelectorPopWindow(Context context,List<CategoryBrandBean.DataBean.ShBrandsBean> list) {
        super(context);
        this.list = list;
        View view = View.inflate(context, R.layout.brand_selector, null);
        setContentView(view);
        view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        setWidth(ScreenUtils.getScreenWidth());
        setHeight(ScreenUtils.getScreenHeight());
        setBackgroundDrawable(null);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.ll_container);
        gv = (NonScrollGridView) view.findViewById(R.id.gv);
        adapter = new BrandGridAdapter(context,list);
        gv.setAdapter(adapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The order matters to the listener: the selection flags are updated first, then
                // dismiss fires onDismiss, and clickItem comes last.
                changeSelect(position);
                dismiss();
                if(onItemClickListerner!=null) onItemClickListerner.clickItem(position);
            }
        });
        layout.setOnClickListener(v -> {
            dismiss();
        });
    }

    /**
     * Clears every flag and sets only the one at position. A position outside the list leaves none
     * selected.
     */
    private void changeSelect(int position) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelect(false);
            if(position==i){
                list.get(i).setSelect(true);
            }
        }
    }
    @Override
    public void dismiss() {
        // Notifies the listener before the window itself closes, whichever path triggered the
        // close.
        if(onItemClickListerner!=null){
            onItemClickListerner.onDismiss();
        }
        super.dismiss();
    }

    public interface OnItemClickListerner{
        void clickItem(int position);
        void onDismiss();
    }

    public void setOnItemClickListerner(OnItemClickListerner onItemClickListerner) {
        this.onItemClickListerner = onItemClickListerner;
    }

    /**
     * Replaces the list and builds a new adapter on it, so later changeSelect calls mark beans in
     * the new list.
     */
    public void setList(List<CategoryBrandBean.DataBean.ShBrandsBean> list) {
        this.list = list;
        adapter = new BrandGridAdapter(gv.getContext(), list);
        gv.setAdapter(adapter);
    }
}
