/*
 * Builds and sends the app's requests to its shop backend. Each public request method packs its
 * positional string arguments into either a query map for AsyncHttpUtils.doGet or a RequestParams
 * form for doPost, aimed at a URL formed by appending a relative path to Config.apipath, and
 * passes the caller's IOAuthReturnCallBack on to receive the reply. One shared instance holds the
 * AsyncHttpUtils client, the SPUtils store and a cached member id, and getInstance rebinds all
 * three on each call. getMember, setMember and getRemoveMember keep the logged-in member as Gson
 * JSON in preferences and keep the cached id in step with it. Order-creation calls add a seconds
 * timestamp and a sign computed by Utils.getParamSign over a parallel map, and the dialog and
 * cancel methods pass through to the shared client.
 */
package com.dralabex.shihanbainian.apihttputils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.dralabex.shihanbainian.dataModle.CartShopping;
import com.dralabex.shihanbainian.dataModle.Member;
import com.dralabex.shihanbainian.dataModle.SubOrderEvaluate;
import com.dralabex.shihanbainian.Config;
import com.dralabex.shihanbainian.tools.FactoryTools;
import com.dralabex.shihanbainian.utils.SPUtils;
import com.dralabex.shihanbainian.tools.Utils;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Request methods take their values as a String varargs array whose meaning is fixed by position,
 * so callers must pass them in the order each method reads them. A missing position throws
 * ArrayIndexOutOfBoundsException before any request is sent, except where a method checks
 * parms.length first. Each method returns the shared AsyncHttpUtils so the caller can keep working
 * with the same client, for example to close its dialog or cancel.
 */
public class ApiRequestData {

    /**
     * Set to whichever Context most recently called getInstance; the shared instance keeps only
     * that latest one.
     */
    public Context context;
    public SPUtils preferences;
    /**
     * The single shared instance; it is created lazily by getInstance and never replaced
     * afterwards.
     */
    private static ApiRequestData ard;
    /**
     * Shared HTTP client that every request method hands its URL, parameters and callback to;
     * getInstance refreshes it from AsyncHttpUtils.getInstance on each call.
     */
    private AsyncHttpUtils ahu;
    /**
     * Cached id of the logged-in member, sent as "memberid" by most calls. It stays null until a
     * stored member with an id is found, setMember supplies one, or getRemoveMember clears it.
     */
    private String memberid = null;
    /**
     * Page size sent as "limit" by each paged list call, paired with the caller's "from" value. It
     * is kept as a String because both parameter containers take string values.
     */
    private final String limit = "20";

    /**
     * Private, so getInstance is the only way to obtain the object; all URL fields are filled here
     * by their initializers.
     */
    private ApiRequestData() {

    }

    /**
     * Returns the shared instance after pointing it at the caller's Context and refreshing the
     * client, the preference store and the cached member id. Callers should fetch the instance
     * through here rather than holding it, so that the id reflects any login or logout since the
     * last call.
     */
    public static ApiRequestData getInstance(Context context) {
        // The unlocked check skips synchronization once the instance exists. The second check
        // inside the lock means two threads arriving together still create only one instance.
        if (ard == null) {
            synchronized (ApiRequestData.class) {
                if (ard == null) {
                    ard = new ApiRequestData();
                }
            }
        }
        // These assignments run on every call, outside the lock, so the last caller's Context and
        // client win for all later requests.
        ard.context = context;
        ard.ahu = AsyncHttpUtils.getInstance(context);
        ard.preferences = SPUtils.getInstance();
        // Reads the member that setMember last saved; getMember can return null when nothing
        // readable is stored.
        Member ms = ard.getMember();
        // With no stored member, or one whose id is null, nothing happens here and memberid keeps
        // whatever value it already had.
        if (ms == null || ms.memberid == null) {

        } else {
            // Calls getMember a second time instead of reusing ms, which parses the stored JSON
            // again; ms would give the same id.
            ard.memberid = ard.getMember().memberid;
        }

        return ard;
    }

    /*判断手机号是否注册*/
    private String Member_Mobile_Check = Config.apipath + "member/mobile/check/";

    /**
     * Sends the number in parms[0] as "mobile" by POST. Unlike most calls it passes a fourth
     * argument of true to doPost, whose effect is defined in AsyncHttpUtils.
     */
    public AsyncHttpUtils getMemberMobileCheck(IOAuthReturnCallBack callback,
                                               String... parm
    ) {

        RequestParams params = new RequestParams();
        params.put("mobile", parm[0]);
        ahu.doPost(Member_Mobile_Check,params , callback,true);

        return ahu;
    }
    /*验证码接口*/
    private String Captcha_Send = Config.apipath + "captcha/send/";
    /**
     * Each endpoint field is Config.apipath followed by a relative path. Each is an instance
     * field, so the full URL is fixed when the shared instance is built.
     */
    private String Captcha_Send_Mobile = Config.apipath + "captcha/send/mobile/";
    private String Captcha_Send_Member = Config.apipath + "captcha/send/member/";
    private String Captcha_Check_Mobile = Config.apipath + "captcha/check/mobile/";
    private String Captcha_Check_Member = Config.apipath + "captcha/check/member/";

    /**
     * Expects parms[0] as the phone number and parms[1] as the captcha type; both are required and
     * are posted unchanged.
     */
    public AsyncHttpUtils getCaptchaSendMobile(IOAuthReturnCallBack callback,
                                               String... parm
    ) {

        RequestParams params = new RequestParams();
        params.put("mobile", parm[0]);
        params.put("type", parm[1]);
        ahu.doPost(Captcha_Send_Mobile, params, callback);

        return ahu;
    }

    /**
     * Checks a captcha by GET: parms[0] mobile, parms[1] type, parms[2] captcha. The type must
     * match the one used when sending, since the server gets both again here.
     */
    public AsyncHttpUtils getCaptchaCheckMobile(IOAuthReturnCallBack callback,
                                                String... parm
    ) {

        Map<String, String> params = new HashMap<>();
        params.put("mobile", parm[0]);
        params.put("type", parm[1]);
        params.put("captcha", parm[2]);
        ahu.doGet(Captcha_Check_Mobile, params, callback);

        return ahu;
    }

    /**
     * Member variant of captcha sending: identifies the user by the cached memberid instead of a
     * phone number, so parms[0] is the type.
     */
    public AsyncHttpUtils getCaptchaSendMember(IOAuthReturnCallBack callback,
                                               String... parm
    ) {

        RequestParams params = new RequestParams();
        params.put("memberid", memberid);
        params.put("type", parm[0]);
        ahu.doPost(Captcha_Send_Member, params, callback);

        return ahu;
    }

    /**
     * Verifies a member captcha by GET with memberid, parms[0] as type and parms[1] as the captcha
     * code.
     */
    public AsyncHttpUtils getCaptchaCheckMember(IOAuthReturnCallBack callback,
                                                String... parm
    ) {

        Map<String, String> params = new HashMap<>();
        params.put("memberid", memberid);
        params.put("type", parm[0]);
        params.put("captcha", parm[1]);
        ahu.doGet(Captcha_Check_Member, params, callback);

        return ahu;
    }

    /*验证码图片接口*/
    private String Captcha_Image = Config.apipath + "captcha/image/";
    private String Captcha_Image_Check = Config.apipath + "captcha/image/check/";

    public AsyncHttpUtils getCaptchaImage(IOAuthReturnCallBack callback
    ) {

        // Math.random() yields a value in [0, 1), so i ranges from 0 to 9999; for example 0.12345
        // times 10000 gives 1234.5, which the int cast truncates to 1234.
        int i = (int) (Math.random() * 10000);
        // The random "rand" query value makes each image URL different, so a cached earlier image
        // is not reused. The URL is built inline instead of from the Captcha_Image field, and the
        // query already sits in the URL, so the parameter map stays empty.
        String url = Config.apipath + "captcha/image?rand=" + i;
        ahu.doGet(url, new HashMap<String, String>(), callback);
        return ahu;
    }

    /**
     * Checks an image captcha: parms[0] is the typed text and parms[1] the session id that ties it
     * to the image the server issued.
     */
    public AsyncHttpUtils getCaptchaImageCheck(IOAuthReturnCallBack callback,
                                               String... parm
    ) {

        RequestParams params = new RequestParams();
        params.put("captcha", parm[0]);
        params.put("sessionid", parm[1]);
        ahu.doPost(Captcha_Image_Check, params, callback);

        return ahu;
    }

    /*绑定银行*/
    private String Bindbank_List = Config.apipath + "bindbank/list/";
    private String Bindbank_Info = Config.apipath + "bindbank/info/";
    private String Bindbank_Check = Config.apipath + "bindbank/check/";
    private String Bindbank_Edit = Config.apipath + "bindbank/edit";
    private String Bindbank_Unbind = Config.apipath + "bindbank/unbind/";

    private String Member_Paypassword_Isexist = Config.apipath + "member/paypassword/isexist";

    /**
     * Asks whether the logged-in member has a pay password set, keyed only by the cached memberid;
     * the varargs are ignored. setIsexist and getIsexist store the answer in preferences.
     */
    public AsyncHttpUtils getMemberPaypasswordIsexist(IOAuthReturnCallBack callback,
                                                      String... parm
    ) {

        RequestParams params = new RequestParams();
        params.put("memberid", memberid);
        ahu.doPost(Member_Paypassword_Isexist, params, callback);
        return ahu;
    }
    /*登录*/
    private String Member_Login = Config.apipath + "member/login/";
    private String Captcha_Login = Config.apipath + "member/login/captcha/";

    public AsyncHttpUtils getMemberLogin(IOAuthReturnCallBack callback,
                                         String... parms
    ) {
        // parms[0] is the login name and parms[1] the plain password. The password is hashed
        // before it is placed in the form, so only the SHA1 result goes out.
        RequestParams paramas = new RequestParams();
        paramas.put("name", parms[0]);
        paramas.put("password", FactoryTools.SHA1(parms[1]));
        ahu.doPost(Member_Login, paramas, callback);
        return ahu;
    }

    /*验证码登录*/
    public AsyncHttpUtils getCaptchaLogin(IOAuthReturnCallBack callback,
                                          String... parms
    ) {
        // Captcha login sends the name and the code as given, without hashing, since no password
        // is involved.
        RequestParams paramas = new RequestParams();
        paramas.put("name", parms[0]);
        paramas.put("captcha", parms[1]);
        ahu.doPost(Captcha_Login, paramas, callback);
        return ahu;
    }

    /*注册*/
    private String Member_Register = Config.apipath + "member/register/";

    public AsyncHttpUtils getMemberRegister(IOAuthReturnCallBack callback,
                                            String... parms
    ) {
        // Positional order is mobile, name, password, captcha, sex; exactly five values are read,
        // and only the password (parms[2]) is hashed.
        RequestParams paramas = new RequestParams();
        paramas.put("mobile", parms[0]);
        paramas.put("name", parms[1]);
        paramas.put("password", FactoryTools.SHA1(parms[2]));
        paramas.put("captcha", parms[3]);
        paramas.put("sex", parms[4]);
        ahu.doPost(Member_Register, paramas, callback);
        return ahu;
    }

    /*忘记密码接口*/
    private String Member_Password_Find_Useold = Config.apipath + "member/password/find/useold/";
    private String Member_Password_Find_Usemobile = Config.apipath + "member/password/find/usemobile/";
    private String Member_Password_Find_Useemail = Config.apipath + "member/password/find/useemail/";
    private String Member_Password_Find_Useidcode = Config.apipath + "member/password/find/useidcode/";

    /**
     * Resets the login password by phone: parms[0] mobile, parms[1] new password (hashed here) and
     * parms[2] captcha.
     */
    public AsyncHttpUtils getMemberPasswordFindUsemobile(IOAuthReturnCallBack callback,
                                                         String... parms
    ) {
        RequestParams paramas = new RequestParams();
        paramas.put("mobile", parms[0]);
        paramas.put("newpassword", FactoryTools.SHA1(parms[1]));
        paramas.put("captcha", parms[2]);
        ahu.doPost(Member_Password_Find_Usemobile, paramas, callback);
        return ahu;
    }

