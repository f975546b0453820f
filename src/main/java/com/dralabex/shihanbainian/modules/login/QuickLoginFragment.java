/*
 * Runs a login screen that signs in with a phone number and an SMS code, or through a QQ, WeChat
 * or Sina Weibo account via ShareSDK. The send-code button sends a request through the presenter,
 * sometimes after a slider captcha. A successful send starts a 60-second cooldown. The cooldown is
 * saved in SPUtils so a new instance can resume it. Third-party user info reaches the presenter
 * either through a UIHandler message to handleMessage or directly from onComplete. Successful
 * results store the customer id and token, then finish the host activity.
 */
package com.dralabex.shihanbainian.modules.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.dralabex.shihanbainian.BaseFragment;
import com.dralabex.shihanbainian.Config;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.login.beans.AuthLoginBean;
import com.dralabex.shihanbainian.modules.login.beans.LoginBean;
import com.dralabex.shihanbainian.modules.login.contract.QuickLoginContract;
import com.dralabex.shihanbainian.modules.login.contract.QuickLoginPresenter;
import com.dralabex.shihanbainian.modules.topics.QualifyDetailActivity;
import com.dralabex.shihanbainian.utils.CaptchaUtil;
import com.dralabex.shihanbainian.utils.SPUtils;
import com.dralabex.shihanbainian.utils.cookie.StringUtils;
import com.mob.tools.utils.UIHandler;

import java.util.HashMap;

/**
 * One instance serves three roles: the presenter's view, the ShareSDK action listener and the
 * UIHandler callback. All three write the same auth_type and union_id fields.
 */
public class QuickLoginFragment extends BaseFragment<QuickLoginPresenter> implements QuickLoginContract.View, PlatformActionListener, Handler.Callback {

    @BindView(R.id.tv_tag1) TextView tvTag1;
    @BindView(R.id.tv_verify) TextView tvVerify;
    @BindView(R.id.tv_tag2) TextView tvTag2;
    @BindView(R.id.et_verify_code) EditText etVerifyCode;
    @BindView(R.id.tv_login) TextView tvLogin;
    @BindView(R.id.tv_agreement) TextView tvAgreement;
    @BindView(R.id.tv_wechat) TextView tvWechat;
    @BindView(R.id.tv_webo) TextView tvWebo;
    @BindView(R.id.tv_qq) TextView tvQq;
    @BindView(R.id.et_phone) EditText etPhone;
    private CaptchaUtil captchaUtil;
    /**
     * phoneNum is read again from the phone field on each send or login click. showLogin passes
     * this last-read value to the listener.
     */
    private String phone,phoneNum,verifyCode;
    /**
     * Optional; if it is null, a login result whose customer id is "0" does nothing.
     */
    private QuickLoginListerner quickLoginListerner;
    /**
     * verifytime is the saved send time in ms. timer1 resumes a cooldown saved by an earlier
     * instance, and timer2 runs a new one after a successful send. Both are cancelled on destroy
     * and on login.
     */
    SPUtils spUtils ;CountDownTimer timer1,timer2;long verifytime;

