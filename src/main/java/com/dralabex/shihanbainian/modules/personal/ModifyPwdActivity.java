/*
 * Runs the password-change form, which starts with the logged-in customer's mobile number in the
 * phone field. Asking for a code checks the number. When Config.SLIP_PAGE is "1", a CaptchaUtil
 * check must pass first, and its result code goes along with the request. A successful code
 * request starts a 60-second countdown on the request button; a failed one re-enables the button
 * at once. Submitting checks the number, code and password and then calls forgotSetPwd, whose
 * outcome comes back through setPwdSuccess or setPwdFailed on the presenter from the login module.
 */
package com.dralabex.shihanbainian.modules.personal;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.dralabex.shihanbainian.utils.cookie.StringUtils;

/**
 * Changes the login password of the logged-in account with an SMS code sent to its mobile
 * (forgot_set_password). The session stays as it is, so the screen just closes on success.
 */
public class ModifyPwdActivity extends BaseActivity<BringPwdBackPresenter> implements BringPwdBackContract.View {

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
    @BindView(R.id.tv_login)
    TextView tvLogin;
    /**
     * Holds the number read from the field at the last verify or submit tap. The captcha callback
     * sends this stored value, so an edit made after tapping but before the captcha passes is not
     * picked up.
     */
    private String phoneNum;
    private CaptchaUtil captchaUtil;
    /**
     * Countdown from the last successful code request, kept so onDestroy can stop it.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bring_pwd_back);
        ButterKnife.bind(this);
        // The forgot-password layout is reused, so the submit button's label is changed to a
        // confirm-change text.
        tvLogin.setText("确认修改");
        if (Config.CUSTOMER != null && !TextUtils.isEmpty(Config.CUSTOMER.getSh_mobile())) {
            etPhone.setText(Config.CUSTOMER.getSh_mobile());
        }
        captchaUtil = new CaptchaUtil(mContext);
        captchaUtil.setCaptchaListerner(new CaptchaUtil.CaptchaListerner() {
            @Override
            public void onSuccess(String code) {
                // The code request goes out with the captcha's code. The button is disabled only
                // now, so a failed or abandoned captcha leaves it usable for another try.
                mPresenter.getCaptcha(phoneNum, "forget_password", code);
                tvVerify.setClickable(false);
            }

            @Override
            public void onFailed() {
            }
        });
    }

    @Override
    protected void onPause() {
        // Closes the soft keyboard before the screen goes to the background.
        hideSoftInput(etPhone);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so no tick writes to tvVerify after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.rl_back, R.id.tv_verify, R.id.rl_show_pwd, R.id.tv_login})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_verify:
                phoneNum = etPhone.getText().toString().trim();
                if (!StringUtils.isPhoneNum(phoneNum)) {
                    showToast("手机号码格式不正确");
                } else if ("1".equals(Config.SLIP_PAGE)) {
                    // With slide verification on, the code request waits for the captcha's
                    // onSuccess.
                    captchaUtil.start();
                } else {
                    // Without slide verification, the request goes out at once with an empty
                    // captcha code.
                    mPresenter.getCaptcha(phoneNum, "forget_password", "");
                    // The button stays disabled until the countdown from getCaptchaSuccess
                    // finishes or getCaptchaFailed re-enables it, which blocks repeat sends.
                    tvVerify.setClickable(false);
                }
                break;
            case R.id.rl_show_pwd:
                // Each tap flips the check box and then applies the matching transformation:
                // checked shows the password as plain text, unchecked masks it.
                checkBox.setChecked(!checkBox.isChecked());
                etResetPwd.setTransformationMethod(checkBox.isChecked()
                        ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                break;
            case R.id.tv_login:
                phoneNum = etPhone.getText().toString().trim();
                // Only a minimum length is checked below, so any code of 6 or more characters
                // passes: "12345" is rejected, while "1234567" goes through.
                String verifyCode = etVerifyCode.getText().toString().trim();
                // The password is trimmed like the other fields, so spaces at either end are not
                // part of the new password and do not count toward the 6-character minimum.
                String pwd = etResetPwd.getText().toString().trim();
                if (!StringUtils.isPhoneNum(phoneNum)) {
                    showToast("手机号码格式不正确");
                } else if (verifyCode.length() < 6) {
                    showToast("验证码长度应为6位");
                } else if (pwd.length() < 6) {
                    showToast("密码长度不能小于6位");
                } else {
                    // Arguments go in the order code, number, password.
                    mPresenter.forgotSetPwd(verifyCode, phoneNum, pwd);
                }
                break;
        }
    }

    @Override
    public void setPwdSuccess() {
        showToast("修改密码成功");
        finish();
    }

    @Override
    public void setPwdFailed() {
        showToast("修改密码失败");
    }

    @Override
    public void getCaptchaSuccess() {
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left by integer division; for example, 45,300 ms gives
                // "45s".
                tvVerify.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // Restores the button after the 60,000 ms run, which ticks every 1,000 ms.
                tvVerify.setClickable(true);
                tvVerify.setText("获取验证码");
            }
        }.start();
    }

    @Override
    public void getCaptchaFailed(String msg) {
        showToast(msg);
        // Re-enables the button at once and resets its label, so the user can ask again without
        // waiting.
        tvVerify.setClickable(true);
        tvVerify.setText("获取验证码");
    }

    // No login follows a change here.
    @Override
    public void loginSuccess(LoginBean.LoginData loginData) {
    }

    @Override
    public void loginFailed() {
    }
}
