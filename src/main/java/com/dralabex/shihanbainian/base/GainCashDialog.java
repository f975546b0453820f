package com.dralabex.shihanbainian.base;

import android.content.Context;

/**
 * Asks the user to check a withdrawal before it is submitted; it works as a ConfirmDialog.
 */
public class GainCashDialog extends ConfirmDialog {

    public GainCashDialog(Context context, String content, String cancel, String confirm) {
        super(context, content, cancel, confirm);
    }
}
