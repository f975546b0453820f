/*
 * Drives the forgot-password screen: the user enters a phone number, requests a verification code,
 * types the code and a new password, and submits. Text watchers on the three inputs keep the code
 * button and the submit button enabled only when the inputs look complete. The code button is also
 * held off during a 60-second countdown tracked by isCounting. Submission goes to the presenter,
 * and its callbacks into this view chain the steps: a successful reset triggers a password login
 * with the same phone and password, and a successful login saves the credentials and closes the
 * host activity.
 */
package com.dralabex.shihanbainian.modules.login;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralabex.shihanbainian.BaseFragment;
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

/**
 * 忘记密码
 */
public class ResetPwdFragment extends BaseFragment<BringPwdBackPresenter> implements BringPwdBackContract.View {

    @BindView(R.id.tv_tag1)
    TextView tvTag1;
    @BindView(R.id.tv_verify)
    TextView tvVerify;
    @BindView(R.id.tv_tag2)
    TextView tvTag2;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.et_reset_pwd)
    EditText etResetPwd;
    @BindView(R.id.tv_tag3)
    TextView tvTag3;
    @BindView(R.id.tv_pwd_show)
    TextView tvPwdShow;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_back_login)
    TextView tvBackLogin;
    @BindView(R.id.tv_shou)
    TextView tvShou;
    /**
     * phoneNum is captured when a code is requested and later reused for the reset and the login,
     * so it holds the field's text at that moment rather than its current text; verifyCode and pwd
     * are captured on submit.
     */
    private String phoneNum, verifyCode, pwd;
    CaptchaUtil captchaUtil;
    /**
     * True from a successful code request until the countdown finishes; the phone watcher checks
     * it so typing cannot re-enable the code button mid-countdown.
     */
    private boolean isCounting;
    private CountDownTimer countDownTimer;

    /**
     * Receives the back-to-login tap; while it is null that tap does nothing.
     */
    public ResetPwdListerner resetPwdListerner;

    @Override
    protected View getRootView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_reset_pwd, null);
    }

    @Override
    protected void initOnlyOnce() {
        super.initOnlyOnce();
        tvPwdShow.setTypeface(iconfont);
        tvShou.setTypeface(iconfont);
        // Toggles between masked and plain display of the new password and swaps the icon text to
        // match; isPwdShow starts false, so the first tap reveals the password.
        tvPwdShow.setOnClickListener(v -> {

            Log.i("TAG", "initOnlyOnce: "+isPwdShow);
            if (isPwdShow) {
                tvPwdShow.setText(R.string.pwd_hide);
                isPwdShow = false;
                etResetPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());

            } else {
                tvPwdShow.setText(R.string.pwd_show);
                isPwdShow = true;
                etResetPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
        });
        captchaUtil = new CaptchaUtil(mContext);
        // Used only when Config.SLIP_PAGE is "1": after the captcha succeeds, its session id is
        // sent with the code request, while a failed captcha leaves the button usable.
        captchaUtil.setCaptchaListerner(new CaptchaUtil.CaptchaListerner() {
            @Override
            public void onSuccess(String sessionId) {
                mPresenter.getCaptcha(phoneNum, "forget_password", sessionId);

                // Stays disabled until the presenter reports back: getCaptchaSuccess starts the
                // countdown and getCaptchaFailed re-enables the button.
                tvVerify.setClickable(false);
            }

            @Override
            public void onFailed() {

            }
        });
        //获取验证码
        tvVerify.setClickable(true);
        // Submit starts disabled; the watchers below enable it once all three fields meet the
        // rule.
        tvLogin.setClickable(false);

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The code button turns active only for exactly 11 characters with no countdown
                // running; for example, 10 digits or a 12th digit grey it out again.
                if (s.length() == 11 && !isCounting) {
                    tvVerify.setClickable(true);
                    tvVerify.setBackgroundResource(R.drawable.login_bg_3);
                    tvVerify.setTextColor(0xFFCC363C);
                } else {
                    tvVerify.setClickable(false);
                    tvVerify.setBackgroundResource(R.drawable.login_bg_1);
                    tvVerify.setTextColor(0xFFCCCCCC);
                }
                // Same submit rule as the other two watchers: a 6-character trimmed code, an
                // 11-character trimmed phone and a password of at least 6 untrimmed characters.
                // Each watcher repeats the rule so the button follows whichever field changes.
                if (etVerifyCode.getText().toString().trim().length() == 6 && etPhone.getText().toString().trim().length() == 11 && etResetPwd.getText().toString().length() >= 6) {
                    tvLogin.setClickable(true);
                    tvLogin.setBackgroundResource(R.drawable.full_round_red);
                    tvLogin.setTextColor(0xFFFFFFFF);

                } else {
                    tvLogin.setClickable(false);
                    tvLogin.setBackgroundResource(R.drawable.login_bg_2);
                    tvLogin.setTextColor(0xFFFFFFFF);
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
                // Here s is the code field itself, checked untrimmed, while the other two fields
                // are read from their views.
                if (s.length() == 6 && etPhone.getText().toString().trim().length() == 11 && etResetPwd.getText().toString().length() >= 6) {
                    tvLogin.setClickable(true);
                    tvLogin.setBackgroundResource(R.drawable.full_round_red);
                    tvLogin.setTextColor(0xFFFFFFFF);

                } else {
                    tvLogin.setClickable(false);
                    tvLogin.setBackgroundResource(R.drawable.login_bg_2);
                    tvLogin.setTextColor(0xFFFFFFFF);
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
                if (etVerifyCode.getText().toString().trim().length() == 6 && etPhone.getText().toString().trim().length() == 11 && s.length() >= 6) {
                    tvLogin.setClickable(true);
                    tvLogin.setBackgroundResource(R.drawable.full_round_red);
                    tvLogin.setTextColor(0xFFFFFFFF);

                } else {
                    tvLogin.setClickable(false);
                    tvLogin.setBackgroundResource(R.drawable.login_bg_2);
                    tvLogin.setTextColor(0xFFFFFFFF);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @OnClick({R.id.tv_back_login, R.id.tv_verify, R.id.tv_login})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back_login:
                if (resetPwdListerner != null) {
                    resetPwdListerner.backLogin();
                }
                break;
            case R.id.tv_verify:
                phoneNum = etPhone.getText().toString().trim();
                // Rejects empty or malformed numbers before any captcha or network request;
                // phoneNum has already been set to the rejected text.
                if (TextUtils.isEmpty(phoneNum) || !StringUtils.isPhoneNum(phoneNum)) {
                    showToast("手机号码格式不正确");
                    return;
                }
                if ("1".equals(Config.SLIP_PAGE)) {
                    captchaUtil.start();
                } else {
                    //获取验证码
                    mPresenter.getCaptcha(phoneNum, "forget_password", "");
                    tvVerify.setClickable(false);
                }
                break;
            case R.id.tv_login:
                verifyCode = etVerifyCode.getText().toString().trim();
                pwd = etResetPwd.getText().toString().trim();
                // Length checks run only on non-empty values, so an empty code or password passes
                // here and reaches the presenter. The password is trimmed here, but the watcher
                // counts untrimmed text, so "abcde " enables the button and is then rejected as 5
                // characters.
                if (!TextUtils.isEmpty(verifyCode) && verifyCode.length() < 6) {
                    showToast("验证码长度应为6位");
                    return;
                }
                if (!TextUtils.isEmpty(pwd) && pwd.length() < 6) {
                    showToast("密码长度不能小于6位");
                    return;
                }
                //设置密码成功时登录。
                mPresenter.forgotSetPwd(verifyCode, phoneNum,pwd);

                break;
        }
    }

    @Override
    public void setPwdSuccess() {
        showToast("重置密码成功，正在登录..");
        // Logs in with the phone saved at code request and the trimmed password from submit; the
        // outcome arrives in loginSuccess or loginFailed.
        mPresenter.pwdLogin(phoneNum, pwd);
    }

    @Override
    public void setPwdFailed() {
        showToast("设置密码失败");
    }

    @Override
    public void getCaptchaSuccess() {

        // Called once the code was sent: greys the button, sets isCounting and counts down 60
        // seconds in 1-second ticks.
        tvVerify.setBackgroundResource(R.drawable.login_bg_1);
        tvVerify.setTextColor(0xFFCCCCCC);
        isCounting = true;
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                // Shows whole seconds left; for example, 42500 ms remaining displays 42s.
                tvVerify.setText((l / 1000) + "s");
            }

            @Override
            public void onFinish() {
                // Clearing isCounting lets the phone watcher enable the button again, and the
                // button is also re-enabled here directly, even without further typing.
                isCounting = false;
                tvVerify.setClickable(true);
                tvVerify.setBackgroundResource(R.drawable.login_bg_3);
                tvVerify.setTextColor(0xFFCC363C);
                tvVerify.setText("获取验证码");
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        // Cancelling stops ticks from touching views after the fragment is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void getCaptchaFailed(String msg) {
        showToast(msg);
        // Restores the idle code button so the user can retry.
        tvVerify.setClickable(true);
        tvVerify.setBackgroundResource(R.drawable.login_bg_3);
        tvVerify.setTextColor(0xFFCC363C);
        tvVerify.setText("获取验证码");
    }

    @Override
    public void loginSuccess(LoginBean.LoginData data) {
        showToast("登录成功");
        // Continues after a one-second delay on the main thread: posts login_success on the bus,
        // stores id and token in both Config and SPUtils, then finishes the host activity.
        Observable.just("s")
                .delay(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s1 -> {
                    mPresenter.mRxManager.mRxBus.post("login_success","login");
                    Config.CUSTOMER_ID = data.getSh_customer_id();
                    Config.TOKEN = data.getSh_token();
                    SPUtils.getInstance().put("customer_id", data.getSh_customer_id());
                    SPUtils.getInstance().put("customer_token", data.getSh_token());
                    // The fragment may be detached by the time the delay ends, so the activity is
                    // checked first.
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                });

    }

    @Override
    public void loginFailed() {
        showToast("登录失败");
    }

    /**
     * Whether the new password is shown in plain text; read and flipped by the eye-icon listener.
     */
    boolean isPwdShow = false;

    public void setResetPwdListerner(ResetPwdListerner resetPwdListerner) {
        this.resetPwdListerner = resetPwdListerner;
    }

    /**
     * Lets the host switch back to the login screen when the back link is tapped.
     */
    public interface ResetPwdListerner {
        void backLogin();
    }
}