    /**
     * The same reset keyed by email instead of mobile, with the same positions for the new
     * password and captcha.
     */
    public AsyncHttpUtils getMemberPasswordFindUseemail(IOAuthReturnCallBack callback,
                                                        String... parms
    ) {
        RequestParams paramas = new RequestParams();
        paramas.put("email", parms[0]);
        paramas.put("newpassword", FactoryTools.SHA1(parms[1]));
        paramas.put("captcha", parms[2]);
        ahu.doPost(Member_Password_Find_Useemail, paramas, callback);
        return ahu;
    }

    /**
     * Password change for a logged-in user: it relies on the cached memberid, and both the old
     * password (parms[0]) and the new one (parms[1]) are hashed the same way.
     */
    public AsyncHttpUtils getMemberPasswordFindUseold(IOAuthReturnCallBack callback,
                                                      String... parms
    ) {
        RequestParams paramas = new RequestParams();
        paramas.put("memberid", memberid);
        paramas.put("password", FactoryTools.SHA1(parms[0]));
        paramas.put("newpassword", FactoryTools.SHA1(parms[1]));
        ahu.doPost(Member_Password_Find_Useold, paramas, callback);
        return ahu;
    }

    /**
     * Reset by identity: parms[0] real name, parms[1] id code, parms[2] new password, which is
     * hashed before sending.
     */
    public AsyncHttpUtils getMemberPasswordFindUseidcode(IOAuthReturnCallBack callback,
                                                         String... parms
    ) {
        RequestParams paramas = new RequestParams();
        paramas.put("realname", parms[0]);
        paramas.put("idcode", parms[1]);
        paramas.put("newpassword", FactoryTools.SHA1(parms[2]));
        ahu.doPost(Member_Password_Find_Useidcode, paramas, callback);
        return ahu;
    }

    /*会员详细资料*/
    private String Member_Info = Config.apipath + "member/info/";

    /**
     * Profile lookup by GET that sends only the cached memberid; the varargs are ignored.
     */
    public AsyncHttpUtils getMemberInfo(IOAuthReturnCallBack callback,
                                        String... parms
    ) {
        Map<String, String> paramas = new HashMap<>();
        paramas.put("memberid", memberid);
        ahu.doGet(Member_Info, paramas, callback);
        return ahu;
    }

    /*收货地址接口*/
    private String Address_List = Config.apipath + "address/list/";
    private String Address_Info_Default = Config.apipath + "address/info/default/";
    private String Address_Info = Config.apipath + "address/info/";
    private String Address_Add = Config.apipath + "address/add/";
    private String Address_Edit = Config.apipath + "address/edit/";
    private String Address_Default = Config.apipath + "address/default/";
    private String Address_Delete = Config.apipath + "address/delete/";

    /**
     * Lists the member's addresses; the id comes from the cached memberid, not from parms.
     */
    public AsyncHttpUtils getAddressList(IOAuthReturnCallBack callback,
                                         String... parms
    ) {
        Map<String, String> paramas = new HashMap<>();
        paramas.put("memberid", memberid);
        ahu.doGet(Address_List, paramas, callback);
        return ahu;
    }

    public AsyncHttpUtils getAddressInfoDefault(IOAuthReturnCallBack callback,
                                                String... parms
    ) {
        // Fetches the member's default address with the same single memberid parameter as the list
        // call.
        Map<String, String> paramas = new HashMap<>();
        paramas.put("memberid", memberid);
        ahu.doGet(Address_Info_Default, paramas, callback);
        return ahu;
    }

    public AsyncHttpUtils getAddressInfo(IOAuthReturnCallBack callback,
                                         String... parms
    ) {
        // Fetches one address: parms[0] is the address id, scoped to the cached member.
        Map<String, String> paramas = new HashMap<>();
        paramas.put("memberid", memberid);
        paramas.put("addressid", parms[0]);
        ahu.doGet(Address_Info, paramas, callback);
        return ahu;
    }

    public AsyncHttpUtils getAddressAdd(IOAuthReturnCallBack callback,
                                        String... parms
    ) {
        // Expects seven positional values: username, mobile, province, city, area, address and
        // isdefault, in that order.
        RequestParams params = new RequestParams();
        params.put("memberid", memberid);
        params.put("username", parms[0]);
        params.put("mobile", parms[1]);
        params.put("province", parms[2]);
        params.put("city", parms[3]);
        params.put("area", parms[4]);
        params.put("address", parms[5]);
        params.put("isdefault", parms[6]);
        ahu.doPost(Address_Add, params, callback);
        return ahu;
    }

    public AsyncHttpUtils getAddressEdit(IOAuthReturnCallBack callback,
                                         String... parms
    ) {
        // Same layout as getAddressAdd but shifted by one: parms[0] is the address id being
        // edited, so eight values are read.
        RequestParams params = new RequestParams();
        params.put("memberid", memberid);
        params.put("addressid", parms[0]);
        params.put("username", parms[1]);
        params.put("mobile", parms[2]);
        params.put("province", parms[3]);
        params.put("city", parms[4]);
        params.put("area", parms[5]);
        params.put("address", parms[6]);
        params.put("isdefault", parms[7]);
        ahu.doPost(Address_Edit, params, callback);
        return ahu;
    }

    public AsyncHttpUtils getAddressDefault(IOAuthReturnCallBack callback,
                                            String... parms
    ) {
        // Marks the address in parms[0] as default for the cached member.
        RequestParams params = new RequestParams();
        params.put("memberid", memberid);
        params.put("addressid", parms[0]);
        ahu.doPost(Address_Default, params, callback);
        return ahu;
    }

    public AsyncHttpUtils getAddressDelete(IOAuthReturnCallBack callback,
                                           String... parms
    ) {
        // Deletes the address in parms[0]; the memberid scopes the delete to the logged-in member.
        RequestParams params = new RequestParams();
        params.put("memberid", memberid);
        params.put("addressid", parms[0]);
        ahu.doPost(Address_Delete, params, callback);
        return ahu;
    }

    //新增首页广告
    private String Banner_List = Config.apipath + "banner/list";
    private String Banner_Category = Config.apipath + "banner/category/";

    public AsyncHttpUtils getBannerList(IOAuthReturnCallBack callback,
                                        String... parms
    ) {
        // parms[0] selects the banner category and is required.
        Map<String, String> paramas = new HashMap<>();
        paramas.put("categoryid", parms[0]);
        ahu.doGet(Banner_List, paramas, callback);
        return ahu;
    }

    /*商品接口*/
    private String Goods_List = Config.apipath + "goods/list/";
    private String Goods_Info = Config.apipath + "goods/info/";
    private String Goods_Info_Sku = Config.apipath + "goods/info/sku";
    private String Goods_List_Recommend = Config.apipath + "goods/list/recommend";
    private String Goods_Search = Config.apipath + "goods/search";

    /**
     * Pages through goods. Only parms[0] ("from") is required; the optional positions 1 to 6 map
     * to order, search, shopid, categoryids, isrecommend and ishot.
     */
    public AsyncHttpUtils getGoodsList(IOAuthReturnCallBack callback,
                                       String... parms
    ) {
        Map<String, String> paramas = new HashMap<>();
        paramas.put("limit", limit);
        paramas.put("from", parms[0]);
        // Each optional key is added only when the array is long enough and its value is
        // non-empty. For example ("0", "", "tea") sends limit=20, from=0 and search=tea: order is
        // skipped because it is empty, and no later key is sent because the length is 3.
        if (parms.length >= 2 && !TextUtils.isEmpty(parms[1])) {
            paramas.put("order", parms[1]);
        }

        if (parms.length >= 3 && !TextUtils.isEmpty(parms[2])) {
            paramas.put("search", parms[2]);
        }

        if (parms.length >= 4 && !TextUtils.isEmpty(parms[3])) {
            paramas.put("shopid", parms[3]);
        }

		if (parms.length >= 5 && !TextUtils.isEmpty(parms[4])) {
			paramas.put("categoryids", parms[4]);
		}

		if (parms.length >= 6 && !TextUtils.isEmpty(parms[5])) {
            paramas.put("isrecommend", parms[5]);
        }

		if (parms.length >= 7 && !TextUtils.isEmpty(parms[6])) {
			paramas.put("ishot", parms[6]);
		}
        // Keys that were skipped are simply absent from the query rather than sent empty.
        ahu.doGet(Goods_List, paramas, callback);
        return ahu;
    }

    public AsyncHttpUtils getGoodsListRecommend(IOAuthReturnCallBack callback,
                                                String... parms
    ) {
        Map<String, String> paramas = new HashMap<>();
        // Tolerates a call with no arguments; categoryids is added only when parms[0] exists and
        // is not null. Unlike getGoodsList, an empty string still counts here.
        if (parms.length >= 1 && parms[0] != null) {
            paramas.put("categoryids", parms[0]);
        }
        ahu.doGet(Goods_List_Recommend, paramas, callback);
        return ahu;
    }

    /**
     * Edits the profile: an optional head image file plus up to five positional fields. Because
     * the fields are positional, setting a later one such as sex (parms[3]) means passing values
     * for all earlier ones.
     */
    public AsyncHttpUtils getMemberInfoEdit(IOAuthReturnCallBack callback, File file, String... parm) {
        RequestParams paramas = new RequestParams();
        paramas.put("memberid", memberid);
        // Any exception from attaching the file is swallowed, and the request then goes out
        // without "headimage".
        try {
            if (file != null)
                paramas.put("headimage", file);
        }catch (Exception e){

        }
        // Array length decides which fields are sent: with two values only nickname and birthday
        // are included. Empty strings are still sent, since there is no emptiness check here.
        if (parm.length >= 1) {
            paramas.put("nickname", parm[0]);
        }

        if (parm.length >= 2) {
            paramas.put("birthday", parm[1]);
        }

        if (parm.length >= 3) {
            paramas.put("home", parm[2]);
        }

        if (parm.length >= 4) {
            paramas.put("sex", parm[3]);
        }

        if (parm.length >= 5) {
            paramas.put("profession", parm[4]);
        }
        // Posted with the extra true argument, as in getMemberMobileCheck.
        ahu.doPost(Member_Info_Edit, paramas, callback,true);
        return ahu;
    }

    /**
     * Declared below the method that reads it. That still works because every instance field
     * initializer runs during construction, before any method can be called.
     */
    private String Member_Info_Edit = Config.apipath + "member/info/edit/";

    private String Member_Mobile_Change = Config.apipath + "member/mobile/change";
    private String Member_Mobile_Change_Use_Password = Config.apipath + "member/mobile/change/usepassword/";

    /**
     * Changes the bound phone: parms[0] new mobile, parms[1] captcha and parms[2] a second captcha
     * ("captcha2"); all three are required.
     */
    public AsyncHttpUtils getMemberMobileChange(IOAuthReturnCallBack callback, String... parm) {
        RequestParams parms = new RequestParams();
        parms.put("memberid", memberid);
        parms.put("mobile", parm[0]);
        parms.put("captcha", parm[1]);
        parms.put("captcha2", parm[2]);
        ahu.doPost(Member_Mobile_Change, parms, callback);
        return ahu;
    }

    /**
     * Password variant of the phone change: parms[0] mobile, parms[1] captcha2 and parms[2] the
     * login password, which is hashed before sending.
     */
    public AsyncHttpUtils getMemberMobileChangeUsePassword(IOAuthReturnCallBack callback, String... parm) {
        RequestParams parms = new RequestParams();
        parms.put("memberid", memberid);
        parms.put("mobile", parm[0]);
        parms.put("captcha2", parm[1]);
        parms.put("password", FactoryTools.SHA1(parm[2]));
        ahu.doPost(Member_Mobile_Change_Use_Password, parms, callback);
        return ahu;
    }

