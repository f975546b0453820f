/*
 * A dialog pinned to the bottom of the screen, holding two text fields: a user name and an Alipay
 * account. Each field has a clear button, and submit hands both trimmed values to a listener.
 * Views are looked up in onCreate, which a Dialog runs on its first show(). That means setAccount
 * and the keyboard hiding in onStop need the dialog to have been shown first. Tapping the root
 * layout itself dismisses the dialog.
 */
package com.dralabex.shihanbainian.modules.aftersale;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.utils.ScreenUtils;

public class SetAliPayDialog extends Dialog implements View.OnClickListener {
    ImageView ivClose;
    /**
     * Assigned in onCreate; null until the dialog has first been shown.
     */
    EditText et_username;
    EditText et_zfb_count;
    TextView tv_submit;
    RelativeLayout rl_clear;
    RelativeLayout rl_clear_zfb;

    public SetAliPayDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_set_zifubao);
        //提示框以外区域响应事件
        findViewById(R.id.ll_dialog_root).setOnClickListener(this);

        et_username = findViewById(R.id.et_username);
        // The clear buttons are wired by id only and are not kept in fields; onClick handles them
        // by id.
        findViewById(R.id.rl_clear).setOnClickListener(this);
        et_zfb_count = findViewById(R.id.et_zfb_count);
        findViewById(R.id.rl_clear_zfb).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every show, so position, width, background and animation are reapplied
        // each time.
        Window window = getWindow();
        //设置显示动画
        window.setWindowAnimations(R.style.bottomShow);
        WindowManager.LayoutParams wl = window.getAttributes();
        //设置显示位置
        window.setGravity(Gravity.BOTTOM);
        //设置宽度
        wl.width = ScreenUtils.getScreenWidth();
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(wl);
    }

    /**
     * Must be called after show(), because the EditText fields are null before onCreate.
     */
    public void setAccount(String username, String alipayAccount) {
        et_username.setText(username);
        et_zfb_count.setText(alipayAccount);
    }

    @Override
    protected void onStop() {
        // Hides the keyboard before the dialog stops. Both fields share this window's token, so it
        // works whichever field had focus.
        hideSoftInput(et_username);
        super.onStop();
    }


    public void hideSoftInput(EditText editText) {
        InputMethodManager inputMethodManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_clear:
                et_username.setText("");
                break;
            case R.id.rl_clear_zfb:
                et_zfb_count.setText("");
                break;
            case R.id.tv_submit:
                String username = et_username.getText().toString().trim();
                String account = et_zfb_count.getText().toString().trim();
                if (onSubmitListener != null) onSubmitListener.onSubmit(username, account);
                break;
            // Fires only for taps that land on the root itself rather than on a child that handles
            // the click.
            case R.id.ll_dialog_root:
                dismiss();
                break;
        }
    }

    /**
     * If no listener has been set, submit does nothing.
     */
    private OnSubmitListener onSubmitListener;

    public void setOnSubmitListener(OnSubmitListener onSubmitListener) {
        this.onSubmitListener = onSubmitListener;
    }

    public interface OnSubmitListener {
        public void onSubmit(String username, String account);
    }
}
