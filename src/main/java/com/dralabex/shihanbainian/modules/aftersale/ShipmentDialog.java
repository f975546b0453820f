/*
 * Builds a bottom-anchored, full-width list dialog from courier beans and hands the chosen courier
 * name to a listener the caller sets. The constructor stores the list, and onCreate turns it into
 * names and wires the rows and the cancel button. The listener is read only when a row is tapped,
 * so setOnConfirmListener may be called before or after show.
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
import com.dralabex.shihanbainian.modules.aftersale.bean.ShipmentsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom list of couriers for the return shipment. A tap reports the courier's display name and
 * closes the dialog. A list that has not arrived yet shows empty.
 */
public class ShipmentDialog extends Dialog {
    private List<ShipmentsBean.DataBean> shipments;
    private OnConfirmListener onConfirmListener;

    public ShipmentDialog(@NonNull Context context, List<ShipmentsBean.DataBean> shipments) {
        super(context, R.style.MyDialog);
        // A null list becomes an empty one, so the loop in onCreate and the adapter always have a
        // list to walk.
        this.shipments = shipments != null ? shipments : new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_list);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView) findViewById(R.id.tv_title)).setText("选择快递公司");
        // The names are copied once, when the dialog is first created. Later changes to the bean
        // list do not reach the rows shown, and a tapped position indexes into this copy.
        List<String> names = new ArrayList<>();
        for (ShipmentsBean.DataBean shipment : shipments) {
            names.add(shipment.getSh_name());
        }
        ListView listView = findViewById(R.id.list_view);
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm(names.get(position));
            }
            dismiss();
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public interface OnConfirmListener {
        void onConfirm(String shipments);
    }
}
