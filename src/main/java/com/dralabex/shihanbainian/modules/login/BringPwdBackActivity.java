/*
 * Runs the forgot-password screen. The user enters a phone number and asks the presenter for an
 * SMS code, then types the code and a new password, and on submit the presenter resets the
 * password and logs in with it. Three text watchers keep the verify and submit buttons active and
 * styled only while the inputs meet their length rules, and a 60-second countdown blocks new code
 * requests meanwhile. Presenter callbacks drive the rest in order: getCaptchaSuccess starts the
 * countdown, setPwdSuccess starts pwdLogin, and loginSuccess stores the session and closes the
 * screen.
 */
package com.dralabex.shihanbainian.modules.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.shihanbainian.BaseActivity;
import com.dralabex.shihanbainian.Config;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.login.beans.LoginBean;
import com.dralabex.shihanbainian.modules.login.contract.BringPwdBackContract;
import com.dralabex.shihanbainian.modules.login.contract.BringPwdBackPresenter;
import com.dralabex.shihanbainian.utils.CaptchaUtil;
import com.dralabex.shihanbainian.utils.SPUtils;
import com.dralabex.shihanbainian.utils.cookie.StringUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class BringPwdBackActivity extends BaseActivity<BringPwdBackPresenter> implements BringPwdBackContract.View {

    /**
     * Result code handed back to the caller when the reset-and-login path completes outside the
     * gaincash flow.
     */
    public static final int RESULT = 108;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_verify)
    TextView tvVerify;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.et_reset_pwd)
    EditText etResetPwd;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.rl_show_pwd)
    RelativeLayout rlShowPwd;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    /**
     * Phone number sent with every presenter call. It comes from the launching bundle or from the
     * field at the last verify click, and submit does not read the field again.
     */
    private String phoneNum;
    private String pwd;
    private String verifyCode;
    /**
     * Slide-captcha helper, started only when Config.SLIP_PAGE is "1"; its success callback
     * carries the captcha code into the SMS request.
     */
    CaptchaUtil captchaUtil;
    /**
     * Non-null only while the resend countdown runs; the phone watcher reads it to keep the verify
     * button disabled during that time.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bring_pwd_back);
        ButterKnife.bind(this);
        phoneNum = getBundleString("phone");
        // The number is filled in before initViews adds the watchers, so no watcher sees it, and
        // the active style has to be set here by hand.
        if(!TextUtils.isEmpty(phoneNum)){
            etPhone.setText(phoneNum);
            tvVerify.setClickable(true);
            tvVerify.setBackgroundResource(R.drawable.half_round_right);
            tvVerify.setTextColor(0xffffffff);
        }
        initViews();
        captchaUtil = new CaptchaUtil(mContext);
        captchaUtil.setCaptchaListerner(new CaptchaUtil.CaptchaListerner() {
            @Override
            public void onSuccess(String code) {
                // Reuses the phone number captured by the click that started the captcha.
                mPresenter.getCaptcha(phoneNum, "forget_password",code);
                tvVerify.setClickable(false);
            }

            @Override
            public void onFailed() {

            }
        });
    }

    private void initViews() {
        tvVerify.setClickable(true);
        tvLogin.setClickable(false);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The verify button is active only for an 11-character entry with no countdown
                // running. Any other length, or typing during a countdown, greys it out.
                if(s.length()==11&&countDownTimer==null){
                    tvVerify.setClickable(true);
                    tvVerify.setBackgroundResource(R.drawable.half_round_right);
                    tvVerify.setTextColor(0xffffffff);
                }else{
                    tvVerify.setClickable(false);
                    tvVerify.setBackgroundResource(R.drawable.half_round_right_grey);
                    tvVerify.setTextColor(0xffc1c1c1);
                }
                 // Submit needs a 6-character trimmed code, an 11-character trimmed phone and a
                 // password of at least 6 characters (untrimmed). Each of the three watchers
                 // re-checks all three, so editing any field updates the button.
                 if(etVerifyCode.getText().toString().trim().length()==6&&etPhone.getText().toString().trim().length()==11&&etResetPwd.getText().toString().length()>=6){
                    tvLogin.setClickable(true);
                    tvLogin.setBackgroundResource(R.drawable.full_round_red);
                    tvLogin.setTextColor(0xffffffff);
                }else{
                    tvLogin.setClickable(false);
                    tvLogin.setBackgroundResource(R.drawable.all_round_grey);
                    tvLogin.setTextColor(0xffc1c1c1);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s is the untrimmed code here, so six digits plus a space is 7 long and keeps
                // submit disabled.
                if(s.length()==6&&etPhone.getText().toString().trim().length()==11&&etResetPwd.getText().toString().length()>=6){
                    tvLogin.setClickable(true);
                    tvLogin.setBackgroundResource(R.drawable.full_round_red);
                    tvLogin.setTextColor(0xffffffff);
                }else{
                    tvLogin.setClickable(false);
                    tvLogin.setBackgroundResource(R.drawable.all_round_grey);
                    tvLogin.setTextColor(0xffc1c1c1);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etResetPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(etVerifyCode.getText().toString().trim().length()==6&&etPhone.getText().toString().trim().length()==11&&s.length()>=6){
                    tvLogin.setClickable(true);
                    tvLogin.setBackgroundResource(R.drawable.full_round_red);
                    tvLogin.setTextColor(0xffffffff);
                }else{
                    tvLogin.setClickable(false);
                    tvLogin.setBackgroundResource(R.drawable.all_round_grey);
                    tvLogin.setTextColor(0xffc1c1c1);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onPause() {
        // Closes the keyboard before the activity loses focus.
        hideSoftInput(etPhone);
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching views after the activity is gone.
        if(countDownTimer!=null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.rl_back,R.id.tv_verify,R.id.rl_show_pwd,R.id.tv_login})
    void onClick(View v){
        switch (v.getId()){
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_verify:
                phoneNum = etPhone.getText().toString().trim();
                // Empty or malformed numbers only show a toast. tvVerify is made clickable in
                // initViews regardless of the field, so this check is what guards the request.
                if(!TextUtils.isEmpty(phoneNum) && StringUtils.isPhoneNum(phoneNum)){
                    // With the slide page switch on, the captcha runs first and its callback sends
                    // the request; otherwise the request goes out at once with an empty captcha
                    // code.
                    if("1".equals(Config.SLIP_PAGE)){
                        captchaUtil.start();
                    }else {
                        mPresenter.getCaptcha(phoneNum, "forget_password","");
                        // Stays disabled until getCaptchaFailed restores it or the countdown ends,
                        // so a double tap sends only one request.
                        tvVerify.setClickable(false);
                    }
                }else{
                    showToast("手机号码格式不正确");
                }
                break;
            case R.id.rl_show_pwd:
                // The checkbox mirrors visibility: checked means the password is shown as plain
                // text, unchecked means it is masked.
                if(checkBox.isChecked()){
                    checkBox.setChecked(false);
                    etResetPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }else{
                    checkBox.setChecked(true);
                    etResetPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
            case R.id.tv_login:
                //设置密码
                verifyCode = etVerifyCode.getText().toString().trim();
                pwd = etResetPwd.getText().toString().trim();
                // Only non-empty values shorter than 6 are rejected here; an empty code or
                // password passes both checks and reaches the presenter.
                if(!TextUtils.isEmpty(verifyCode)&& verifyCode.length()<6){
                    showToast("验证码长度应为6位");
                }else if(!TextUtils.isEmpty(pwd)&&pwd.length()<6){
                    showToast("密码长度不能小于6位");
                }else{
                    mPresenter.forgotSetPwd(verifyCode, phoneNum, pwd);
                }
                break;
        }
    }

    @Override
    public void setPwdSuccess() {
        showToast("重置密码成功，正在登录..");
        // Logs in with the number and the trimmed password just saved, so a successful reset ends
        // in loginSuccess or loginFailed.
        mPresenter.pwdLogin(phoneNum, pwd);
    }

    @Override
    public void setPwdFailed() {
        showToast("设置密码失败");
    }

    @Override
    public void getCaptchaSuccess() {
        tvVerify.setBackgroundResource(R.drawable.half_round_right_grey);
        tvVerify.setTextColor(0xffc1c1c1);
        //倒计时操作
        countDownTimer = new CountDownTimer(60000,1000){
            @Override
            public void onTick(long millisUntilFinished) {
                tvVerify.setText(millisUntilFinished/1000 + "s");
            }

            @Override
            public void onFinish() {
                // Clearing the field lets the phone watcher enable the button again on later
                // edits.
                countDownTimer = null;
                tvVerify.setClickable(true);
                tvVerify.setBackgroundResource(R.drawable.half_round_right);
                tvVerify.setTextColor(0xffffffff);
                tvVerify.setText("获取验证码");
            }
        }.start();
    }

    @Override
    public void getCaptchaFailed(String msg) {
        showToast(msg);
        // Restores the idle look and label so the user can ask again right away.
        tvVerify.setClickable(true);
        tvVerify.setBackgroundResource(R.drawable.half_round_right);
        tvVerify.setTextColor(0xffffffff);
        tvVerify.setText("获取验证码");
    }

    @Override
    public void loginSuccess(LoginBean.LoginData loginData) {
        showToast("登录成功");
        // Waits one second, then runs on the main thread, because the follow-up touches the
        // activity and finishes it.
        Observable.just("s").delay(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
            // When opened from the gaincash flow, the screen only closes, without posting the
            // login event or saving the session.
            if("gaincash".equals(getBundleString("from"))){
                finish();
            }else{
                // Broadcasts the login, keeps the customer id and token both in Config and in
                // SPUtils, and then hands RESULT back to the caller.
                mPresenter.mRxManager.mRxBus.post("login_success","login");
                Config.CUSTOMER_ID = loginData.getSh_customer_id();
                Config.TOKEN = loginData.getSh_token();
                SPUtils.getInstance().put("customer_id",loginData.getSh_customer_id());
                SPUtils.getInstance().put("customer_token",loginData.getSh_token());
                setResult(RESULT);
                finish();
            }
        });
    }

    @Override
    public void loginFailed() {
        showToast("登录失败");
    }
}
