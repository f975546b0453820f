/*
 * Builds a notice dialog from a title and a text fixed at construction. The contact button defers
 * to a listener set through setContactListerner, and without one it just closes the dialog.
 */
package com.dralabex.shihanbainian.modules.order;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.dralabex.shihanbainian.R;

/**
 * Centered notice with a title and a text, and two buttons: close, and contact customer service
 * (handled by the host through setContactListerner).
 */
public class IntroNewDialog extends Dialog {
    private String title, content;
    private ContactListerner contactListerner;

    public IntroNewDialog(@NonNull Context context, String title, String content) {
        super(context, R.style.MyDialog);
        this.title = title;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_intro_new);
        // Tapping outside the dialog dismisses it, as the cancel button does.
        setCanceledOnTouchOutside(true);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_contact).setOnClickListener(v -> {
            // The listener is read at click time, so it may be set before or after show. When it
            // is set, the dialog stays open unless the listener dismisses it.
            if (contactListerner != null) {
                contactListerner.contact();
            } else {
                dismiss();
            }
        });
    }

    public void setContactListerner(ContactListerner contactListerner) {
        this.contactListerner = contactListerner;
    }

    public interface ContactListerner {
        void contact();
    }
}
