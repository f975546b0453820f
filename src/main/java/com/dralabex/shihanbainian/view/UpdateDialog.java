/*
 * A modal dialog that shows a version name and release notes from an UpdateInfo and offers cancel
 * and update actions. On first show, onCreate sets the content view and binds the views with
 * Butter Knife. It then applies the hide-cancel flag. Cancel dismisses the dialog, and update is
 * passed to a caller-supplied listener. show turns off outside-touch cancelling, then fixes the
 * window width and centres it.
 */
package com.dralabex.shihanbainian.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.dataModle.UpdateInfo;

public class UpdateDialog extends Dialog {
    @BindView(R.id.tv_version_name)
    TextView tvVersionName;
    @BindView(R.id.tv_update_message)
    TextView tvUpdateMessage;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    private Context context;

    public UpdateDialog(@NonNull Context context) {
        // Uses the mDialog style when no theme is given.
        super(context, R.style.mDialog);
        this.context = context;
    }

    public UpdateDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);
        // Must follow setContentView so the ids resolve; the bound fields stay null until onCreate
        // has run, which happens on the first show.
        ButterKnife.bind(this);
        // Read only here, so hiddenCancel has to be called before the first show to take effect;
        // hiding also removes the divider line so no stray line remains.
        if (isHiddenCancle) {
            tvCancle.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
        }else {
            tvCancle.setVisibility(View.VISIBLE);
            vLine.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.tv_cancle)
    void cancle() {
        // Only dismisses the dialog; the listener's cancle method is not called from here.
        dismiss();
    }

    @OnClick(R.id.tv_update)
    void update() {
        // Does not dismiss the dialog, so the listener decides whether to close it.
        if (optionClickListerner != null) {
            optionClickListerner.update();
        }
    }

    /**
     * 为这个布局的控件填充内容
     *
     * @param updateInfo 包含有需要的内容的对象
     */
    public void setUpdateInfo(@NonNull UpdateInfo updateInfo) {
        // Needs the bound views, so call this after show; otherwise the fields are still null.
        tvVersionName.setText(updateInfo.getVersion_name());
        // Turns the two-character sequence backslash-n in the instructions into real line breaks.
        tvUpdateMessage.setText(updateInfo.getInstructions().replace("\\n", "\n"));
    }

    @Override
    public void show() {
        setCanceledOnTouchOutside(false);
        super.show();
        // Width is set after super.show, once the dialog window has been created, using the
        // dimen_300_dip resource converted to pixels.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) getContext().getResources().getDimension(R.dimen.dimen_300_dip);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setAttributes(params);
    }

    private OptionClickListerner optionClickListerner;
    private boolean isHiddenCancle;

    /**
     * 提供回调接口
     */
    public void setOptionClickListerner(OptionClickListerner optionClickListerner) {
        this.optionClickListerner = optionClickListerner;
    }

    /**
     * Only stores the flag; it is applied in onCreate.
     */
    public void hiddenCancel(boolean isHiddenCancle) {
        this.isHiddenCancle = isHiddenCancle;
    }

    public interface OptionClickListerner {
        void cancle();

        void update();
    }
}
