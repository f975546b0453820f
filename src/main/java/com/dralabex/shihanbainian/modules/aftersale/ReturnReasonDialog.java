/*
 * Takes the reason list at construction, turns it into display names when the dialog is created
 * and shows them in dialog_list. The same position indexes both lists, which keeps the reported id
 * and text in step.
 */
package com.dralabex.shihanbainian.modules.aftersale;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.aftersale.bean.ReturnGoodsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom list of the after-sale reasons the server offers. A tap reports the reason id and text
 * and closes the dialog.
 */
public class ReturnReasonDialog extends Dialog {
    private List<ReturnGoodsBean.DataBean.ShReasonBean> reasons;
    private OnConfirmListener onConfirmListener;

    public ReturnReasonDialog(@NonNull Context context, List<ReturnGoodsBean.DataBean.ShReasonBean> reasons) {
        super(context, R.style.MyDialog);
        // A null list becomes empty, so the loop in onCreate and the adapter still work and show
        // no rows.
        this.reasons = reasons != null ? reasons : new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_list);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView) findViewById(R.id.tv_title)).setText("退款原因");
        // Built in onCreate from the list held since construction, in the same order as reasons.
        List<String> names = new ArrayList<>();
        for (ReturnGoodsBean.DataBean.ShReasonBean reason : reasons) {
            names.add(reason.getSh_reason_text());
        }
        ListView listView = findViewById(R.id.list_view);
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (onConfirmListener != null) {
                // The position comes from the adapter over names, so it matches an entry in
                // reasons as long as that list is not changed after onCreate.
                onConfirmListener.onConfirm(reasons.get(position).getSh_reason_id(), names.get(position));
            }
            // Dismisses after every tap, whether or not a listener is set.
            dismiss();
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public interface OnConfirmListener {
        void onConfirm(String id, String name);
    }
}
