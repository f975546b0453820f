/*
 * Dialog that shows a title and a text given by the caller, and closes when its confirm view or
 * the area outside it is tapped.
 */
package com.dralabex.shihanbainian.modules.partner;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.dralabex.shihanbainian.R;

/**
 * Centered dialog with a title, a text and one button that closes it.
 */
public class IntroDialog extends Dialog {
    /**
     * Held until onCreate, because the text views exist only once the layout has been set.
     */
    private String title, content;

    public IntroDialog(@NonNull Context context, String title, String content) {
        super(context, R.style.MyDialog);
        this.title = title;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_intro);
        setCanceledOnTouchOutside(true);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        // Confirm only dismisses the dialog; nothing is reported back to the caller.
        findViewById(R.id.tv_confirm).setOnClickListener(v -> dismiss());
    }
}
