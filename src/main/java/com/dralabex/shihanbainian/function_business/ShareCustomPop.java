/*
 * Builds the share popup. The constructor inflates popup_share, binds six TextViews to it with
 * ButterKnife and wraps the view in a PopupWindow. The window is full width and wraps its height.
 * It is focusable and touchable, has a transparent background and uses the mypopwindow_anim_style
 * animation.
 */
package com.dralabex.shihanbainian.function_business;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralabex.shihanbainian.R;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class ShareCustomPop {
    private PopupWindow popup;
    private Context context;

    /**
     * These fields are package-private so the generated ShareCustomPop$$ViewBinder can assign
     * them.
     */
    @BindView(R.id.tv_item_1)
    TextView mTvItem1;
    @BindView(R.id.tv_item_2)
    TextView mTvItem2;
    @BindView(R.id.tv_item_3)
    TextView mTvItem3;
    @BindView(R.id.tv_item_4)
    TextView mTvItem4;
    @BindView(R.id.tv_item_5)
    TextView mTvItem5;
    @BindView(R.id.txt_que)
    TextView txtQue;

    String imgurl;
    String title;
    String abstracts;
    String url;

    IWXAPIEventHandler iwxListene;

    public ShareCustomPop(Context context) {
        this.context = context;
        onCreatePopupView();

    }

    public View onCreatePopupView() {
        View inflate = View.inflate(context, R.layout.popup_share, null);
        // Binding must come before any use of the TextView fields; until then they are null.
        ButterKnife.bind(this, inflate);
        popup = new PopupWindow(context);
        popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A ColorDrawable with color 0 is fully transparent. Setting a background lets outside
        // touches dismiss the popup on older platform versions.
        ColorDrawable dw = new ColorDrawable(0);
        popup.setBackgroundDrawable(dw);
        // Focusable lets the popup take key events, such as back, while shown.
        popup.setFocusable(true);
        popup.setTouchable(true);
        popup.setOutsideTouchable(true);
        popup.setContentView(inflate);
        // 设置弹出窗体动画效果
        popup.setAnimationStyle(R.style.mypopwindow_anim_style);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

            }
        });
        // The constructor ignores this returned view; the popup already holds it as its content.
        return inflate;
    }


}
