/*
 * Shows a bottom sheet with the online-chat hours, the phone hours and the phone number, taken
 * from the constructor arguments when onCreate builds the view. Tapping the online or phone row
 * forwards to OnChooseListerner without closing the sheet, so the listener decides whether to
 * dismiss it. Only the cancel text closes the sheet here.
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
 * Customer-service choice: online chat or a phone call, each with its service hours. Any of the
 * texts may be null before the personal info has loaded.
 */
public class ConnectDialog extends Dialog {
    private String onlineTime, telTime, tel;
    private OnChooseListerner onChooseListerner;

    public ConnectDialog(@NonNull Context context, String onlineTime, String telTime, String tel) {
        super(context, R.style.MyDialog);
        this.onlineTime = onlineTime;
        this.telTime = telTime;
        this.tel = tel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_connect);
        // Bottom gravity with full width and wrap-content height lays the dialog out as a sheet
        // along the bottom edge.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView) findViewById(R.id.tv_online_time)).setText(onlineTime);
        ((TextView) findViewById(R.id.tv_tel_time)).setText(telTime);
        ((TextView) findViewById(R.id.tv_tel)).setText(tel);
        // The whole row takes the click, so a tap anywhere on the online or phone row counts, not
        // just on its text.
        findViewById(R.id.ll_online).setOnClickListener(v -> {
            // Unlike cancel, this leaves the dialog showing; with no listener set the tap does
            // nothing.
            if (onChooseListerner != null) onChooseListerner.connectOnline();
        });
        findViewById(R.id.ll_phone).setOnClickListener(v -> {
            if (onChooseListerner != null) onChooseListerner.connectPhone();
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    public void setOnChooseListerner(OnChooseListerner onChooseListerner) {
        this.onChooseListerner = onChooseListerner;
    }

    public interface OnChooseListerner {
        void connectOnline();

        void connectPhone();
    }
}
