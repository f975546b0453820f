/*
 * Shows a full-screen bottom dialog listing the sales rules passed to setSaleRule before show().
 * onCreate fills one inflated row per rule, and onStart sizes the window to the screen and anchors
 * it at the bottom. The bottom button posts two RxBus events and opens MainActivity, while the
 * close icon only dismisses. Both buttons go through dismiss(), which calls the optional close
 * listener.
 */
package com.dralabex.shihanbainian.modules.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralabex.shihanbainian.MainActivity;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.base.RxBus;
import com.dralabex.shihanbainian.modules.login.beans.LoginBean;
import com.dralabex.shihanbainian.utils.ScreenUtils;

import java.util.List;

public class BindGiftDialog extends Dialog {
    Context mContext;
    RxBus rxBus;

    public BindGiftDialog(@NonNull Context context) {
        // R.style.MyDialog is applied here because a dialog's theme must be given at construction.
        super(context, R.style.MyDialog);
        this.mContext = context;
        rxBus = RxBus.$();
    }

    /**
     * Called from dismiss(); it stays null unless setOnCloseListerner runs.
     */
    private OnCloseListerner onCloseListerner;

    public interface OnCloseListerner {
        void close();
    }

    ImageView iv_close;
    TextView tv_title;
    LinearLayout ll_con;
    LoginBean.LoginData.ShSalesruleBeanX sh_salesrule;
    TextView tv_bottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bind_gift);
        tv_title = findViewById(R.id.tv_title);
        ll_con = findViewById(R.id.ll_con);
        // setSaleRule must run before the first show(), since onCreate reads sh_salesrule there.
        // With null rules, the title and list keep their layout defaults.
        if (sh_salesrule != null) {
            tv_title.setText(sh_salesrule.getSh_title_text());
            List<LoginBean.LoginData.ShSalesruleBeanX.ShSalesruleBean> sh_salesrules = sh_salesrule.getSh_salesrule();
            ll_con.removeAllViews();
            // The inner list must be non-null here. An empty list leaves ll_con with no rows.
            for (LoginBean.LoginData.ShSalesruleBeanX.ShSalesruleBean bean : sh_salesrules) {
                View view = View.inflate(mContext, R.layout.view_sale_rule, null);
                TextView tv_money = view.findViewById(R.id.tv_money);
                TextView tv_desc = view.findViewById(R.id.tv_desc);
                TextView tv_validity = view.findViewById(R.id.tv_validity);
                tv_money.setText(bean.getSh_discount_amount());
                tv_desc.setText(bean.getSh_name());
                tv_validity.setText(bean.getSh_validity_time());
                ll_con.addView(view);
                // The row was inflated with a null root, so it gets LinearLayout params only once
                // addView has run. That is why params are read after adding, not before.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
                // Each row gets 18 dp side margins, 8 dp above, and a fixed 80 dp height, all
                // converted to pixels by ScreenUtils.dp2px.
                params.leftMargin = ScreenUtils.dp2px(18);
                params.rightMargin = ScreenUtils.dp2px(18);
                params.topMargin = ScreenUtils.dp2px(8);
                params.height = ScreenUtils.dp2px(80);
                view.setLayoutParams(params);
            }
        }


        tv_bottom = findViewById(R.id.tv_bottom);
        tv_bottom.setOnClickListener((view) -> {
            // Dismissing first also runs the close listener, before the events are posted and
            // MainActivity starts.
            dismiss();
            rxBus.post("switch", "go_recomment");
            rxBus.post("go_firstpage", "");
            mContext.startActivity(new Intent(mContext, MainActivity.class));
        });


        iv_close = findViewById(R.id.iv_close);
        iv_close.setOnClickListener((view) -> {
            dismiss();
        });

    }

    /**
     * Overridden so that both buttons, which call dismiss(), notify the listener after the dialog
     * closes.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (onCloseListerner != null) {
            onCloseListerner.close();
        }
    }

    public void setOnCloseListerner(OnCloseListerner onCloseListerner) {
        this.onCloseListerner = onCloseListerner;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window dialogWindow = this.getWindow();
        // Applied on each start: the width and height are set to the full screen size, and a
        // transparent background leaves only the layout visible.
        dialogWindow.setWindowAnimations(R.style.bottomShow);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        lp.height = ScreenUtils.getScreenHeight();
        lp.width = ScreenUtils.getScreenWidth();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setAttributes(lp);
    }

    public void setSaleRule(LoginBean.LoginData.ShSalesruleBeanX sh_salesrule) {
        this.sh_salesrule = sh_salesrule;
    }
}
