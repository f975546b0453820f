/*
 * Bottom-sheet dialog that lets the user pick one of two VAT invoice types on a scrolling wheel
 * and reports the chosen code on confirm. The code passed to the constructor sets the wheel's
 * starting position and is overwritten as the user scrolls. Tapping confirm sends it to the
 * OnConfirmListener, while cancel only dismisses.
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

public class PaperInvoiceTypeDialog extends Dialog {
    private LoopView loopView;
    private TextView tv_cancle;
    private TextView tv_confirm;

    /**
     * Current type code: as passed in until the user scrolls, then "1" or "2".
     */
    private String vat_type;
    private OnConfirmListener onConfirmListener;

    public interface OnConfirmListener {
        void onConfirm(String type);
    }


    public PaperInvoiceTypeDialog(@NonNull Context context, String vat_type) {
        super(context, R.style.MyDialog);
        this.vat_type = vat_type;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_paper_invoice_type);
        loopView = (LoopView) findViewById(R.id.loopView);
        tv_cancle = (TextView) findViewById(R.id.tv_cancle);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);

        ArrayList<String> invoiceTypeList = new ArrayList<>();
        invoiceTypeList.add("增值税普通发票");
        invoiceTypeList.add("增值税专用发票");
        loopView.setItems(invoiceTypeList);
        loopView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Wheel index and code run in reverse order: index 0 gives "2" and index 1 gives
                // "1", which matches the setInitPosition mapping below.
                if (index == 0) {
                    vat_type = "2";
                } else if (1 == index) {
                    vat_type = "1";
                }
            }
        });
        // Any code other than "1" or "2" leaves the wheel at its default position with vat_type
        // unchanged, so confirming without scrolling returns the original value.
        if ("1".equals(vat_type)) {
            loopView.setInitPosition(1);
        } else if ("2".equals(vat_type)) {
            loopView.setInitPosition(0);
        }
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, confirm still dismisses the dialog.
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm(vat_type);
                }
                dismiss();
            }
        });
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Window settings are applied in onStart, after the content view exists: the dialog slides
        // in from the bottom, spans the screen width and has a transparent background.
        Window window = getWindow();
        window.setWindowAnimations(R.style.bottomShow);
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        params.width = ScreenUtils.getScreenWidth();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(params);
    }
}
