/*
 * Shows a short message dialog that closes itself after two seconds. When the type is "0" it shows
 * an error image and the given text; any other type keeps the layout's own content and also
 * finishes the owning activity when the timer fires. onCreate builds the content and starts the
 * timer, and onStart centers the window on a transparent background.
 */
package com.dralabex.shihanbainian.base;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralabex.shihanbainian.R;

public class ToastDialog extends Dialog {

        Activity activity;
        ImageView iv;
        private TextView tv_tag;
        String content,type;

        /**
         * The context must be an Activity because for any type other than "0" that activity is
         * finished when the dialog times out.
         */
        public ToastDialog(@NonNull Activity context, String type, String content) {
            super(context, R.style.MyDialog2);
            this.type=type;
            this.content=content;
            this.activity=context;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_toast);
            tv_tag=findViewById(R.id.tv_tag);
            iv=findViewById(R.id.iv);
            // Only type "0" replaces the image and text. Other types, including null, ignore
            // content and show whatever the layout declares.
            if("0".equals(type)){
                iv.setImageResource(R.mipmap.error_chongzhi_shb);
                tv_tag.setText(content);
            }

            // Posting on the text view runs the callback on the UI thread 2000 ms after onCreate,
            // so the two-second window starts when the content is built.
            tv_tag.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                    // Error dialogs (type "0") leave the activity open; every other type closes it
                    // along with the dialog.
                    if(!"0".equals(type)){
                        activity.finish();
                    }

                }
            },2000);

        }

        @Override
        public void show() {
            super.show();
        }

        @Override
        protected void onStart() {
            super.onStart();
            Window window = this.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            // A transparent window background means only the layout's own drawing is visible
            // around the centered content.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setAttributes(lp);
        }

}