    /*修改密码接口*/
    private String Member_Paypassword_Edit = Config.apipath + "member/paypassword/edit/";
    private String Member_Paypassword_Check = Config.apipath + "member/paypassword/check/";
    private String Member_Paypassword_Find_Useold = Config.apipath + "member/paypassword/find/useold/";
    private String Member_Paypassword_Find_Usemobile = Config.apipath + "member/paypassword/find/usemobile/";

    public AsyncHttpUtils getMemberPaypasswordEdit(IOAuthReturnCallBack callback,
                                                   String... parms
    ) {
        // Sets the pay password from parms[0], hashed in the same way as login passwords.
        RequestParams paramas = new RequestParams();
        paramas.put("memberid", memberid);
        paramas.put("paypassword", FactoryTools.SHA1(parms[0]));
        ahu.doPost(Member_Paypassword_Edit, paramas, callback);
        return ahu;
    }

    //验证密码
    public AsyncHttpUtils getMemberPaypasswordCheck(IOAuthReturnCallBack callback,
                                                    String... parms
    ) {
        // Verifies a pay password: the server receives only the SHA1 of parms[0], so the
        // comparison happens on hashed values.
        RequestParams paramas = new RequestParams();
        paramas.put("memberid", memberid);
        paramas.put("paypassword", FactoryTools.SHA1(parms[0]));
        ahu.doPost(Member_Paypassword_Check, paramas, callback);
        return ahu;
    }

    public AsyncHttpUtils getMemberPaypasswordFindUseold(IOAuthReturnCallBack callback,
                                                         String... parms
    ) {
        // Changes the pay password given the old one (parms[0]) and the new one (parms[1]); both
        // are hashed.
        RequestParams paramas = new RequestParams();
        paramas.put("memberid", memberid);
        paramas.put("paypassword", FactoryTools.SHA1(parms[0]));
        paramas.put("newpaypassword", FactoryTools.SHA1(parms[1]));
        ahu.doPost(Member_Paypassword_Find_Useold, paramas, callback);
        return ahu;
    }

    public AsyncHttpUtils getMemberPaypasswordFindUsemobile(IOAuthReturnCallBack callback,
                                                            String... parms
    ) {
        // Resets the pay password by captcha: parms[0] captcha and parms[1] new pay password,
        // which is hashed.
        RequestParams paramas = new RequestParams();
        paramas.put("memberid", memberid);
        paramas.put("captcha", parms[0]);
        paramas.put("newpaypassword", FactoryTools.SHA1(parms[1]));
        ahu.doPost(Member_Paypassword_Find_Usemobile, paramas, callback);
        return ahu;
    }

    /*账户安全接口*/
    private String Membersecurity_Edit = Config.apipath + "membersecurity/edit/";
    private String Membersecurity_Eheck = Config.apipath + "membersecurity/eheck/";

    /*实名认证接口*/
    private String Memberverify_Info = Config.apipath + "memberverify/info/";
    private String Memberverify_Edit = Config.apipath + "memberverify/edit/";

    public AsyncHttpUtils getMemberverifyInfo(IOAuthReturnCallBack callback,
                                              String... parms
    ) {
        // Fetches the member's identity-verification record, keyed only by memberid.
        Map<String, String> paramas = new HashMap<>();
        paramas.put("memberid", memberid);
        ahu.doGet(Memberverify_Info, paramas, callback);
        return ahu;
    }

    /*删除浏览足迹*/
    private String Footmark_List = Config.apipath + "footmark/list/";
    private String Footmark_Add = Config.apipath + "footmark/add/";
    private String Footmark_Delete = Config.apipath + "footmark/delete/";
    private String Footmark_Clear = Config.apipath + "footmark/clear/";

    /**
     * Paged footprint list: memberid, the fixed limit and parms[0] as "from".
     */
    public AsyncHttpUtils getFootmarkList(IOAuthReturnCallBack callback,
                                          String... parms
    ) {
        Map<String, String> paramas = new HashMap<>();
        paramas.put("memberid", memberid);
        paramas.put("limit", limit);
        paramas.put("from", parms[0]);
        ahu.doGet(Footmark_List, paramas, callback);
        return ahu;
    }

    public AsyncHttpUtils getFootmarkDelete(IOAuthReturnCallBack callback,
                                            String... parms
    ) {
        // parms[0] is sent as "footmarkids", so one string may carry several ids in whatever
        // format the server accepts.
        RequestParams paramas = new RequestParams();
        paramas.put("memberid", memberid);
        paramas.put("footmarkids", parms[0]);
        ahu.doPost(Footmark_Delete, paramas, callback);
        return ahu;
    }

    public AsyncHttpUtils getFootmarkClear(IOAuthReturnCallBack callback,
                                           String... parms
    ) {
        // Clears all footprints for the member; only the memberid is sent.
        RequestParams paramas = new RequestParams();
        paramas.put("memberid", memberid);
        ahu.doPost(Footmark_Clear, paramas, callback);
        return ahu;
    }

    public AsyncHttpUtils getCaptchaSend(IOAuthReturnCallBack callback,
                                         String... parms
    ) {
        Map<String, String> paramas = new HashMap<>();
        paramas.put("", parms[0]);
        ahu.doGet(null, paramas, callback);

        RequestParams params = new RequestParams();
        params.put("", parms[0]);
        ahu.doPost(null, params, callback);
        return ahu;
    }

    /*商品分类接口*/
    private String Category_List = Config.apipath + "category/list/";
    private String Category_Subsetlist = Config.apipath + "category/subsetlist/";

    /**
     * Requests the category tree with a fixed level value and ignores the varargs.
     */
    public AsyncHttpUtils getCategoryList(IOAuthReturnCallBack callback,
                                          String... parms
    ) {
        Map<String, String> paramas = new HashMap<>();
        paramas.put("level", "2");  //返回数据最多两级
        ahu.doGet(Category_List, paramas, callback);
        return ahu;
    }

    public AsyncHttpUtils getCategorySubsetlist(IOAuthReturnCallBack callback,
                                                String... parms
    ) {
        // parms[0] is passed as "parentcategoryids" and selects which subcategories come back.
        Map<String, String> paramas = new HashMap<>();
        paramas.put("parentcategoryids", parms[0]);
        ahu.doGet(Category_Subsetlist, paramas, callback);
        return ahu;
    }

    //	商品详细资料
    public AsyncHttpUtils getGoodsInfo(IOAuthReturnCallBack callback,
                                       String... parms
    ) {

        // The memberid is included only when someone is logged in, so anonymous users can still
        // view goods.
        Map<String, String> paramas = new HashMap<>();
        if (memberid != null) {
            paramas.put("memberid", memberid);
        }
        paramas.put("goodsid", parms[0]);
        ahu.doGet(Goods_Info, paramas, callback);
        return ahu;
    }

    //	商品详细资料
    public AsyncHttpUtils getGoodsInfoSku(IOAuthReturnCallBack callback,
                                          String... parms
    ) {

        // SKU lookup needs only the goods id in parms[0]; no member id is sent.
        Map<String, String> paramas = new HashMap<>();
        paramas.put("goodsid", parms[0]);
        ahu.doGet(Goods_Info_Sku, paramas, callback);

        return ahu;
    }

    /*收藏店铺列表*/
    private String Collectionshop_List = Config.apipath + "collectionshop/list/";
    private String Collectionshop_Add = Config.apipath + "collectionshop/add/";
    private String Collectionshop_Delete = Config.apipath + "collectionshop/delete/";
    private String Collectionshop_Clear = Config.apipath + "collectionshop/clear/";

    public AsyncHttpUtils getCollectionShopList(IOAuthReturnCallBack callback,
                                                String... parms
    ) {
        // Paged list of followed shops for the cached member; parms[0] is "from".
        Map<String, String> paramas = new HashMap<>();
        paramas.put("memberid", memberid);
        paramas.put("limit", limit);
        paramas.put("from", parms[0]);
        ahu.doGet(Collectionshop_List, paramas, callback);
        return ahu;
    }

    public AsyncHttpUtils getCollectionShopAdd(IOAuthReturnCallBack callback,
                                               String... parms
    ) {
        // Follows the shop in parms[0] for the cached member.
        RequestParams paramas = new RequestParams();
        paramas.put("memberid", memberid);
        paramas.put("shopid", parms[0]);
        ahu.doPost(Collectionshop_Add, paramas, callback);
        return ahu;
    }

    public AsyncHttpUtils getCollectionShopDelete(IOAuthReturnCallBack callback,
                                                  String... parms
    ) {
        // Unfollows shops; the key is plural ("shopids"), so parms[0] may hold more than one id.
        RequestParams paramas = new RequestParams();
        paramas.put("memberid", memberid);
        paramas.put("shopids", parms[0]);
        ahu.doPost(Collectionshop_Delete, paramas, callback);
        return ahu;
    }

    /*收藏商品*/
    private String Collection_List = Config.apipath + "collection/list/";
    private String Collection_Add = Config.apipath + "collection/add/";
    private String Collection_Delete = Config.apipath + "collection/delete/";
    private String Collection_Clear = Config.apipath + "collection/clear/";

    public AsyncHttpUtils getCollectionList(IOAuthReturnCallBack callback,
                                            String... parms
    ) {
        // Paged list of favourited goods, built the same way as the shop list.
        Map<String, String> paramas = new HashMap<>();
        paramas.put("memberid", memberid);
        paramas.put("limit", limit);
        paramas.put("from", parms[0]);
        ahu.doGet(Collection_List, paramas, callback);
        return ahu;
    }

    public AsyncHttpUtils getCollectionAdd(IOAuthReturnCallBack callback,
                                           String... parms
    ) {
        // Adds the goods id in parms[0] to the member's favourites.
        RequestParams paramas = new RequestParams();
        paramas.put("memberid", memberid);
        paramas.put("goodsid", parms[0]);
        ahu.doPost(Collection_Add, paramas, callback);
        return ahu;
    }

    public AsyncHttpUtils getCollectionDelete(IOAuthReturnCallBack callback,
                                              String... parms
    ) {
        // Removes favourites; parms[0] goes out as "goodsids", so it may carry several ids.
        RequestParams paramas = new RequestParams();
        paramas.put("memberid", memberid);
        paramas.put("goodsids", parms[0]);
        ahu.doPost(Collection_Delete, paramas, callback);
        return ahu;
    }

    /*商品评论接口*/
    private String Goodsevaluate_List_Order = Config.apipath + "goodsevaluate/list/order/";
    private String Goodsevaluate_List_Good = Config.apipath + "goodsevaluate/list/good/";
    private String Goodsevaluate_List_Member = Config.apipath + "goodsevaluate/list/member/allgoods/";
    private String Goodsevaluate_Add = Config.apipath + "goodsevaluate/add/";

    private String Goodscomment_List = Config.apipath + "goodscomment/list/";
    private String Goodscomment_Info = Config.apipath + "goodscomment/info/";
    private String Goodscomment_Add = Config.apipath + "goodscomment/add/";

    public AsyncHttpUtils getGoodsevaluateListGood(IOAuthReturnCallBack callback,
                                                   String... parms
    ) {
        // parms[0] is the "from" value and parms[1] the goods id; note that this order differs
        // from getGoodsInfo, where the goods id comes first.
        Map<String, String> paramas = new HashMap<>();
        paramas.put("limit", limit);
        paramas.put("from", parms[0]);
        paramas.put("goodsid", parms[1]);
        ahu.doGet(Goodsevaluate_List_Good, paramas, callback);
        return ahu;
    }

    public AsyncHttpUtils getGoodsevaluateListMember(IOAuthReturnCallBack callback,
                                                     String... parms
    ) {
        // Paged list of every evaluation the member has written; parms[0] is "from".
        Map<String, String> paramas = new HashMap<>();
        paramas.put("memberid", memberid);
        paramas.put("limit", limit);
        paramas.put("from", parms[0]);
        ahu.doGet(Goodsevaluate_List_Member, paramas, callback);
        return ahu;
    }

