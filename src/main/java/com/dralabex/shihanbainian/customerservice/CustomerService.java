/*
 * Opens the Unicorn customer-service chat for a given source page and product. When customer data
 * is supplied, it first sends the customer's id and a JSON array holding a display name, mobile
 * number and avatar. If Unicorn reports the service as unavailable, it shows an alert instead: a
 * retry message when the network is down, otherwise a prompt about binding an AppKey.
 * connectService is a shortcut with a fixed source URL, and logout ends the Unicorn session.
 */
package com.dralabex.shihanbainian.customerservice;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.dralabex.shihanbainian.modules.personal.beans.CustomerBean;
import com.dralabex.shihanbainian.utils.Utils;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;

/**
 * Single shared instance. It keeps the context passed to the most recent getInstance call.
 */
public class CustomerService {

    /**
     * Replaced on every getInstance call, so both dialogs and the chat screen open from the most
     * recent caller's context.
     */
    private Context context;

    private static CustomerService customerService;

    private CustomerService(Context context){
        this.context = context;
    }

    /**
     * customerInformation may be null. In that case setUserInfo is skipped and only the source and
     * product are passed when the chat opens.
     */
    public void consultService(String sourceUrl, String sourceTitle, ProductDetail productDetail, CustomerBean.DataBean customerInformation) {
        if (Unicorn.isServiceAvailable()) {
            ConsultSource source = new ConsultSource(sourceUrl, sourceTitle, null);
            source.productDetail = productDetail;
            YSFUserInfo ysfUserInfo = new YSFUserInfo();
            if (customerInformation != null) {
                ysfUserInfo.userId = customerInformation.getSh_customer_id();
                // The display name falls back to the mobile number when the nick name is empty.
                // Quotes and backslashes in the values are escaped before they go into the JSON text.
                ysfUserInfo.data =    "[" +
                        "{\"key\":\"real_name\", \"value\":\"" + escapeJson(TextUtils.isEmpty(customerInformation.getSh_nick_name()) ? customerInformation.getSh_mobile() : customerInformation.getSh_nick_name()) + "\"}," + // 用户名
                        "{\"key\":\"mobile_phone\", \"value\":\"" + escapeJson(customerInformation.getSh_mobile()) + "\"}," + // 手机号
                        "{\"key\":\"avatar\", \"value\": \"" + escapeJson(customerInformation.getSh_headimgurl()) + "\"}]"		// 头像 URL
                ;

                Unicorn.setUserInfo(ysfUserInfo);

            }
            Unicorn.openServiceActivity(context, sourceTitle, source);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            // The network check only chooses which message to show; either way the chat is not
            // opened.
            if (!Utils.isNetworkAvailable(context)) {
                builder.setMessage("网络状况不佳，请重试。");
                builder.setPositiveButton("确定", null);
            } else {
                builder.setMessage("未成功绑定 AppKey 无法联系客服");
                builder.setPositiveButton("去绑定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.setNegativeButton("取消", null);
            }
            builder.show();
        }
    }

    public void connectService(String productName, ProductDetail productDetail, CustomerBean.DataBean customerInformation){
        // Uses a fixed source URL, with the product name serving as the page title.
        consultService("www.shop.example",
                productName,
                productDetail,
                customerInformation);
    }

    public void logout(){
        Unicorn.logout();
    }

    /**
     * String.valueOf turns null into the text null, so a missing value is sent as those four
     * letters inside quotes. Backslashes are doubled before quotes are escaped, so the backslash
     * added for a quote is not doubled again. For example, a"b becomes a\"b.
     */
    private static String escapeJson(String value) {
        return String.valueOf(value).replace("\\", "\\\\").replace("\"", "\\\"");
    }


    /**
     * Creates the instance on first use and then overwrites its context on every call. Calling
     * with activity B after activity A makes all later dialogs and chat openings use B.
     */
    public static CustomerService getInstance(Context context){
        if(customerService == null) {
            customerService = new CustomerService(context);
        }
        customerService.context = context;
        return customerService;
    }



}
