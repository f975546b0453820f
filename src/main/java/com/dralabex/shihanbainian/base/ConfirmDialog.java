/*
 * Builds a message dialog with two buttons from the dialog_confirm layout, filling in the message
 * and both labels in the constructor. Each button press is forwarded to whichever
 * OnChooseListerner is set at the moment of the click, so the listener may be set after
 * construction as long as it is set before the user taps.
 */
package com.dralabex.shihanbainian.base;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dralabex.shihanbainian.R;

/**
 * A message with a cancel and a confirm button. The buttons only report to the listener; the
 * listener dismisses the dialog.
 */
public class ConfirmDialog extends Dialog {

    /**
     * Kept as a field, unlike the other two views, because setOneButton hides it after
     * construction.
     */
    private TextView tvCancel;
    /**
     * Null until setOnChooseListerner is called; a tap before that does nothing and the dialog
     * stays open.
     */
    private OnChooseListerner onChooseListerner;

    public ConfirmDialog(Context context, String content, String cancel, String confirm) {
        super(context, R.style.MyDialog);
        setContentView(R.layout.dialog_confirm);
        TextView tvContent = findViewById(R.id.tv_content);
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        tvCancel = findViewById(R.id.tv_cancel);
        tvContent.setText(content);
        tvCancel.setText(cancel);
        tvConfirm.setText(confirm);
        // The listener is read inside the click lambda, not captured here, so a listener set or
        // replaced later still receives the taps.
        tvCancel.setOnClickListener(v -> {
            if (onChooseListerner != null) {
                onChooseListerner.cancel();
            }
        });
        tvConfirm.setOnClickListener(v -> {
            if (onChooseListerner != null) {
                onChooseListerner.confirm();
            }
        });
    }

    public void setOnChooseListerner(OnChooseListerner onChooseListerner) {
        this.onChooseListerner = onChooseListerner;
    }

    /**
     * Leaves only the confirm button.
     */
    public void setOneButton() {
        // GONE rather than INVISIBLE, so the hidden button takes no space and the confirm button
        // keeps the row.
        tvCancel.setVisibility(View.GONE);
    }

    public interface OnChooseListerner {
        void cancel();

        void confirm();
    }
}