    //商品评论
    public AsyncHttpUtils getGoodsevaluateAdd(IOAuthReturnCallBack callback, SubOrderEvaluate subeva,
                                              String... parms
    ) {
        // Builds one form that carries the order-level scores from subeva plus a nested entry per
        // evaluated goods line.
        RequestParams params = new RequestParams();
        params.put("memberid", memberid);
        params.put("ordernumber", subeva.ordernumber);
        params.put("attitudescore", subeva.attitudescore);
        params.put("describescore", subeva.describescore);
        params.put("logisticsscore", subeva.logisticsscore);
        try {
            // When goodsevaluate is null, only the order-level fields are posted.
            if (subeva.goodsevaluate != null) {
                Log.e("goodsevaluate为空了","======");
                        // Keys use bracket indexing, so item 0 becomes goodsevaluate[0][content],
                        // goodsevaluate[0][isanonymous] and so on. Images for that item go under
                        // goodsevaluate[0][images][], so the server can match each file array to
                        // its goods line.
                        for(int i=0;i<subeva.goodsevaluate.size();i++){
                            SubOrderEvaluate.GoodSevaluate gs= subeva.goodsevaluate.get(i);
                            params.put("goodsevaluate["+i+"][content]", gs.content);
                            params.put("goodsevaluate["+i+"][isanonymous]", gs.isanonymous);
                            params.put("goodsevaluate["+i+"][ordergoodsid]", gs.ordergoodsid);
                            Log.e("goodsevaluate为空了",gs.content);
                            File [] images = gs.getFile();
                            // An item with no images, either a null or an empty array from
                            // getFile, gets no images key at all.
                            if(images!=null &&images.length>0){
                                params.put("goodsevaluate["+i+"][images][]", images);
                            }
                        }
            }
        } catch (FileNotFoundException e) {
            // Attaching an image file that cannot be opened lands here. The client's dialog is
            // dismissed, the callback gets onFailure with an empty first argument and the
            // exception message, and the method returns before anything is posted.
            e.printStackTrace();
            ahu.getDialogDismiss();
            callback.onFailure("", e.getMessage());
            return ahu;
        }
        // Reached only when every image attached, so the request is all-or-nothing with respect to
        // files.
        ahu.doPost(Goodsevaluate_Add, params, callback);
        return ahu;
    }

    /*APP首页数据接口*/
    private String Member_Data = Config.apipath + "member/data/";

    public AsyncHttpUtils getMemberData(IOAuthReturnCallBack callback,
                                        String... parms
    ) {
        // Home-screen data for the member; only memberid is sent.
        Map<String, String> paramas = new HashMap<>();
        paramas.put("memberid", memberid);
        ahu.doGet(Member_Data, paramas, callback);
        return ahu;
    }

    /*投诉建议接口*/
    private String Feedback_List = Config.apipath + "feedback/list/";
    private String Feedback_Info = Config.apipath + "feedback/info/";
    private String Feedback_Add = Config.apipath + "feedback/add/";

    public AsyncHttpUtils getFeedbackAdd(IOAuthReturnCallBack callback,
                                         String... parms
    ) {
        // parms[0] is the contact and parms[1] the feedback text.
        RequestParams paramas = new RequestParams();
        paramas.put("memberid", memberid);
        paramas.put("contact", parms[0]);
        // The content is URL-encoded as UTF-8 before it is put in the form. If encoding throws,
        // the exception is ignored and "content" is left out of the request.
        try {
            paramas.put("content", URLEncoder.encode(parms[1], "utf-8"));
        } catch (Exception e) {
        }
        ahu.doPost(Feedback_Add, paramas, callback);
        return ahu;
    }

    private String Settled_Add_Artist = Config.apipath + "settled/add/artist/";
    private String Settled_Add_Company = Config.apipath + "settled/add/company/";
    private String Settled_List = Config.apipath + "settled/list/";
    private String Settled_New = Config.apipath + "settled/new/";
    private String Settled_Info_Artist = Config.apipath + "settled/info/artist/";
    private String Settled_Info_Company = Config.apipath + "settled/info/company/";
    private String Settled_Edit_Artist = Config.apipath + "settled/edit/artist/";
    private String Settled_Edit_Company = Config.apipath + "settled/edit/company/";

    /*订单接口*/
    private String Order_List = Config.apipath + "order/list/";
    private String Order_Info = Config.apipath + "order/info/";
    /**
     * The order-creation and confirmation-from-cart or goods paths use the "order_new" prefix,
     * while listing, info, close and the older confirm paths stay under "order".
     */
    private String Order_Add = Config.apipath + "order_new/add/";
    private String Order_Add_Cart = Config.apipath + "order_new/add/cart/";
    private String Order_Confirm = Config.apipath + "order/confirm/";
    private String Order_Close = Config.apipath + "order/close/";
    private String Order_Confirm_Cart = Config.apipath + "order/confirm/cart/";
    private String Order_Confirm_Goods = Config.apipath + "order/confirm/goods/";
    private String Order_From_Cart = Config.apipath + "order_new/confirm/cart/";
    private String Order_From_Goods = Config.apipath + "order_new/confirm/goods/";

    //获取订单列表
    public AsyncHttpUtils getOrderList(IOAuthReturnCallBack callback,
                                       String... parms
    ) {
        // parms[0] is "from" and parms[1] the order "type" filter; both are required.
        Map<String, String> paramas = new HashMap<String, String>();
        paramas.put("memberid", memberid);
        paramas.put("limit", limit);
        paramas.put("from", parms[0]);
        paramas.put("type", parms[1]);
        ahu.doGet(Order_List, paramas, callback);
        return ahu;
    }

    public AsyncHttpUtils getOrderInfo(IOAuthReturnCallBack callback,
                                       String... parms
    ) {
        // Order detail by the order number in parms[0].
        Map<String, String> paramas = new HashMap<String, String>();
        paramas.put("memberid", memberid);
        paramas.put("ordernumber", parms[0]);
        ahu.doGet(Order_Info, paramas, callback);
        return ahu;
    }

    public AsyncHttpUtils getOrderConfirmCart(IOAuthReturnCallBack callback,
                                              int addressid,
                                              String... parms
    ) {
        // Pre-order summary for the chosen cart items. An addressid of 0 means no address was
        // chosen, and the parameter is then left out.
        Map<String, String> paramas = new HashMap<String, String>();
        paramas.put("memberid", memberid);
        if (addressid != 0) {
            paramas.put("addressid", addressid + "");
        }
        paramas.put("cartids", parms[0]);
        ahu.doGet(Order_Confirm_Cart, paramas, callback);
        return ahu;
    }

    /**
     * Signed variant of the cart confirmation, sent by POST to the order_new path.
     */
    public AsyncHttpUtils getOrderFromCart(IOAuthReturnCallBack callback,
                                              int addressid,
                                              String... parms
    ) {
        // map mirrors the values the signature covers, while paramas is what is actually sent. The
        // two must carry the same keys and values for the sign to match, and memberid is put only
        // into paramas.
        Map<String,String> map=new HashMap<>();
        RequestParams paramas = new RequestParams();
        paramas.put("memberid", memberid);
        // As in getOrderConfirmCart, an addressid of 0 leaves the address out of both the form and
        // the signed map.
        if (addressid != 0) {
            paramas.put("addressid", addressid + "");
            map.put("addressid", addressid + "");
        }
        paramas.put("cartids", parms[0]);
        map.put("cartids", parms[0]);
        // Milliseconds divided by 1000 with long division gives whole seconds; for example
        // 12345678 ms becomes 12345.
        String timestamp = String.valueOf(Calendar.getInstance().getTimeInMillis()/1000);
        paramas.put("timestamp", timestamp);
        map.put("timestamp", timestamp);
        // The sign is computed last, after every signed value, including the timestamp, is in the
        // map.
        paramas.put("sign", Utils.getParamSign(map));
        ahu.doPost(Order_From_Cart, paramas, callback);
        return ahu;
    }

    public AsyncHttpUtils getOrderFromGoods(IOAuthReturnCallBack callback,
                                               String... parms
    ) {
        // Signed single-goods confirmation; parms[0] to parms[3] are goods id, count, sku port and
        // address id, all required.
        Map<String,String> map=new HashMap<>();
        RequestParams paramas = new RequestParams();
        paramas.put("memberid", memberid);
        paramas.put("goodsid", parms[0]);
        paramas.put("count", parms[1]);//数量
        paramas.put("port", parms[2]);//sku
        paramas.put("addressid", parms[3]);//地址id
        String timestamp = String.valueOf(Calendar.getInstance().getTimeInMillis()/1000);
        paramas.put("timestamp", timestamp);
        // Here memberid is part of the signed map as well as the form, unlike getOrderFromCart.
        map.put("memberid", memberid);
        map.put("goodsid", parms[0]);
        map.put("count", parms[1]);//数量
        map.put("port", parms[2]);//sku
        map.put("addressid", parms[3]);//地址id
        map.put("timestamp", timestamp);
        Log.i("signnew",Utils.getParamSign(map));
        // getParamSign runs twice here, once for the log and once for the form; both use the same
        // map and timestamp.
        paramas.put("sign",Utils.getParamSign(map));

        ahu.doPost(Order_From_Goods, paramas, callback);
        return ahu;
    }


    public AsyncHttpUtils getOrderConfirmGoods(IOAuthReturnCallBack callback,
                                               String... parms
    ) {
        // Unsigned GET confirmation for one goods line: goods id, count and port in positions 0 to
        // 2.
        Map<String, String> paramas = new HashMap<String, String>();
        paramas.put("memberid", memberid);
        paramas.put("goodsid", parms[0]);
        paramas.put("count", parms[1]);
        paramas.put("port", parms[2]);
        ahu.doGet(Order_Confirm_Goods, paramas, callback);
        return ahu;
    }

    public AsyncHttpUtils getOrderClose(IOAuthReturnCallBack callback,
                                        String... parms
    ) {
        // Closes the order whose number is in parms[0].
        RequestParams paramas = new RequestParams();
        paramas.put("memberid", memberid);
        paramas.put("ordernumber", parms[0]);
        ahu.doPost(Order_Close, paramas, callback);
        return ahu;
    }

    public AsyncHttpUtils getOrderConfirm(IOAuthReturnCallBack callback,
                                          String... parms
    ) {
        // Confirms receipt of the order in parms[0].
        RequestParams paramas = new RequestParams();
        paramas.put("memberid", memberid);
        paramas.put("ordernumber", parms[0]);
        ahu.doPost(Order_Confirm, paramas, callback);
        return ahu;
    }

    public AsyncHttpUtils getOrderAdd(IOAuthReturnCallBack callback,
                                      String... parms
    ) {
        // Creates a single-goods order. The positions are addressid, goodsid, count, port, remark
        // and invoice, and all six are read, so callers must pass six values.
        RequestParams paramas = new RequestParams();
        paramas.put("memberid", memberid);
        paramas.put("addressid", parms[0]);
        paramas.put("goodsid", parms[1]);
        paramas.put("count", parms[2]);
        paramas.put("port", parms[3]);
        paramas.put("remark", parms[4]);
        paramas.put("invoice", parms[5]);
        // One timestamp value feeds both the form and the signed map, so the two agree.
        String timestamp = String.valueOf(Calendar.getInstance().getTimeInMillis()/1000);
        paramas.put("timestamp", timestamp);
        Map<String,String> map=new HashMap<>();
        map.put("memberid", memberid);
        // The signed map turns null or empty values into "" so getParamSign always sees a string.
        // The form gets the raw values, so a null value may be treated differently there.
        map.put("addressid", TextUtils.isEmpty(parms[0])?"":parms[0]);
        map.put("goodsid",  TextUtils.isEmpty(parms[1])?"":parms[1]);
        map.put("count",  TextUtils.isEmpty(parms[2])?"":parms[2]);
        map.put("port",  TextUtils.isEmpty(parms[3])?"":parms[3]);
        map.put("remark",  TextUtils.isEmpty(parms[4])?"":parms[4]);
        map.put("invoice",  TextUtils.isEmpty(parms[5])?"":parms[5]);
        map.put("timestamp",timestamp);
        Log.i("signnew",Utils.getParamSign(map));

        // The sign is added after both containers hold every field the server checks.
        paramas.put("sign",Utils.getParamSign(map));
        if (parms.length >= 6 && !TextUtils.isEmpty(parms[5])) {
            paramas.put("invoice", parms[5]);
        }
        ahu.doPost(Order_Add, paramas, callback);
        return ahu;
    }

