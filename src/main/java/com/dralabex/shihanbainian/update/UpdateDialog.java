/*
 * Shows an offered update in a centred 300dp window with a version prompt, a multi-line
 * introduction, an update button and an optional close icon. Callers set hiddenCancel and the
 * listener before show and call setUpdateInfo after it. The reason is that the close icon's
 * visibility is applied, and the views are bound, only in onCreate.
 */
package com.dralabex.shihanbainian.update;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.base.UpdateBean;
import com.dralabex.shihanbainian.utils.ScreenUtils;

public class UpdateDialog extends Dialog {


    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_version_name)
    TextView tvVersionName;
    @BindView(R.id.tv_update_message)
    TextView tvUpdateMessage;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    private Context context;
    private OptionClickListerner optionClickListerner;
    /**
     * Read only in onCreate, so changing it after the first show has no effect.
     */
    private boolean isHiddenCancle;


    public UpdateDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
    }

    public UpdateDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);//设置点击外层，对话框不消失
        setContentView(R.layout.dialog_update);
        ButterKnife.bind(this);
        if (isHiddenCancle) {
            ivClose.setVisibility(View.GONE);
        } else {
            ivClose.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Closing only dismisses the dialog; the listener's cancle is not called from here.
     */
    @OnClick(R.id.iv_close)
    void cancle() {
        this.dismiss();
    }

    @OnClick(R.id.tv_update)
    void update() {
        // With no listener set, the tap does nothing and the dialog stays open.
        if (optionClickListerner != null) {
            optionClickListerner.update();
        }
    }

    public void setUpdateInfo(@NonNull UpdateBean.DataBean model) {
        tvVersionName.setText(model.getSh_version().getSh_prompt());
        // The introduction holds a backslash followed by n as plain text; each such pair becomes a
        // real line break, so the text shows on separate lines.
        tvUpdateMessage.setText(model.getSh_version().getSh_introduce().replace("\\n", "\n"));
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window dialogWindow = this.getWindow();
        // Applied on every show, so the animation, 300dp width, centring and transparent
        // background hold each time the dialog appears.
        dialogWindow.setWindowAnimations(R.style.bottomShow);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ScreenUtils.dp2px(300f);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setAttributes(lp);
    }

    public void setOptionClickListerner(OptionClickListerner optionClickListerner) {
        this.optionClickListerner = optionClickListerner;
    }

    public void hiddenCancel(boolean isHiddenCancle) {
        this.isHiddenCancle = isHiddenCancle;
    }

    public interface OptionClickListerner {
        public void update();

        public void cancle();
    }
}
