/*
 * A full-screen popup that shows a grid of category beans and reports which one was tapped. The
 * constructor inflates the layout, binds the list to a CateGridAdapter and makes the background
 * and the arrow area dismiss the window. A grid tap leaves only the tapped bean selected,
 * refreshes the grid, passes the position to the listener and then dismisses. setList replaces the
 * list in both the field and the adapter, and setTopMargin moves the content block down.
 */
package com.dralabex.shihanbainian.modules.gift;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.gift.adapter.CateGridAdapter;
import com.dralabex.shihanbainian.modules.gift.bean.GiftSceneBean;
import com.dralabex.shihanbainian.utils.ScreenUtils;
import com.dralabex.shihanbainian.widget.NonScrollGridView;

import java.util.List;

public class GiftCategoryPopWindow extends PopupWindow {
    private OnItemClickListerner listerner;
    Context context;
    NonScrollGridView nonScrollGridView;
    RelativeLayout rl_con,rl_arrow_right;
    CateGridAdapter cateGridAdapter;
    List<GiftSceneBean.DataBean.ShSetMapsBean> list;
    LinearLayout ll_bg;
    /**
     * Receives the grid position, which indexes the list currently held by the popup.
     */
    public interface OnItemClickListerner{
        void onItemClick(int position);
    }
    public void setListerner(OnItemClickListerner listerner) {
        this.listerner = listerner;
    }

    public GiftCategoryPopWindow(Context context, List<GiftSceneBean.DataBean.ShSetMapsBean> list){
        super(context);
        this.context=context;
        this.list=list;
        View view = View.inflate(context, R.layout.pop_gift_cate,null);
        setContentView(view);
        nonScrollGridView = (NonScrollGridView) view.findViewById(R.id.noScrollGrid);
        rl_con = (RelativeLayout) view.findViewById(R.id.rl_con);
        rl_arrow_right = (RelativeLayout)view.findViewById(R.id.rl_arrow_right);

        ll_bg = (LinearLayout) view.findViewById(R.id.ll_bg);
        // The background layout fills the window, so a tap outside the content area closes the
        // popup.
        ll_bg.setOnClickListener(v->{
            dismiss();
        });
        cateGridAdapter = new CateGridAdapter(context);
        nonScrollGridView.setAdapter(cateGridAdapter);
        cateGridAdapter.setList(list);
        rl_arrow_right.setOnClickListener(v->{
            dismiss();
        });

        //分类gridview的item点击事件：只选中当前项
        nonScrollGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Every flag is cleared before the tapped bean is handled, so the isSelect check
                // below finds false and the tapped bean ends up as the only selected one.
                for (GiftSceneBean.DataBean.ShSetMapsBean bean : GiftCategoryPopWindow.this.list) {
                    bean.setSelect(false);
                }
                GiftSceneBean.DataBean.ShSetMapsBean bean = GiftCategoryPopWindow.this.list.get(position);
                if (bean.isSelect()) {
                    bean.setSelect(false);
                }else{
                    bean.setSelect(true);
                }
                cateGridAdapter.notifyDataSetChanged();
                // The listener runs before dismiss, and the window is still showing while it runs.
                if (listerner!=null) {
                    listerner.onItemClick(position);
                }
                dismiss();
            }
        });
        view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        //设置PopupWindow的宽高
        this.setWidth(ScreenUtils.getScreenWidth());
        // The window is sized to the whole screen, so the background layout can catch taps
        // anywhere outside the grid.
        this.setHeight(ScreenUtils.getScreenHeight());
        this.setBackgroundDrawable(null);
    }

    private void mRequestFocus(View view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }

    public void setTopMargin(int height) {
        // The cast requires rl_con's parent to be a LinearLayout. The value is written directly as
        // the top margin, in pixels.
        LinearLayout.LayoutParams paramsPopu = (LinearLayout.LayoutParams) rl_con.getLayoutParams();
        paramsPopu.topMargin=height;
        rl_con.setLayoutParams(paramsPopu);
    }

    public void setList(List<GiftSceneBean.DataBean.ShSetMapsBean> list) {
        // The field and the adapter are updated together so the click handler indexes the same
        // list the grid displays.
        this.list = list;
        cateGridAdapter.setList(list);
    }

}
