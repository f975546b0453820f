package com.dralabex.shihanbainian;

import com.dralabex.shihanbainian.modules.personal.beans.CustomerBean;

/**
 * App-wide state: the signed-in customer, the switches the server config sends, and flags the
 * screens pass to each other.
 */
public class Config {

    // SP key of the version code that last ran (first start of a version shows the guide)
    public static final String VERSIONCODE = "version_code";

    // Signed-in customer; empty when logged out
    public static String CUSTOMER_ID = "";
    public static String TOKEN = "";
    public static CustomerBean.DataBean CUSTOMER;
    public static String REAL_NAME = "";
    public static String ID_CARD_NO = "";
    // "1" when the customer is a partner (args.is_partner)
    public static String IS_PARTNER = "0";
    // "2" when the account is frozen
    public static String FROZEN = "";
    public static final String FROZEN_TITLE = "您的账号已被冻结，如有疑问请联系客服";
    // Push device token sent with the customer info request
    public static String DEVICE_TOKEN = "";
    // Unread customer-service messages
    public static int UNREAD = 0;

    // From the server config
    public static String VIDEO_SHOW = "0";
    public static String VIDEO_NAME = "";
    public static String VIDEO_TIME_SHOW = "0";
    public static String NEW_SHOW = "0";
    public static String SLIP_PAGE = "0";
    public static String SERVICE_PHONE = "";
    public static String AGREEMENT_URL = "";
    // WeChat app id of the last prepay
    public static String APP_ID = "";

    // Set on login/logout so the pages reload
    public static boolean LOGIN_STATUS_CHANGE = false;
    public static boolean RECOMMENT_NEED_REFRESH = false;
    public static boolean GIFT_NEED_REFRESH = false;

    // The legacy set (activity/, apihttputils/ ...): its server path, SP keys and EventBus events
    public static final String apipath = "https://api.shop.example/";
    public static final String APK_update = apipath + "app/version/";
    public static final String WX_APPID = "";
    public static final String WX_SECRET = "";
    public static final String wx_user_access_token = "https://api.weixin.qq.com/sns/oauth2/access_token";
    public static final String wx_user_info = "https://api.weixin.qq.com/sns/userinfo";
    public static final String User_Data = "user_data";
    public static final String Issetpaypassword = "issetpaypassword";
    public static final String Address_Succeed = "address_succeed";
    public static final String Cart_Succeed = "cart_succeed";
    public static final String Count_Succeed = "count_succeed";
    public static final String Order_Succeed = "order_succeed";
    public static final String Collection = "collection";
    public static final String PayBind = "pay_bind";
    public static final String HeadNin_Succeed = "head_nin_succeed";
    public static final String Reg_Succeed = "reg_succeed";
    public static final String Change_Cellphone = "change_cellphone";
    public static final String Data_Update = "data_update";
    public static final String Cancellation_Login = "cancellation_login";
}
