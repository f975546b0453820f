/*
 * Shows a gift dialog for every broadcast this receiver gets, setting the dialog's sale rule from
 * the Serializable "rules" extra.
 */
package com.dralabex.shihanbainian.modules.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.WindowManager;

import com.dralabex.shihanbainian.modules.login.beans.LoginBean;

public class NewUserReciever extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("TAG", "onReceive: "+intent.getAction());
        BindGiftDialog dialog = new BindGiftDialog(context);
        LoginBean.LoginData.ShSalesruleBeanX rule = (LoginBean.LoginData.ShSalesruleBeanX) intent.getSerializableExtra("rules");
        dialog.setSaleRule((LoginBean.LoginData.ShSalesruleBeanX) intent.getSerializableExtra("rules"));
        // The receiver's context has no activity window, so the dialog is given the system alert
        // window type in order to be shown.
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        dialog.show();
    }
}
