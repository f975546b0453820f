/*
 * Shows a centred dialog with the given text and one button that closes it. Tapping outside the
 * dialog also closes it.
 */
package com.dralabex.shihanbainian.modules.order;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dralabex.shihanbainian.R;

public class NoticeDialog extends Dialog {
    private TextView tvTitle;
    String title;
    TextView tv_confirm;
    public NoticeDialog(@NonNull Context context, String title) {
        super(context, R.style.MyDialog);
        this.title = title;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_notice);
        setCanceledOnTouchOutside(true);
        tvTitle=findViewById(R.id.tv_title);
        tv_confirm=findViewById(R.id.tv_confirm);
        // title is read only here. Assigning the field after the dialog has been created does not
        // change the text shown.
        tvTitle.setText(title);
        tv_confirm.setOnClickListener(v -> dismiss());

    }

    /**
     * Only centres the window and clears its background. Width and height stay as the current
     * layout params already hold them, so the size comes from the layout and the MyDialog style.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(params);
    }
}
