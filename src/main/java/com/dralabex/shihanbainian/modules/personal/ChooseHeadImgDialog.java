/*
 * Shows a bottom sheet whose title and two option labels are fixed when it is built and put into
 * the layout in onCreate. A click on either option closes the sheet and then reports which one
 * through OnChooseListener; cancel only closes it. The listener is read at click time, so
 * setOnChooseListener works before or after show().
 */
package com.dralabex.shihanbainian.modules.personal;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralabex.shihanbainian.R;

/**
 * Bottom sheet with a title and two choices (e.g. album / camera, or male / female). The first
 * choice calls album(), the second photo().
 */
public class ChooseHeadImgDialog extends Dialog {
    /**
     * Labels are held until onCreate writes them into tv_title, tv_first and tv_second; a null
     * value shows as no text.
     */
    private String title, first, second;
    private OnChooseListener onChooseListener;

    public ChooseHeadImgDialog(@NonNull Context context, String title, String first, String second) {
        super(context, R.style.MyDialog);
        this.title = title;
        this.first = first;
        this.second = second;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_two);
        // Bottom gravity with match-parent width and wrap-content height makes the dialog span the
        // screen width and grow only as tall as its content.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        TextView tvFirst = findViewById(R.id.tv_first);
        TextView tvSecond = findViewById(R.id.tv_second);
        tvFirst.setText(first);
        tvSecond.setText(second);
        // The sheet closes on either choice, also when the host goes on to another screen.
        tvFirst.setOnClickListener(v -> {
            dismiss();
            // With no listener set, a choice just closes the sheet.
            if (onChooseListener != null) onChooseListener.album();
        });
        tvSecond.setOnClickListener(v -> {
            dismiss();
            if (onChooseListener != null) onChooseListener.photo();
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    public void setOnChooseListener(OnChooseListener onChooseListener) {
        this.onChooseListener = onChooseListener;
    }

    /**
     * Reuse for choices other than photos still comes through these two methods, so the receiver
     * must map album() and photo() back to its own first and second options.
     */
    public interface OnChooseListener {
        void album();

        void photo();
    }
}
