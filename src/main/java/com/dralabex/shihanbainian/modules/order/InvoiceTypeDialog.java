/*
 * Shows a bottom-anchored picker for invoice type on a LoopView wheel and reports the chosen type
 * as a code string to an optional listener. Wheel index 0 maps to "2" and index 1 to "1".
 * type_name holds both the code passed in, which preselects the wheel, and the current selection
 * that confirm reports. Cancel and confirm both dismiss the dialog.
 */
package com.dralabex.shihanbainian.modules.order;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.utils.ScreenUtils;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;

import java.util.ArrayList;

public class InvoiceTypeDialog extends Dialog {
    private TextView tv_confirm;
    /**
     * Holds code "1" or "2". If the caller passes anything else and the wheel is never moved,
     * confirm reports that original value unchanged.
     */
    String type_name;
    private String type = "电子发票";
    private LoopView loopView;
    private TextView tv_cancle;
    private InvoiceTypeDialog.OnConfirmListener onConfirmListener;

    public InvoiceTypeDialog(@NonNull Context context,String type_name) {
        super(context, R.style.MyDialog);
        this.type_name = type_name;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_invoice_type);
        loopView = findViewById(R.id.loopView);
        tv_cancle = findViewById(R.id.tv_cancle);
        tv_confirm = findViewById(R.id.tv_confirm);
        // Item order matters, because onItemSelected maps positions rather than strings to codes.
        ArrayList<String> list = new ArrayList<>();
        list.add("纸质发票");
        list.add("电子发票");
        loopView.setItems(list);
        loopView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // For example, scrolling to the second item gives index 1, so confirm reports "1".
                // Any other index leaves type_name as it was.
                if (index == 0){
                    type_name = "2";
                }else if (1 == index){
                    type_name = "1";
                }
            }
        });
        // Only "2" and "1" set a start position. Any other value sets none, so the wheel shows
        // whatever LoopView starts on.
        if ("2".equals(type_name)){
            loopView.setInitPosition(0);
        }else if ("1".equals(type_name)){
            loopView.setInitPosition(1);
        }
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The listener is optional. Without one, confirm still closes the dialog, and the
                // selection is lost.
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm(type_name);
                }
                dismiss();

            }
        });

    }


    public void setOnConfirmListener(InvoiceTypeDialog.OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }


    /**
     * Anchors the window to the bottom at full screen width with a transparent background.
     * setAttributes is needed because the width is only changed on the copied params object.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        window.setWindowAnimations(R.style.bottomShow);
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        params.width = ScreenUtils.getScreenWidth();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(params);
    }

    public interface OnConfirmListener {
        void onConfirm(String value);
    }
}