    @Override
    protected View getRootView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_quick_login,null);
    }

    @Override
    protected void initOnlyOnce() {
        super.initOnlyOnce();
        tvWechat.setTypeface(iconfont);
        tvWebo.setTypeface(iconfont);
        tvQq.setTypeface(iconfont);
        showSoftInput(etVerifyCode);
        etPhone.requestFocus();
        spUtils = SPUtils.getInstance();
        verifytime = spUtils.getLong("quick_time");
        // Resumes only when a send is on record and less than 60 000 ms have passed; a value of 0
        // or below counts as no send.
        if (verifytime>0&&System.currentTimeMillis()-verifytime<1000*60){
            etPhone.setText(spUtils.getString("quick_phone"));
            tvVerify.setClickable(false);
            tvVerify.setBackgroundResource(R.drawable.login_bg_1);
            tvVerify.setTextColor(Color.LTGRAY);
            Log.i("ss", "onCreate: "+(System.currentTimeMillis()-verifytime));
            // The timer runs for the time left in the 60-second window. Example: a code sent 20
            // 000 ms ago gives a 40 000 ms timer, so the label counts down from about 40s.
            timer1 = new CountDownTimer(1000*60-(System.currentTimeMillis()-verifytime), 1000) {
                @Override
                public void onTick(long l) {
                    // Integer division truncates, so 39 999 ms left shows as "39s".
                    tvVerify.setText(l/1000+"s");
                }

                @Override
                public void onFinish() {
                    // Restores the enabled look and unlocks the phone field that was locked when
                    // the countdown started.
                    tvVerify.setClickable(true);
                    tvVerify.setBackgroundResource(R.drawable.login_bg_3);
                    tvVerify.setTextColor(0xffcc363c);
                    tvVerify.setText("获取验证码");
                    etPhone.setFocusableInTouchMode(true);
                    etPhone.setFocusable(true);
                    etPhone.requestFocus();
                }
            };
            timer1.start();
            // Locks the phone field while counting down. Otherwise editing it would let the text
            // watcher enable the send button early.
            etPhone.setFocusable(false);
            etPhone.setFocusableInTouchMode(false);
        }
        captchaUtil = new CaptchaUtil(mContext);
        captchaUtil.setCaptchaListerner(new CaptchaUtil.CaptchaListerner() {
            @Override
            public void onSuccess(String ticket) {
                // Sends the captcha ticket with the same "slogin" scene as the direct path. The
                // button stays disabled until getCaptchaResult or showError.
                mPresenter.getCaptcha(phoneNum, "slogin",ticket);
                tvVerify.setClickable(false);
            }
            @Override
            public void onFailed() {
            }
        });
        // Both buttons start disabled. The restored phone text is set before the watcher is
        // attached, so the watcher does not run for it.
        tvVerify.setClickable(false);
        tvLogin.setClickable(false);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Checks only that the text is exactly 11 characters; the number's format is
                // checked on click with StringUtils.isPhoneNum.
                if (charSequence.length()==11){
                    tvVerify.setClickable(true);
                    tvVerify.setBackgroundResource(R.drawable.login_bg_3);
                    tvVerify.setTextColor(0xffcc363c);
                }else {
                    tvVerify.setClickable(false);
                    tvVerify.setBackgroundResource(R.drawable.login_bg_1);
                    tvVerify.setTextColor(Color.LTGRAY);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Exactly 6 characters enable login. Both branches keep the text white and change
                // only the background.
                if (charSequence.length()==6){
                    tvLogin.setClickable(true);
                    tvLogin.setBackgroundResource(R.drawable.full_round_red);
                    tvLogin.setTextColor(Color.WHITE);
                }else {
                    tvLogin.setClickable(false);
                    tvLogin.setBackgroundResource(R.drawable.login_bg_2);
                    tvLogin.setTextColor(Color.WHITE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onDestroy() {
        // Stops pending ticks so they do not update views after the fragment is destroyed.
        if (timer1!=null){
            timer1.cancel();
        }
        if (timer2!=null){
            timer2.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.tv_verify, R.id.tv_login, R.id.tv_agreement, R.id.tv_wechat, R.id.tv_qq, R.id.tv_webo})
    void onClick(View view){
        switch (view.getId()){
            case R.id.tv_verify:
                phoneNum = etPhone.getText().toString().trim();
                if (StringUtils.isPhoneNum(phoneNum)){
                    // When Config.SLIP_PAGE is "1", the slider captcha runs first and its listener
                    // sends the request. Otherwise the code is requested at once with an empty
                    // ticket.
                    if ("1".equals(Config.SLIP_PAGE)){
                        captchaUtil.start();
                    }else {
                        mPresenter.getCaptcha(phoneNum,"slogin","");
                        // Stays disabled until getCaptchaResult or showError runs, which blocks
                        // duplicate sends.
                        tvVerify.setClickable(false);
                    }
                }else {
                    showToast("请输入正确的手机号");
                }
                break;
            case R.id.tv_login:
                phoneNum = etPhone.getText().toString().trim();
                verifyCode = etVerifyCode.getText().toString().trim();
                // Checks run in this order: phone format, empty code, then length. Example:
                // "12345" passes the first two checks and gets the length message, so quickLogin
                // is not called.
                if (StringUtils.isPhoneNum(phoneNum)){
                    if (TextUtils.isEmpty(verifyCode)){
                        showToast("验证码不能为空");
                    }else {
                        if (verifyCode.length()<6){
                            showToast("验证码长度不足6位");
                        }else {
                            mPresenter.quickLogin(phoneNum,verifyCode);
                        }
                    }
                }else {
                    showToast("请输入正确的手机号");
                }
                break;
            case R.id.tv_agreement:
                startActivitryWithBundle(QualifyDetailActivity.class, new String[][]{{"url", Config.AGREEMENT_URL}});
                break;
            case R.id.tv_wechat:
                // Each social button needs its app installed before authorize is called, so the
                // same check inside authorize always passes on these paths.
                Platform platform = ShareSDK.getPlatform(Wechat.NAME);
                if (platform.isClientValid()) {
                    authorize(platform);
                }else {
                    showToast("请先安装微信客户端");
                }
                break;
            case R.id.tv_webo:
                Platform platform1 = ShareSDK.getPlatform(SinaWeibo.NAME);
                if (platform1.isClientValid()) {
                    authorize(platform1);
                }else {
                    showToast("请先安装新浪微博客户端");
                }
                break;
            case R.id.tv_qq:
                Platform platform2 = ShareSDK.getPlatform(QQ.NAME);
                if (platform2.isClientValid()) {
                    authorize(platform2);
                }else {
                    showToast("请先安装QQ客户端");
                }
                break;
        }
    }

    @Override
    public void getCaptchaResult(String result) {
        // Boolean.valueOf gives true only for "true", ignoring case. Any other text, or null,
        // takes the failure branch.
        if (Boolean.valueOf(result)) {
            // These two values are what initOnlyOnce reads to resume the cooldown and refill the
            // phone field.
            spUtils.put("quick_time", System.currentTimeMillis());
            spUtils.put("quick_phone", etPhone.getText().toString().trim());
            tvVerify.setBackgroundResource(R.drawable.login_bg_1);
            tvVerify.setTextColor(Color.LTGRAY);
            // A 60 000 ms window with 1 000 ms ticks, matching the window checked in initOnlyOnce.
            timer2 = new CountDownTimer(1000 * 60, 1000) {
                @Override
                public void onTick(long l) {
                    // The view may already be unbound when a tick arrives.
                    if (tvVerify != null) {
                        tvVerify.setText(l / 1000 + "s");
                    }
                }

                @Override
                public void onFinish() {
                    tvVerify.setClickable(true);
                    tvVerify.setBackgroundResource(R.drawable.login_bg_3);
                    tvVerify.setTextColor(0xffcc363c);
                    tvVerify.setText("获取验证码");
                    etPhone.setFocusableInTouchMode(true);
                    etPhone.setFocusable(true);
                    etPhone.requestFocus();
                }
            };
            timer2.start();
            etPhone.setFocusable(false);
            etPhone.setFocusableInTouchMode(false);
        }else {
            showToast("获取验证码失败，请重试");
            tvVerify.setClickable(true);
            tvVerify.setBackgroundResource(R.drawable.half_round_right);
            tvVerify.setTextColor(Color.WHITE);
            tvVerify.setText("获取验证码");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        hideSoftInput(etPhone);
    }

    /**
     * Codes for messages sent through UIHandler. Only MSG_LOGIN does any work in handleMessage;
     * MSG_USERID_FOUND has no case there, so it is ignored.
     */
    private static final int MSG_USERID_FOUND = 1;
    private static final int MSG_LOGIN = 2;
    private static final int MSG_AUTH_CANCEL = 3;
    private static final int MSG_AUTH_ERROR = 4;
    private static final int MSG_AUTH_COMPLETE = 5;
    private String userId;
    /**
     * Reuses an existing authorization when the platform's stored data has a user id. Otherwise it
     * asks ShareSDK for user info, and the answer comes back through onComplete, onError or
     * onCancel.
     */
    private void authorize(Platform plat) {
        //判断是否存在授权凭条的用户平台，只有其他客户端的平台，则没有用户信息；
        if (plat.isClientValid()) {
            userId = plat.getDb().getUserId();
            if (!TextUtils.isEmpty(userId)) {
                UIHandler.sendEmptyMessage(MSG_USERID_FOUND, this);
                login(plat, null);
                return;
            }
        }
        // The listener must be set before showUser so the user-info result reaches this instance.
        plat.setPlatformActionListener(this);
        plat.SSOSetting(false);
        plat.showUser(null);
    }

    /**
     * Set when authorization finishes and read later by authLoginData when it opens the bind-phone
     * screen, so they must be filled before the presenter replies.
     */
    String auth_type = "", union_id = "";

    /**
     * res is not read. arg1 encodes the platform: QQ is 1, Wechat is 2, SinaWeibo is 3. Any other
     * name leaves it 0, and handleMessage then keeps the previous auth_type and union_id.
     */
    private void login(Platform plat, HashMap<String, Object> res) {
        Message msg = new Message();
        msg.what = MSG_LOGIN;
        msg.obj = plat;
        if (plat.getName().equals("QQ")) {
            msg.arg1 = 1;
        } else if (plat.getName().equals("SinaWeibo")) {
            msg.arg1 = 3;
        } else if (plat.getName().equals("Wechat")) {
            msg.arg1 = 2;
        }
        // Sent through UIHandler, so the work runs in handleMessage instead of here.
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void showLogin(LoginBean.LoginData loginData) {
        // Customer id "0" sends the phone number to the listener instead of logging in.
        if("0".equals(loginData.getSh_customer_id())){
            if (quickLoginListerner!=null){
                quickLoginListerner.setPwd(phoneNum);
            }
        }else {
            showToast("登录成功");
            ((QuickLoginPresenter)mPresenter).mRxManager.mRxBus.post("login_success","login");
            // Stores the id and token in Config and in SPUtils. Both timers are then cancelled
            // before the activity finishes.
            Config.CUSTOMER_ID = loginData.getSh_customer_id();
            Config.TOKEN = loginData.getSh_token();
            SPUtils.getInstance().put("customer_id", loginData.getSh_customer_id());
            SPUtils.getInstance().put("customer_token", loginData.getSh_token());
            if (timer1!=null){
                timer1.cancel();
            }
            if (timer2!=null){
                timer2.cancel();
            }
            setResult();
            getActivity().finish();
        }
    }

    @Override
    public void authLoginData(AuthLoginBean.DataBean loginData) {
        // Customer id "0" opens BindPhoneActivity with the stored auth_type and union_id, started
        // from the host activity with request code 100.
        if ("0".equals(loginData.getSh_customer_id())){
            Intent intent = new Intent(mContext, BindPhoneActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("auth_type", auth_type);
            bundle.putString("union_id", union_id);
            intent.putExtras(bundle);
            getActivity().startActivityForResult(intent, 100);
        }else {
            // The empty-mobile and filled-mobile branches store the same credentials and finish.
            // Only the second shows a success toast.
            if (TextUtils.isEmpty(loginData.getSh_mobile())){
                ((QuickLoginPresenter)mPresenter).mRxManager.mRxBus.post("login_success","login");
                Config.CUSTOMER_ID = loginData.getSh_customer_id();
                Config.TOKEN = loginData.getSh_token();
                SPUtils.getInstance().put("customer_id", loginData.getSh_customer_id());
                SPUtils.getInstance().put("customer_token", loginData.getSh_token());
                new Intent(mContext, BindPhoneActivity.class);
                setResult();
                getActivity().finish();
            }else {
                showToast("登录成功");
                ((QuickLoginPresenter)mPresenter).mRxManager.mRxBus.post("login_success","login");
                Config.CUSTOMER_ID = loginData.getSh_customer_id();
                Config.TOKEN = loginData.getSh_token();
                SPUtils.getInstance().put("customer_id", loginData.getSh_customer_id());
                SPUtils.getInstance().put("customer_token", loginData.getSh_token());
                setResult();
                getActivity().finish();
            }
        }

    }
    /**
     * Copies the "result_code" string extra from the launching intent into the activity result.
     * Example: "2" gives setResult(2). The extra must be a decimal integer string, and an empty or
     * missing value leaves the result unchanged.
     */
    private void setResult(){
        if (getActivity().getIntent()!=null){
            if (getActivity().getIntent().getExtras()!=null){
                String setResult = getActivity().getIntent().getExtras().getString("result_code");
                if (!TextUtils.isEmpty(setResult)){
                    getActivity().setResult(Integer.valueOf(setResult));
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 101 finishes the host activity; any other code is ignored.
        if (resultCode==101){
            getActivity().finish();
        }
    }

    @Override
    public void showError(String errorMsg) {
        // Re-enables the send button that onClick or the captcha listener turned off.
        tvVerify.setClickable(true);
        showToast(errorMsg);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // msg.obj is null for messages sent with sendEmptyMessage. Only the MSG_LOGIN case reads
        // plat.
        Platform plat = (Platform) msg.obj;
        int action = msg.arg1;
        switch (msg.what) {
            case MSG_LOGIN: {
                switch (msg.arg1) {
                    case 1: {
                        auth_type = "qq";
                        union_id = plat.getDb().getUserId();
                    }
                    break;
                    case 2: {
                        auth_type = "weixin";
                        // WeChat uses the stored "unionid" value; QQ and Weibo use the platform
                        // user id.
                        union_id = plat.getDb().get("unionid");
                    }
                    break;
                    case 3: {
                        union_id = plat.getDb().getUserId();
                        auth_type = "weibo";
                    }
                    break;
                }
                // Sends the platform avatar and nickname with the mapped type and id. The reply
                // arrives in authLoginData.
                mPresenter.authLogin(auth_type, plat.getDb().getUserIcon(), plat.getDb().getUserName(), union_id);
            }
            break;
            case MSG_AUTH_CANCEL: {
                System.out.println("-------MSG_AUTH_CANCEL--------");
            }
            break;
            case MSG_AUTH_ERROR: {
                System.out.println("-------MSG_AUTH_ERROR--------");
            }
            break;
            case MSG_AUTH_COMPLETE: {
                System.out.println("--------MSG_AUTH_COMPLETE-------");
            }
            break;
        }
        // Returns false whatever the message.
        return false;
    }

    @Override
    public void onComplete(Platform plat, int i, HashMap<String, Object> hashMap) {
        // Only user-info results count. The name mapping matches handleMessage, but the presenter
        // is called directly here.
        if (i == Platform.ACTION_USER_INFOR) {
            switch (plat.getName()) {
                case "QQ": {
                    auth_type = "qq";
                    union_id = plat.getDb().getUserId();
                }
                break;
                case "Wechat": {
                    auth_type = "weixin";
                    union_id = plat.getDb().get("unionid");
                }
                break;
                case "SinaWeibo": {
                    auth_type = "weibo";
                    union_id = plat.getDb().getUserId();
                }
                break;
            }
            mPresenter.authLogin(auth_type, plat.getDb().getUserIcon(), plat.getDb().getUserName(), union_id);
        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Only user-info errors post a message, but every error's stack trace is printed.
        if (i == Platform.ACTION_USER_INFOR) {
            UIHandler.sendEmptyMessage(MSG_AUTH_ERROR, this);
        }
        throwable.printStackTrace();
    }

    @Override
    public void onCancel(Platform platform, int i) {
        if (i == Platform.ACTION_USER_INFOR) {
            UIHandler.sendEmptyMessage(MSG_AUTH_CANCEL, this);
        }
    }
    public void setQuickLoginListerner(QuickLoginListerner quickLoginListerner) {
        this.quickLoginListerner = quickLoginListerner;
    }

    /**
     * Receives the phone number when a code login finds no customer id.
     */
    public interface QuickLoginListerner{
        void setPwd(String phone);
    }
}