    public AsyncHttpUtils getOrderAddCart(IOAuthReturnCallBack callback, List<CartShopping> listcart,
                                          String... parms
    ) {
        // Creates orders from cart contents, one order entry per CartShopping in listcart.
        Map<String,String> map=new HashMap<>();
        RequestParams paramas = new RequestParams();
        paramas.put("memberid", memberid);
        map.put("memberid", memberid);
        // Only memberid, addressid and the timestamp go into the signed map; the per-order entries
        // are sent unsigned.
        paramas.put("addressid", parms[0]);
        map.put("addressid", parms[0]);
        for(int i=0;i<listcart.size();i++){
            Log.e("listcart的值",""+listcart.size());
            CartShopping cs = listcart.get(i);
            // Joins the shop's cart ids with a leading comma and then drops it; for ids 3 and 7
            // the string becomes ",3,7" and then "3,7". Each CartShopping must hold at least one
            // cart entry, because substring(1) on an empty string throws.
            String cartidss="";
            for(CartShopping.CartBean cb:cs.getCart()){
                cartidss +=","+cb.getCartid();
            }
            // The i index nests each shop's fields as order[i][...], so shop 0's ids go under
            // order[0][cartids].
            paramas.put("order["+i+"][cartids]",cartidss.substring(1));
            paramas.put("order["+i+"][remark]",cs.getRemark());
            paramas.put("order["+i+"][invoice]",cs.getInvoice());
            // Coupon ids are always sent empty for every order entry.
            paramas.put("order["+i+"][mycouponids]","");
        }
        String timestamp = String.valueOf(Calendar.getInstance().getTimeInMillis()/1000);
        paramas.put("timestamp",timestamp);
        map.put("timestamp",timestamp);
        paramas.put("sign",Utils.getParamSign(map));
        ahu.doPost(Order_Add_Cart, paramas, callback);
        return ahu;
    }

    /*交易流水接口*/
    private String Trade_Withdraw_Add = Config.apipath + "trade/withdraw/add/";
    private String Trade_Withdraw_List = Config.apipath + "trade/withdraw/list/";
    private String Trade_Withdraw_Cancel = Config.apipath + "trade/withdraw/cancel/";
    private String Trade_Pay_Thirdparty = Config.apipath + "trade/pay/thirdparty/";
    private String Trade_Pay_Balance = Config.apipath + "trade/pay/balance/";
    private String Trade_Recharge = Config.apipath + "trade/recharge/";
    private String Trade_List = Config.apipath + "trade/list/";

    public AsyncHttpUtils getTradeList(IOAuthReturnCallBack callback,
                                       String... parms
    ) {
        // Trade history for the member; no paging values are sent.
        Map<String, String> paramas = new HashMap<String, String>();
        paramas.put("memberid", memberid);
        ahu.doGet(Trade_List, paramas, callback);
        return ahu;
    }

    public AsyncHttpUtils getTradeWithdrawList(IOAuthReturnCallBack callback,
                                               String... parms
    ) {
        // Withdrawal history, also keyed only by memberid.
        Map<String, String> paramas = new HashMap<String, String>();
        paramas.put("memberid", memberid);
        ahu.doGet(Trade_Withdraw_List, paramas, callback);
        return ahu;
    }

    public AsyncHttpUtils getTradeWithdrawAdd(IOAuthReturnCallBack callback,
                                              String... parms
    ) {
        // Requests a withdrawal: parms[0] is the amount and parms[1] the payout way, both sent as
        // strings.
        RequestParams paramas = new RequestParams();
        paramas.put("memberid", memberid);
        paramas.put("money", parms[0]);
        paramas.put("payway", parms[1]);
        ahu.doPost(Trade_Withdraw_Add, paramas, callback);
        return ahu;
    }


    //绑定银行
    public AsyncHttpUtils getBindbankEdit(IOAuthReturnCallBack callback,
                                          String... parms
    ) {
        // Binds a payout account: parms[0] type, parms[1] name and parms[2] account, with optional
        // phone (3) and bank (4).
        RequestParams paramas = new RequestParams();
        paramas.put("memberid", memberid);
        paramas.put("type", parms[0]);
        paramas.put("name", parms[1]);
        paramas.put("account", parms[2]);
        // When no phone is given, the stored member's mobile is used instead. That fallback needs
        // a member saved through setMember, since getMember's result is dereferenced directly.
        if (parms.length >= 4 && !TextUtils.isEmpty(parms[3])) {
            paramas.put("phone", parms[3]);
        } else {
            String mobile = getMember().mobile;
            Log.e("apirequest", "mobile:" + mobile);
            paramas.put("phone", mobile);
        }
        // The bank is added only when a non-empty fifth value is supplied.
        if (parms.length >= 5 && !TextUtils.isEmpty(parms[4])) {
            paramas.put("bank", parms[4]);
        }
        ahu.doPost(Bindbank_Edit, paramas, callback);
        return ahu;
    }

    //获取绑定银行列表
    public AsyncHttpUtils getBindbankCdit(IOAuthReturnCallBack callback,
                                          String... parms
    ) {
        // Lists bound payout accounts for the member by GET.
        Map<String, String> paramas = new HashMap<String, String>();
        paramas.put("memberid", memberid);
        ahu.doGet(Bindbank_List, paramas, callback);
        return ahu;
    }

    //删除绑定银行
    public AsyncHttpUtils getBindbankUnbind(IOAuthReturnCallBack callback,
                                            String... parms
    ) {
        // Unbinds the account of the type in parms[0] for the member.
        RequestParams paramas = new RequestParams();
        paramas.put("memberid", memberid);
        paramas.put("type", parms[0]);
        ahu.doPost(Bindbank_Unbind, paramas, callback);
        return ahu;
    }

    public AsyncHttpUtils getTradePayThirdparty(IOAuthReturnCallBack callback,
                                                String... parms
    ) {
        // Starts third-party payment: parms[0] is the order numbers and parms[1] the payment way.
        // The key "ordernumbers" lets several orders be paid at once.
        RequestParams paramas = new RequestParams();
        paramas.put("memberid", memberid);
        paramas.put("ordernumbers", parms[0]);
        paramas.put("payway", parms[1]);
        ahu.doPost(Trade_Pay_Thirdparty, paramas, callback);
        return ahu;
    }

    public AsyncHttpUtils getTradePayBalance(IOAuthReturnCallBack callback,
                                             String... parms
    ) {
        // Pays from the account balance; the pay password in parms[1] is hashed before sending, as
        // in the other pay-password calls.
        RequestParams paramas = new RequestParams();
        paramas.put("memberid", memberid);
        paramas.put("ordernumbers", parms[0]);
        paramas.put("paypassword", FactoryTools.SHA1(parms[1]));
        ahu.doPost(Trade_Pay_Balance, paramas, callback);
        return ahu;
    }

    public AsyncHttpUtils getTradeRecharge(IOAuthReturnCallBack callback,
                                           String... parms
    ) {
        // Recharges the balance: parms[0] is the amount and parms[1] the payment way.
        RequestParams paramas = new RequestParams();
        paramas.put("memberid", memberid);
        paramas.put("money", parms[0]);
        paramas.put("payway", parms[1]);
        ahu.doPost(Trade_Recharge, paramas, callback);
        return ahu;
    }

    /*店铺接口*/
    private String Shop_Lnfo = Config.apipath + "shop/info/";
    private String Shop_List = Config.apipath + "shop/list/";
    private String Shop_Category = Config.apipath + "shop/category";
    private String Shop_notice = Config.apipath + "shop/notice";
    private String Shop_Cert_Info = Config.apipath + "shop/certinfo/";

    public AsyncHttpUtils getShopInfo(IOAuthReturnCallBack callback,
                                      String... parms
    ) {
        // The memberid is optional, as in getGoodsInfo, so shop pages also load for anonymous
        // users.
        Map<String, String> paramas = new HashMap<String, String>();
        if (memberid != null) {
            paramas.put("memberid", memberid);
        }
        paramas.put("shopid", parms[0]);
        ahu.doGet(Shop_Lnfo, paramas, callback);
        return ahu;
    }

    public AsyncHttpUtils getShopList(IOAuthReturnCallBack callback,
                                      String... parms
    ) {
        // parms[0] "from", parms[1] "isrecommend" and parms[2] "imgtype"; all three are required
        // even though some are filters.
        Map<String, String> paramas = new HashMap<String, String>();
        paramas.put("from", parms[0]);
        paramas.put("limit", limit);
        paramas.put("isrecommend", parms[1]);
        paramas.put("imgtype", parms[2]);
        ahu.doGet(Shop_List, paramas, callback);
        return ahu;
    }

    public AsyncHttpUtils getShopCategory(IOAuthReturnCallBack callback,
                                          String... parms
    ) {
        // The shop's own category list, keyed by the shop id in parms[0].
        Map<String, String> paramas = new HashMap<String, String>();
        paramas.put("shopid", parms[0]);
        ahu.doGet(Shop_Category, paramas, callback);
        return ahu;
    }

    public AsyncHttpUtils getShopNotice(IOAuthReturnCallBack callback,
                                        String... parms
    ) {
        // parms[0] is the shop id and parms[1] "from", the reverse of the from-first order used by
        // most paged calls.
        Map<String, String> paramas = new HashMap<String, String>();
        paramas.put("limit", limit);
        paramas.put("shopid", parms[0]);
        paramas.put("from", parms[1]);
        ahu.doGet(Shop_notice, paramas, callback);
        return ahu;
    }

    public AsyncHttpUtils getShopCertInfo(IOAuthReturnCallBack callback,
                                          String... parms
    ) {
        // Certificate info for the shop in parms[0]; the memberid is sent unguarded, so it goes
        // out null when no one is logged in.
        Map<String, String> paramas = new HashMap<String, String>();
        Log.i("param", "getShopCertInfo: " + memberid + "::" + parms[0]);
        paramas.put("memberid", memberid);
        paramas.put("shopid", parms[0]);
        ahu.doGet(Shop_Cert_Info, paramas, callback);
        return ahu;
    }

    /*购物车接口*/
    private String Cart_List = Config.apipath + "cart/list/";
    private String Cart_Add = Config.apipath + "cart/add/";
    private String Cart_Edit = Config.apipath + "cart/edit/";
    private String Select_Goods = Config.apipath + "cart/select_goods/";
    private String Cart_Delete = Config.apipath + "cart/delete/";
    private String Cart_Delete_All = Config.apipath + "cart/delete/all/";
    private String Cart_Move_Favorite = Config.apipath + "cart/move/favorite/";

    public AsyncHttpUtils getCartList(IOAuthReturnCallBack callback,
                                      String... parms
    ) {
        // Paged cart list for the member; parms[0] is "from".
        Map<String, String> paramas = new HashMap<String, String>();
        paramas.put("memberid", memberid);
        paramas.put("limit", limit);
        paramas.put("from", parms[0]);
        ahu.doGet(Cart_List, paramas, callback);
        return ahu;
    }

