/*
 * A dialog shown after a card purchase, naming the store the card was bought for and offering a
 * link to its details. The store name is passed to the constructor and written into the title in
 * onCreate. Taps on the detail text go to whatever listener setOnChooseListerner has stored.
 * onStart centres the window, makes it screen-wide and gives it a transparent background, and a
 * touch outside closes the dialog.
 */
package com.dralabex.shihanbainian.modules.consumercard;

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

public class PaySuccessDialog extends Dialog {


    private Context context;
    private String shopname;
    private TextView tv_tip;
    private TextView tv_detail;
    /**
     * May be null, in which case detail taps do nothing; it is read at tap time, so it can be set
     * before or after the dialog is shown.
     */
    private OnChooseListerner onChooseListerner;

    public PaySuccessDialog(@NonNull Context context, String shopname) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.shopname = shopname;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_consumer_card_success);
        setCanceledOnTouchOutside(true);
        tv_tip = (TextView) findViewById(R.id.tv_title);
        tv_detail = (TextView) findViewById(R.id.tv_detail);
        tv_tip.setText("你已经成功购买" + shopname + "门店消费卡");
        tv_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onChooseListerner != null) {
                    onChooseListerner.goDetail();
                }
            }
        });

    }

    /**
     * Callback for a tap on the detail text; the dialog does not dismiss itself, so the listener
     * decides what happens next.
     */
    public interface OnChooseListerner {
        void goDetail();
    }

    public void setOnChooseListerner(OnChooseListerner onChooseListerner) {
        this.onChooseListerner = onChooseListerner;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        // Runs on each start, after the content view exists; the screen width makes the dialog
        // span the full width, and the transparent background lets only the layout's own drawing
        // show.
        params.width = ScreenUtils.getScreenWidth();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setAttributes(params);
    }
}
