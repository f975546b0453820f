package com.dralabex.shihanbainian.base;

import android.content.Context;

import com.dralabex.shihanbainian.Config;

/**
 * Tells a user whose account is frozen (Config.FROZEN "2") that the action is not open to them.
 */
public class FrozenDialog extends ConfirmDialog {

    private FrozenDialog(Context context) {
        super(context, Config.FROZEN_TITLE, "取消", "确定");
        setOneButton();
        setOnChooseListerner(new OnChooseListerner() {
            @Override
            public void cancel() {
                dismiss();
            }

            @Override
            public void confirm() {
                dismiss();
            }
        });
    }

    public static void showFrozen(Context context) {
        new FrozenDialog(context).show();
    }
}
