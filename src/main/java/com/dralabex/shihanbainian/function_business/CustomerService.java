/*
 * Opens the Unicorn customer-service chat from a given context. When the service is not available,
 * it shows an alert whose message depends on whether the network is up. Otherwise it builds a
 * ConsultSource from the uri, title and product detail. It registers the member's id and profile
 * as the chat user when a member is given, then opens the chat activity. logout ends the Unicorn
 * user session.
 */
package com.dralabex.shihanbainian.function_business;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;

import com.dralabex.shihanbainian.dataModle.Member;
import com.dralabex.shihanbainian.utils.Utils;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;

import org.json.JSONObject;

public class CustomerService {

    /**
     * The same context is used to build the alert dialogs, to check the network and to launch the
     * chat activity.
     */
    private Context context;

    public CustomerService(Context context) {
        this.context = context;
    }

    public void consultService(String uri,String title,ProductDetail productDetail,Member member) {
        if (!Unicorn.isServiceAvailable()) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(context);
            // With no network the alert has only a confirm button. With a network but no service,
            // it offers a bind button and a cancel button.
            if (!Utils.isNetworkAvailable(context)) {
                dialog.setMessage("网络状况不佳，请重试。");
                dialog.setPositiveButton("确定", null);
            } else {
                dialog.setMessage("未成功绑定 AppKey 无法联系客服");
                dialog.setPositiveButton("去绑定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                dialog.setNegativeButton("取消", null);
            }
            dialog.show();
        } else {
            ConsultSource source = new ConsultSource(uri, title, null);
            source.productDetail = productDetail;
            YSFUserInfo ysfUserInfo = new YSFUserInfo();
            // With a null member no user info is set before the chat opens.
            if (member != null) {
                ysfUserInfo.userId=member.memberid;
                // Builds a JSON array of key/value entries. real_name falls back to the mobile
                // number when the nickname is null or empty, so nickname "" and mobile "m" give
                // real_name "m". quoteJson escapes every value.
                String  userData="[{\"key\":\"real_name\", \"value\":"+quoteJson(TextUtils.isEmpty(member.nickname)?member.mobile:member.nickname)+"},"+
                        "{\"key\":\"mobile_phone\", \"value\":"+quoteJson(member.mobile)+"},"+
                        "{\"key\":\"avatar\", \"value\": "+quoteJson(member.headimage)+"}]";
                Log.i("userData","consultService: "+userData);
                ysfUserInfo.data = userData;
                Unicorn.setUserInfo(ysfUserInfo);
            }
            Unicorn.openServiceActivity(context, title, source);
        }
    }

    // Escapes a value as a JSON string literal; null is kept as the text "null"
    private static String quoteJson(String value) {
        return JSONObject.quote(String.valueOf(value));
    }

    public void logout() {
        Unicorn.logout();
    }

}