    public AsyncHttpUtils getCartAdd(IOAuthReturnCallBack callback,
                                     String... parms
    ) {
        // Adds to the cart: parms[0] goods id, parms[1] sku port and parms[2] count. This is a
        // different order from getOrderConfirmGoods, where count comes before port.
        RequestParams paramas = new RequestParams();
        paramas.put("memberid", memberid);
        paramas.put("goodsid", parms[0]);
        paramas.put("port", parms[1]);
        paramas.put("count", parms[2]);
        ahu.doPost(Cart_Add, paramas, callback);
        return ahu;
    }

    /**
     * Updates several cart lines in one request; each inner map must hold "cartid", "port" and
     * "count".
     */
    public AsyncHttpUtils getCartEdit(IOAuthReturnCallBack callback,
                                      Map<Integer, Map<String, String>> mapcart
    ) {
        RequestParams paramas = new RequestParams();
        paramas.put("memberid", memberid);
        // The outer Integer keys are ignored. Lines are numbered 0, 1, 2 in the order values()
        // iterates, so cart[0][cartid] is whichever entry the map yields first.
        int i = 0;
        for (Map<String, String> cart : mapcart.values()) {
            paramas.put("cart[" + i + "][cartid]", cart.get("cartid"));
            paramas.put("cart[" + i + "][port]", cart.get("port"));
            paramas.put("cart[" + i + "][count]", cart.get("count"));
            i++;
        }
        ahu.doPost(Cart_Edit, paramas, callback);
        return ahu;
    }

    public AsyncHttpUtils getShopCartSelectTotalPrice(IOAuthReturnCallBack callback,
                                                      String params
    ) {
        // Takes the selected cart ids as a single string rather than varargs and asks the server
        // for their totals.
        Map<String, String> paramas = new HashMap<String, String>();
        paramas.put("memberid", memberid);
        paramas.put("cartids", params);
        ahu.doGet(Select_Goods, paramas, callback);
        return ahu;
    }

    public AsyncHttpUtils getCartDelete(IOAuthReturnCallBack callback,
                                        String... parms
    ) {
        // Deletes the cart lines whose ids are in parms[0].
        RequestParams paramas = new RequestParams();
        paramas.put("memberid", memberid);
        paramas.put("cartids", parms[0]);
        ahu.doPost(Cart_Delete, paramas, callback);
        return ahu;
    }

    public AsyncHttpUtils getCartMoveFavorite(IOAuthReturnCallBack callback,
                                              String... parms
    ) {
        // Moves the cart lines in parms[0] into the favourites.
        RequestParams paramas = new RequestParams();
        paramas.put("memberid", memberid);
        paramas.put("cartids", parms[0]);
        ahu.doPost(Cart_Move_Favorite, paramas, callback);
        return ahu;
    }

    /*公告接口*/
    private String Notice_List = Config.apipath + "notice/list/";
    private String Notice_Info = Config.apipath + "notice/info/";
    private String Notice_Look = Config.apipath + "notice/look/";
    private String Notice_Delete = Config.apipath + "notice/delete/";
    private String Notice_Delete_Look = Config.apipath + "notice/delete/look/";

    private String News_List = Config.apipath + "news/list/";
    private String News_Info = Config.apipath + "news/list/";

    public AsyncHttpUtils getNoticeList(IOAuthReturnCallBack callback,
                                        String... parms
    ) {
        // Paged notice list for the member; parms[0] is "from".
        Map<String, String> paramas = new HashMap<String, String>();
        paramas.put("memberid", memberid);
        paramas.put("limit", limit);
        paramas.put("from", parms[0]);

        ahu.doGet(Notice_List, paramas, callback);
        return ahu;
    }

    public AsyncHttpUtils getNoticeInfo(IOAuthReturnCallBack callback,
                                        String... parms
    ) {
        // Fetches one notice by the id in parms[0].
        Map<String, String> paramas = new HashMap<String, String>();
        paramas.put("memberid", memberid);
        paramas.put("noticeid", parms[0]);

        ahu.doGet(Notice_Info, paramas, callback);
        return ahu;
    }

    public AsyncHttpUtils getNoticeLook(IOAuthReturnCallBack callback,
                                        String... parms
    ) {
        // Marks the notices in parms[0] as read; the plural key allows several ids.
        RequestParams paramas = new RequestParams();
        paramas.put("memberid", memberid);
        paramas.put("noticeids", parms[0]);
        ahu.doPost(Notice_Look, paramas, callback);
        return ahu;
    }

    public AsyncHttpUtils getNoticeDelete(IOAuthReturnCallBack callback,
                                          String... parms
    ) {
        // Deletes the notices listed in parms[0].
        RequestParams paramas = new RequestParams();
        paramas.put("memberid", memberid);
        paramas.put("noticeids", parms[0]);
        ahu.doPost(Notice_Delete, paramas, callback);
        return ahu;
    }

    public AsyncHttpUtils getNoticeDeleteLook(IOAuthReturnCallBack callback,
                                              String... parms
    ) {
        // Sends only the memberid, so the server picks which notices to delete.
        RequestParams paramas = new RequestParams();
        paramas.put("memberid", memberid);
        ahu.doPost(Notice_Delete_Look, paramas, callback);
        return ahu;
    }

    /*售后服务接口*/
    private String Customerservice_Info = Config.apipath + "customerservice/info/";
    private String Customerservice_Preset = Config.apipath + "customerservice/preset/";
    private String Customerservice_Unreceived = Config.apipath + "customerservice/unreceived/";
    private String Customerservice_Received = Config.apipath + "customerservice/received/";
    private String Customerservice_Undo = Config.apipath + "customerservice/undo/";
    private String Customerservice_Send = Config.apipath + "customerservice/send/";

    public AsyncHttpUtils getCustomerservicePreset(IOAuthReturnCallBack callback,
                                                   String... parms
    ) {
        // Prepares an after-sales request: parms[0] order goods id, parms[1] order number,
        // parms[2] refund type and parms[3] a receipt flag ("isreceive").
        Map<String, String> paramas = new HashMap<String, String>();
        paramas.put("memberid", memberid);
        paramas.put("ordergoodsid", parms[0]);
        paramas.put("ordernumber", parms[1]);
        paramas.put("refundtype", parms[2]);
        paramas.put("isreceive", parms[3]);

        ahu.doGet(Customerservice_Preset, paramas, callback);
        return ahu;
    }

    public AsyncHttpUtils getCustomerserviceInfo(IOAuthReturnCallBack callback,
                                                 String... parms
    ) {
        // Fetches the after-sales record for one order line, identified by order goods id and
        // order number.
        Map<String, String> paramas = new HashMap<String, String>();
        paramas.put("memberid", memberid);
        paramas.put("ordergoodsid", parms[0]);
        paramas.put("ordernumber", parms[1]);

        ahu.doGet(Customerservice_Info, paramas, callback);
        return ahu;
    }

