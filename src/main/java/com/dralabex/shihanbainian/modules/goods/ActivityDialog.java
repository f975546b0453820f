/*
 * Bottom-anchored list dialog. The caller supplies a title and any ListAdapter, and onCreate puts
 * both into the dialog_list layout and sizes the window to full width. The cancel button is
 * relabelled "完成" (done), and tapping it only dismisses the dialog, so it returns no choice to the
 * caller.
 */
package com.dralabex.shihanbainian.modules.goods;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dralabex.shihanbainian.R;

/**
 * Bottom sheet listing a product's promotions or services; the rows come from the given adapter.
 */
public class ActivityDialog extends Dialog {
    private String title;
    private ListAdapter adapter;

    public ActivityDialog(@NonNull Context context, String title, ListAdapter adapter) {
        super(context, R.style.MyDialog);
        this.title = title;
        this.adapter = adapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_list);
        getWindow().setGravity(Gravity.BOTTOM);
        // Width fills the screen and height wraps the list, so the sheet grows with the adapter's
        // row count.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((ListView) findViewById(R.id.list_view)).setAdapter(adapter);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        // The label is set in code, so it overrides whatever text the layout gives the button.
        tvCancel.setText("完成");
        tvCancel.setOnClickListener(v -> dismiss());
    }
}