    public AsyncHttpUtils getCustomerserviceUnreceived(IOAuthReturnCallBack callback,
                                                       File[] fileimg,
                                                       String... parms
    ) {
        // After-sales for goods not yet received. Positions 0 to 2 are required, and parms[4] is
        // read, so at least five values must be passed.
        RequestParams paramas = new RequestParams();
        paramas.put("memberid", memberid);
        paramas.put("ordergoodsid", parms[0]);
        paramas.put("ordernumber", parms[1]);
        paramas.put("reasonid", parms[2]);
        // The note is added only when parms[4] is non-empty.
        if (!TextUtils.isEmpty(parms[4]))
            paramas.put("note", parms[4]);
        // All images go under the single array key "image[]". A FileNotFoundException is only
        // printed and the request still goes out, possibly without the images.
        if (fileimg != null)
            try {
                paramas.put("image[]", fileimg);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        ahu.doPost(Customerservice_Unreceived, paramas, callback);
        return ahu;
    }

    public AsyncHttpUtils getCustomerserviceReceived(IOAuthReturnCallBack callback,
                                                     File[] fileimg,
                                                     String... parms
    ) {
        // After-sales for received goods; parms[6] and parms[7] are read, so callers must pass at
        // least eight values.
        RequestParams paramas = new RequestParams();
        paramas.put("memberid", memberid);
        paramas.put("ordergoodsid", parms[0]);
        paramas.put("ordernumber", parms[1]);
        paramas.put("reasonid", parms[2]);
        paramas.put("refundtype", parms[3]);
        paramas.put("reason", parms[4]);
        // The note (parms[6]) and price (parms[7]) are sent only when non-null and non-empty.
        if (parms[6] != null && !parms[6].isEmpty()) {
            paramas.put("note", parms[6]);
        }
        if (parms[7] != null && !parms[7].isEmpty()) {
            paramas.put("price", parms[7]);
        }

        // As in the unreceived case, a missing image file is logged and the post continues.
        if (fileimg != null)
            try {
                paramas.put("image[]", fileimg);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        ahu.doPost(Customerservice_Received, paramas, callback);
        return ahu;
    }

    public AsyncHttpUtils getCustomerserviceUndo(IOAuthReturnCallBack callback,
                                                 String... parms
    ) {
        // Withdraws the after-sales request for the line named by order goods id and order number.
        RequestParams paramas = new RequestParams();
        paramas.put("memberid", memberid);
        paramas.put("ordergoodsid", parms[0]);
        paramas.put("ordernumber", parms[1]);
        ahu.doPost(Customerservice_Undo, paramas, callback);
        return ahu;
    }

    public AsyncHttpUtils getCustomerserviceSend(IOAuthReturnCallBack callback,
                                                 String... parms
    ) {
        // Reports the return shipment: positions 2 and 3 are the express company and the tracking
        // number.
        RequestParams paramas = new RequestParams();
        paramas.put("memberid", memberid);
        paramas.put("ordergoodsid", parms[0]);
        paramas.put("ordernumber", parms[1]);
        paramas.put("expresscompany", parms[2]);
        paramas.put("expressnumber", parms[3]);
        ahu.doPost(Customerservice_Send, paramas, callback);
        return ahu;
    }

    /*物流信息*/
    private String Delivery_Info = Config.apipath + "delivery/info/";
    private String Delivery_Sendcost = Config.apipath + "delivery/sendcost/";

    public AsyncHttpUtils getDeliveryInfo(IOAuthReturnCallBack callback,
                                          String... parms
    ) {
        // Shipping status for the order in parms[0].
        Map<String, String> paramas = new HashMap<String, String>();
        paramas.put("memberid", memberid);
        paramas.put("ordernumber", parms[0]);
        ahu.doGet(Delivery_Info, paramas, callback);
        return ahu;
    }

    public AsyncHttpUtils getMemberverifyEdit(IOAuthReturnCallBack callback,
                                              File[] fileimg,
                                              String... parms
    ) {
        // Identity verification: parms[0] real name and parms[1] id code. A non-null fileimg must
        // hold at least two files, with the front image at index 0 and the back at index 1.
        RequestParams paramas = new RequestParams();
        paramas.put("memberid", memberid);
        paramas.put("realname", parms[0]);
        paramas.put("idcode", parms[1]);
        // Without images only the text fields are posted; a FileNotFoundException is printed and
        // the post still goes out.
        if (fileimg != null) {
            try {
                paramas.put("positiveidcode", fileimg[0]);
                paramas.put("oppositeidcode", fileimg[1]);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        ahu.doPost(Memberverify_Edit, paramas, callback);
        return ahu;
    }

    /*第三方登录接口*/
    private String Thirdparty_Check = Config.apipath + "thirdparty/check/";
    private String Thirdparty_Register = Config.apipath + "thirdparty/register/";
    private String Thirdparty_Login = Config.apipath + "thirdparty/login/";
    private String Thirdparty_Info = Config.apipath + "thirdparty/info/";
    private String Thirdparty_Bind_Unlogin = Config.apipath + "thirdparty/bind/unlogin/";
    private String Thirdparty_Bind_Login = Config.apipath + "thirdparty/bind/login/";
    private String Thirdparty_Unbind = Config.apipath + "thirdparty/unbind/";

    public AsyncHttpUtils getThirdpartyCheck(IOAuthReturnCallBack callback,
                                             String... parms
    ) {
        // Asks whether a third-party account (parms[0]) of type parms[1] is already known to the
        // backend.
        RequestParams paramas = new RequestParams();
        paramas.put("thirdpartyaccount", parms[0]);
        paramas.put("thirdpartytype", parms[1]);
        ahu.doPost(Thirdparty_Check, paramas, callback);
        return ahu;
    }

    public AsyncHttpUtils getThirdpartyLogin(IOAuthReturnCallBack callback,
                                             String... parms
    ) {
        // Logs in with the same two third-party values as the check call.
        RequestParams paramas = new RequestParams();
        paramas.put("thirdpartyaccount", parms[0]);
        paramas.put("thirdpartytype", parms[1]);
        ahu.doPost(Thirdparty_Login, paramas, callback);
        return ahu;
    }

    public AsyncHttpUtils getThirdpartyBindUnlogin(IOAuthReturnCallBack callback,
                                                   String... parms
    ) {
        // Binds a third-party account to an existing login: mobile, password (hashed), account,
        // type and captcha, in that order.
        RequestParams paramas = new RequestParams();
        paramas.put("mobile", parms[0]);
        paramas.put("password", FactoryTools.SHA1(parms[1]));
        paramas.put("thirdpartyaccount", parms[2]);
        paramas.put("thirdpartytype", parms[3]);
        paramas.put("captcha", parms[4]);
        ahu.doPost(Thirdparty_Bind_Unlogin, paramas, callback);
        return ahu;
    }

    public AsyncHttpUtils getThirdpartyRegister(IOAuthReturnCallBack callback,
                                                String... parms
    ) {
        // Registers a new member tied to a third-party account; seven values are read and the
        // password at parms[3] is hashed.
        RequestParams paramas = new RequestParams();
        paramas.put("mobile", parms[0]);
        paramas.put("name", parms[1]);
        paramas.put("sex", parms[2]);
        paramas.put("password", FactoryTools.SHA1(parms[3]));
        paramas.put("thirdpartyaccount", parms[4]);
        paramas.put("thirdpartytype", parms[5]);
        paramas.put("captcha", parms[6]);
        ahu.doPost(Thirdparty_Register, paramas, callback);
        return ahu;
    }

    /*商品搜索接口*/

    public AsyncHttpUtils getGoodsSearch(IOAuthReturnCallBack callback,
                                         String... parms
    ) {
        // Goods search with parms[0] "from", parms[1] "ctype" and parms[2] "search".
        // getGoodsEtorSearch swaps the last two positions, so callers must match the method they
        // use.
        Map<String, String> paramas = new HashMap<String, String>();
        paramas.put("limit", limit);
        paramas.put("from", parms[0]);
        paramas.put("ctype", parms[1]);
        paramas.put("search", parms[2]);
        if (memberid != null) {
            paramas.put("memberid", memberid);
        }
        ahu.doGet(Goods_Search, paramas, callback);
        return ahu;
    }

    public AsyncHttpUtils getGoodsEtorSearch(IOAuthReturnCallBack callback,
                                             String... parms
    ) {
        // Same endpoint as getGoodsSearch, but it reads search from parms[1] and ctype from
        // parms[2].
        Map<String, String> paramas = new HashMap<String, String>();
        paramas.put("limit", limit);
        paramas.put("from", parms[0]);
        paramas.put("search", parms[1]);
        paramas.put("ctype", parms[2]);
        if (memberid != null) {
            paramas.put("memberid", memberid);
        }
        ahu.doGet(Goods_Search, paramas, callback);
        return ahu;
    }

    public AsyncHttpUtils getGoodsShopSearch(IOAuthReturnCallBack callback,
                                             String... parms
    ) {
        // Adds "shopids" from parms[3] to limit the search to particular shops.
        Map<String, String> paramas = new HashMap<String, String>();
        paramas.put("limit", limit);
        paramas.put("from", parms[0]);
        paramas.put("search", parms[1]);
        paramas.put("ctype", parms[2]);
        paramas.put("shopids", parms[3]);
        if (memberid != null) {
            paramas.put("memberid", memberid);
        }
        ahu.doGet(Goods_Search, paramas, callback);
        return ahu;
    }

    /*商品详情优惠券接口*/
    private String Coupon_List_Goods = Config.apipath + "coupon/list/good/";
    private String Coupon_Receive_Reduce = Config.apipath + "coupon/receive/reduce/";
    private String Coupon_Receive_Discount = Config.apipath + "coupon/receive/discount/";

    public AsyncHttpUtils getGoodsCouponList(IOAuthReturnCallBack callback,
                                             String... parms
    ) {
        // Coupons available for the goods in parms[0]; the memberid is added only when someone is
        // logged in.
        Map<String, String> paramas = new HashMap<String, String>();
        if (memberid != null) {
            paramas.put("memberid", memberid);
        }
        paramas.put("goodsid", parms[0]);
        ahu.doGet(Coupon_List_Goods, paramas, callback);
        return ahu;
    }

    public AsyncHttpUtils getCouponReceiveReduce(IOAuthReturnCallBack callback,
                                                 String... parms
    ) {
        // Claims a full-reduction coupon: couponid, shopid, the threshold amount ("fullmoney") and
        // the amount taken off ("reducemoney").
        RequestParams paramas = new RequestParams();
        paramas.put("couponid", parms[0]);
        paramas.put("shopid", parms[1]);
        paramas.put("memberid", memberid);
        paramas.put("fullmoney", parms[2]);
        paramas.put("reducemoney", parms[3]);
        ahu.doPost(Coupon_Receive_Reduce, paramas, callback);
        return ahu;
    }

    public AsyncHttpUtils getCouponReceiveDiscount(IOAuthReturnCallBack callback,
                                                   String... parms
    ) {
        // Claims a discount coupon for the goods in parms[1].
        RequestParams paramas = new RequestParams();
        paramas.put("couponid", parms[0]);
        paramas.put("goodsid", parms[1]);
        paramas.put("memberid", memberid);
        ahu.doPost(Coupon_Receive_Discount, paramas, callback);
        return ahu;
    }

    /*优惠券接口*/
    private String Coupon_List_Shop = Config.apipath + "coupon/list/shop/";
    private String Coupon_mine = Config.apipath + "coupon/mine";

    private String Competence_List = Config.apipath + "competence/list/";
    private String Competence_Info = Config.apipath + "competence/info/";

    public AsyncHttpUtils getCouponMine(IOAuthReturnCallBack callback,
                                        String... parms
    ) {
        // Paged list of the member's own coupons; parms[1] is the "type" filter.
        Map<String, String> paramas = new HashMap<String, String>();
        paramas.put("limit", limit);
        paramas.put("from", parms[0]);
        paramas.put("type", parms[1]);
        paramas.put("memberid", memberid);
        ahu.doGet(Coupon_mine, paramas, callback);
        return ahu;
    }

    /*内容接口*/
    private String Choice_List = Config.apipath + "choice/list/";
    private String Choice_Info = Config.apipath + "choice/info/";
    private String Choice_Comment = Config.apipath + "choice/comment";
    private String Choice_Comment_Add = Config.apipath + "choice/comment/add/";
    private String Choice_Search = Config.apipath + "choice/search";

    public AsyncHttpUtils getChoiceList(IOAuthReturnCallBack callback,
                                        String... parms
    ) {
        // Works with no arguments at all: both from and isrecommend are optional and depend only
        // on array length.
        Map<String, String> paramas = new HashMap<String, String>();
        paramas.put("limit", limit);
        if (parms != null && parms.length >= 1)
            paramas.put("from", parms[0]);
        if (parms != null && parms.length >= 2)
            paramas.put("isrecommend", parms[1]);
        ahu.doGet(Choice_List, paramas, callback);
        return ahu;
    }

    public AsyncHttpUtils getChoiceSearch(IOAuthReturnCallBack callback,
                                          String... parms
    ) {
        // Content search: parms[0] "from" and parms[1] search text, plus the memberid when someone
        // is logged in.
        Map<String, String> paramas = new HashMap<String, String>();
        paramas.put("limit", limit);
        paramas.put("from", parms[0]);
        paramas.put("search", parms[1]);
        if (memberid != null) {
            paramas.put("memberid", memberid);
        }
        ahu.doGet(Choice_Search, paramas, callback);
        return ahu;
    }

    //	查看内容
    public AsyncHttpUtils getChoiceInfo(IOAuthReturnCallBack callback,
                                        String... parms
    ) {
        // Fetches one content item by the id in parms[0]; the memberid is sent only when present.
        Map<String, String> paramas = new HashMap<String, String>();
        if (memberid != null) {
            paramas.put("memberid", memberid);
        }
        paramas.put("choiceid", parms[0]);

        ahu.doGet(Choice_Info, paramas, callback);
        return ahu;
    }

    //	查看内容评论
    public AsyncHttpUtils getChoiceComment(IOAuthReturnCallBack callback,
                                           String... parms
    ) {
        // parms[0] is the content id and parms[1] "from", so the id comes first here.
        Map<String, String> paramas = new HashMap<String, String>();
        paramas.put("choiceid", parms[0]);
        paramas.put("limit", limit);
        paramas.put("from", parms[1]);

        ahu.doGet(Choice_Comment, paramas, callback);
        return ahu;
    }

    //	查看内容添加评论
    public AsyncHttpUtils getChoiceAddComment(IOAuthReturnCallBack callback,
                                              String... parms
    ) {
        // Posts a comment: parms[0] content id and parms[1] comment text, sent unencoded, unlike
        // getFeedbackAdd.
        RequestParams paramas = new RequestParams();
        paramas.put("choiceid", parms[0]);
        paramas.put("commentinfo", parms[1]);
        paramas.put("memberid", memberid);
        ahu.doPost(Choice_Comment_Add, paramas, callback);
        return ahu;
    }

    /*活动接口*/
    private String Activity_List = Config.apipath + "activity/list/";
    private String Activity_Info = Config.apipath + "activity/info/";
    private String Presale_List = Config.apipath + "presale/list/";

    public AsyncHttpUtils getActivityList(IOAuthReturnCallBack callback,
                                          String... parms
    ) {
        // Paged activity list; the memberid is optional.
        Map<String, String> paramas = new HashMap<String, String>();
        if (memberid != null) {
            paramas.put("memberid", memberid);
        }
        paramas.put("limit", limit);
        paramas.put("from", parms[0]);
        // "ishot" is sent only when exactly two values are passed; a third value would cause it to
        // be dropped.
        if (parms.length == 2)
            paramas.put("ishot", parms[1]);

        ahu.doGet(Activity_List, paramas, callback);
        return ahu;
    }

    public AsyncHttpUtils getActivityInfo(IOAuthReturnCallBack callback,
                                          String... parms
    ) {
        // One activity by the id in parms[0], with the optional memberid.
        Map<String, String> paramas = new HashMap<String, String>();
        if (memberid != null) {
            paramas.put("memberid", memberid);
        }
        paramas.put("activityid", parms[0]);

        ahu.doGet(Activity_Info, paramas, callback);
        return ahu;
    }

    public AsyncHttpUtils getPresaleList(IOAuthReturnCallBack callback,
                                         String... parms
    ) {
        // Paged presale list; only limit and from are sent.
        Map<String, String> paramas = new HashMap<String, String>();
        paramas.put("limit", limit);
        paramas.put("from", parms[0]);

        ahu.doGet(Presale_List, paramas, callback);
        return ahu;
    }

    /*视频接口*/
    private String Video_Category = Config.apipath + "video/category";
    private String Video_List = Config.apipath + "video/list/";
    private String Video_Vote = Config.apipath + "video/vote/";
    private String Video_Vote_List = Config.apipath + "video/vote/list/";
    private String Video_Comment = Config.apipath + "video/comment/";
    private String Video_Comment_Add = Config.apipath + "video/comment/add";

    public AsyncHttpUtils getVideoCategory(IOAuthReturnCallBack callback,
                                           String... parms
    ) {
        // No parameters are needed; the empty map still goes to doGet, which takes a map.
        Map<String, String> paramas = new HashMap<String, String>();


        ahu.doGet(Video_Category, paramas, callback);

        return ahu;
    }

    public AsyncHttpUtils getVideoList(IOAuthReturnCallBack callback,
                                       String... parms
    ) {
        // parms[0] "from" is required, and categoryid, videoid and search at positions 1 to 3 are
        // sent only when non-empty.
        Map<String, String> paramas = new HashMap<String, String>();
        paramas.put("limit", limit);
        paramas.put("from", parms[0]);
        if (parms.length >= 2 && !TextUtils.isEmpty(parms[1]))
            paramas.put("categoryid", parms[1]);
        if (parms.length >= 3 && !TextUtils.isEmpty(parms[2]))
            paramas.put("videoid", parms[2]);
        if (parms.length >= 4 && !TextUtils.isEmpty(parms[3]))
            paramas.put("search", parms[3]);
        if (memberid != null) {
            paramas.put("memberid", memberid);
        }
        ahu.doGet(Video_List, paramas, callback);
        return ahu;
    }

    public AsyncHttpUtils getVideoVote(IOAuthReturnCallBack callback,
                                       String... parms
    ) {
        // Votes for the video in parms[0] as the cached member.
        RequestParams paramas = new RequestParams();
        paramas.put("videoid", parms[0]);
        paramas.put("memberid", memberid);

        ahu.doPost(Video_Vote, paramas, callback);
        return ahu;
    }

    public AsyncHttpUtils getVideoVoteList(IOAuthReturnCallBack callback,
                                           String... parms
    ) {
        // Paged list used for video voting; no member id is sent.
        Map<String, String> paramas = new HashMap<String, String>();
        paramas.put("limit", limit);
        paramas.put("from", parms[0]);
        ahu.doGet(Video_Vote_List, paramas, callback);
        return ahu;
    }

    public AsyncHttpUtils getVideoComment(IOAuthReturnCallBack callback,
                                          String... parms
    ) {
        // Paged comments for the video in parms[1]; parms[0] is "from".
        Map<String, String> paramas = new HashMap<String, String>();
        paramas.put("limit", limit);
        paramas.put("from", parms[0]);
        paramas.put("videoid", parms[1]);
        ahu.doGet(Video_Comment, paramas, callback);
        return ahu;
    }

    public AsyncHttpUtils getVideoCommentAdd(IOAuthReturnCallBack callback,
                                             String... parms
    ) {
        // Posts a comment (parms[1]) on the video in parms[0].
        RequestParams paramas = new RequestParams();
        paramas.put("videoid", parms[0]);
        paramas.put("commentinfo", parms[1]);
        paramas.put("memberid", memberid);
        ahu.doPost(Video_Comment_Add, paramas, callback);
        return ahu;
    }

    /*小区接口*/
    private String Old_Area_List = Config.apipath + "old/area/list/";
    private String Old_List = Config.apipath + "old/list/";
    private String Collection_Info_List = Config.apipath + "collectioninformation/list/";
    private String Collection_Info_Collect = Config.apipath + "collectioninformation/collection/";
    private String Collection_Info_UnCollect = Config.apipath + "collectioninformation/uncollection/";

    private String Collection_Goods_List = Config.apipath + "collection/list/";

    public AsyncHttpUtils getOldAreaList(IOAuthReturnCallBack callback,
                                         String... parms
    ) {
        // Area list with no parameters.
        Map<String, String> paramas = new HashMap<String, String>();
        ahu.doGet(Old_Area_List, paramas, callback);
        return ahu;
    }

    public AsyncHttpUtils getOldList(IOAuthReturnCallBack callback,
                                     String... parms
    ) {
        // Lists entries for the area id given in parms[0].
        Map<String, String> paramas = new HashMap<String, String>();
        paramas.put("areaid", parms[0]);
        ahu.doGet(Old_List, paramas, callback);
        return ahu;
    }

    public AsyncHttpUtils getBannerCategory(IOAuthReturnCallBack callback,
                                       String... parms
    ) {
        // Banner categories with no parameters; getBannerList then takes one of these ids.
        Map<String, String> paramas = new HashMap<String, String>();
        ahu.doGet(Banner_Category, paramas, callback);
        return ahu;
    }

    public AsyncHttpUtils getCollectionInfoCollect(IOAuthReturnCallBack callback,
                                                   String... parms
    ) {
        // Saves an information item: parms[0] id and parms[1] type.
        RequestParams paramas = new RequestParams();
        paramas.put("informationid", parms[0]);
        paramas.put("type", parms[1]);
        paramas.put("memberid", memberid);
        ahu.doPost(Collection_Info_Collect, paramas, callback);
        return ahu;
    }

    public AsyncHttpUtils getCollectionInfoUnCollect(IOAuthReturnCallBack callback,
                                                     String... parms
    ) {
        // Reverses getCollectionInfoCollect with the same id and type positions.
        RequestParams paramas = new RequestParams();

        paramas.put("informationid", parms[0]);
        paramas.put("type", parms[1]);
        paramas.put("memberid", memberid);
        ahu.doPost(Collection_Info_UnCollect, paramas, callback);
        return ahu;
    }

    public AsyncHttpUtils getCollectionGoodsList(IOAuthReturnCallBack callback,
                                                 String... parms
    ) {
        // Uses the same path as Collection_List, so it returns the same favourite goods list as
        // getCollectionList.
        Map<String, String> paramas = new HashMap<String, String>();
        paramas.put("limit", limit);
        paramas.put("from", parms[0]);
        paramas.put("memberid", memberid);
        ahu.doGet(Collection_Goods_List, paramas, callback);
        return ahu;
    }

    public AsyncHttpUtils getCollectionInfoList(IOAuthReturnCallBack callback,
                                                String... parms
    ) {
        // Paged list of saved information items for the member.
        Map<String, String> paramas = new HashMap<String, String>();
        paramas.put("limit", limit);
        paramas.put("from", parms[0]);
        paramas.put("memberid", memberid);
        ahu.doGet(Collection_Info_List, paramas, callback);
        return ahu;
    }

    /*搜索*/
    private String Search_List = Config.apipath + "search/list";
    private String Search_Clear = Config.apipath + "search/clear";
    private String Search_Hot_Search = Config.apipath + "search/hotsearch";

    public AsyncHttpUtils getSearchList(IOAuthReturnCallBack callback,
                                        String... parms
    ) {
        // The member's search history; only memberid is sent.
        Map<String, String> paramas = new HashMap<String, String>();
        paramas.put("memberid", memberid);
        ahu.doGet(Search_List, paramas, callback);
        return ahu;
    }

    public AsyncHttpUtils getSearchClear(IOAuthReturnCallBack callback,
                                         String... parms
    ) {
        // Clears the member's search history.
        RequestParams paramas = new RequestParams();
        paramas.put("memberid", memberid);
        ahu.doPost(Search_Clear, paramas, callback);
        return ahu;
    }

    public AsyncHttpUtils getHotSearch(IOAuthReturnCallBack callback,
                                       String... parms
    ) {
        // Popular search terms, requested with no parameters.
        Map<String, String> paramas = new HashMap<String, String>();
        ahu.doGet(Search_Hot_Search, paramas, callback);
        return ahu;
    }

    // 获取实时版本
    public AsyncHttpUtils getApkUpdate(IOAuthReturnCallBack callback,
                                       String... parms
    ) {
        // Asks the update endpoint in Config for the current release, tagging the request with a
        // fixed Android client type.
        Map<String, String> parm = new HashMap<String, String>();
        parm.put("client_type", "android");
        ahu.doGet(Config.APK_update, parm, callback);
        return ahu;
    }

    //获取微信用户token
    public AsyncHttpUtils getWxUserAccess_token(IOAuthReturnCallBack callback,
                                                String... parms) {

        // Exchanges the login code in parms[0] for a WeChat access token, sending the app
        // credentials from Config together with the authorization_code grant type.
        Map<String, String> paramas = new HashMap<>();
        paramas.put("appid", Config.WX_APPID);
        paramas.put("secret", Config.WX_SECRET);
        paramas.put("grant_type", "authorization_code");
        paramas.put("code", parms[0]);

        ahu.doGet(Config.wx_user_access_token, paramas, callback);
        return ahu;
    }

    //获取微信用户资料 - 微信登录
    public AsyncHttpUtils getWxUserInfo(IOAuthReturnCallBack callback,
                                        String... parms) {

        // Fetches the WeChat profile with the token (parms[0]) and the openid (parms[1]), asking
        // for Chinese-language fields.
        Map<String, String> paramas = new HashMap<>();
        paramas.put("access_token", parms[0]);
        paramas.put("openid", parms[1]);
        paramas.put("lang", "zh_CN");
        ahu.doGet(Config.wx_user_info, paramas, callback);


        return ahu;
    }

    //获取微博用户资料 - 微博登录
    public AsyncHttpUtils getXLWBUserInfo(IOAuthReturnCallBack callback,
                                        String... parms) {

        // Sends the token and user id as "access_token" and "uid"; parms[0] and parms[1] must hold
        // them in that order.
        Map<String, String> paramas = new HashMap<>();
        paramas.put("access_token", parms[0]);
        paramas.put("uid", parms[1]);
        ahu.doGet(Config.wx_user_info, paramas, callback);


        return ahu;
    }

    /**
     * Parses the member JSON saved by setMember. A fresh Gson is made for each call, so every call
     * returns a new Member object, and callers must check it for null.
     */
    public Member getMember() {
        return new Gson().fromJson(preferences.getString(Config.User_Data), Member.class);
    }

    /**
     * Saves the member and updates the cached id at the same time, so later requests use it
     * without another getInstance.
     */
    public void setMember(Member ms) {
        if (ms != null) {
            // Writes through ard instead of this; both point to the same object because only one
            // instance exists.
            ard.memberid = ms.memberid;
        }

        // Runs even when ms is null, so the stored record is replaced with Gson's form of null.
        preferences.put(Config.User_Data, new Gson().toJson(ms));
    }

    /**
     * Stores the pay-password-exists answer as given, as a string, for getIsexist to read back.
     */
    public void setIsexist(String result) {
        preferences.put(Config.Issetpaypassword, result);
    }

    public String getIsexist() {
        return preferences.getString(Config.Issetpaypassword);
    }

    /**
     * Logs out by saving the member again with a null id rather than deleting the record, so other
     * stored fields such as mobile remain. The cached id is then cleared.
     */
    public void getRemoveMember() {
        Member ms = getMember();
        if (ms != null) {
            ms.memberid = null;
            // setMember skips the id update because it copies ms.memberid, which is now null. The
            // next line therefore clears the cached id explicitly.
            setMember(ms);
            ard.memberid = null;
        }

        // Runs even when no member was stored, so the pay-password flag is always dropped.
        preferences.remove(Config.Issetpaypassword);
    }

    /**
     * Shows the shared client's dialog with the given message and returns it.
     */
    public Dialog ShowDialog(String message) {
        return ahu.ShowDialog(message);
    }

    public Dialog ShowDialog(String message, boolean isDdismiss) {
        // Shows the dialog, then hands the flag to the client's setDdismiss; what the flag
        // controls is defined in AsyncHttpUtils.
        Dialog dialog = ahu.ShowDialog(message);
        ahu.setDdismiss(isDdismiss);
        return dialog;
    }

    public void setDdismiss(boolean isDdismiss) {
        ahu.setDdismiss(isDdismiss);
    }

    /**
     * Delegates dismissal to the shared client, the same call getGoodsevaluateAdd makes on a file
     * error.
     */
    public Dialog getDialogDismiss() {
        return ahu.getDialogDismiss();
    }

    /**
     * Passes cancel straight to the shared client, so its effect is whatever AsyncHttpUtils.cancel
     * does.
     */
    public void cancel() {
        ahu.cancel();
    }
}
