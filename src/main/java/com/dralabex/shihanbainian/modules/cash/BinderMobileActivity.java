/*
 * Drives a phone-plus-SMS-code form through BindPhonePresenter and reacts to its callbacks.
 * Tapping the code button checks the number first. It then either runs the slider captcha (when
 * Config.SLIP_PAGE is "1") or requests the code directly, and the button stays unclickable while a
 * request or countdown runs. getCaptchaSuccess starts a 60-second countdown that makes the button
 * clickable again; getCaptchaFailed does so at once. The bind button checks the number and a code
 * of at least six characters before calling bindMobile.
 */
package com.dralabex.shihanbainian.modules.cash;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.shihanbainian.BaseActivity;
import com.dralabex.shihanbainian.Config;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.login.beans.AuthBindBean;
import com.dralabex.shihanbainian.modules.login.contract.BindPhoneContract;
import com.dralabex.shihanbainian.modules.login.contract.BindPhonePresenter;
import com.dralabex.shihanbainian.utils.CaptchaUtil;
import com.dralabex.shihanbainian.utils.cookie.StringUtils;

/**
 * Binds a mobile number to the logged-in account with an SMS code, so the balance can be
 * withdrawn. Returns RESULT_OK when bound.
 */
public class BinderMobileActivity extends BaseActivity<BindPhonePresenter> implements BindPhoneContract.View {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.tv_verify)
    TextView tvVerify;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    private String phoneNum;
    /**
     * Runs the slider check; its success result is passed as the third argument of getCaptcha.
     */
    private CaptchaUtil captchaUtil;
    /**
     * The one running countdown, kept so that a new code request and onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);
        tvLogin.setText("绑定");
        captchaUtil = new CaptchaUtil(mContext);
        captchaUtil.setCaptchaListerner(new CaptchaUtil.CaptchaListerner() {
            @Override
            public void onSuccess(String result) {
                // phoneNum was set by the tap that started the captcha, so it still holds the
                // number that passed the check.
                mPresenter.getCaptcha(phoneNum, "slogin", result);
                tvVerify.setClickable(false);
            }

            @Override
            public void onFailed() {
            }
        });
    }

    @OnClick({R.id.rl_back, R.id.tv_verify, R.id.tv_login})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_verify:
                phoneNum = etPhone.getText().toString().trim();
                if (!StringUtils.isPhoneNum(phoneNum)) {
                    showToast("请输入正确的手机号");
                } else if ("1".equals(Config.SLIP_PAGE)) {
                    captchaUtil.start();
                } else {
                    mPresenter.getCaptcha(phoneNum, "slogin", "");
                    tvVerify.setClickable(false);
                }
                break;
            case R.id.tv_login:
                phoneNum = etPhone.getText().toString().trim();
                String verifyCode = etVerifyCode.getText().toString().trim();
                if (!StringUtils.isPhoneNum(phoneNum)) {
                    showToast("请输入正确的手机号");
                } else if (TextUtils.isEmpty(verifyCode) || verifyCode.length() < 6) {
                    showToast("验证码长度不足6位");
                } else {
                    mPresenter.bindMobile(verifyCode, phoneNum);
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        // Hides the keyboard opened from the phone field before the activity is paused.
        hideSoftInput(etPhone);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so that its callbacks do not touch the views of a destroyed
        // activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void getCaptchaSuccess() {
        // A previous countdown is cancelled so that two timers never write the button text at
        // once.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left; for example, 59400 ms shows "59s".
                tvVerify.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                tvVerify.setClickable(true);
                tvVerify.setText("获取验证码");
            }
        }.start();
    }

    @Override
    public void getCaptchaFailed() {
        showToast("获取验证码失败，请重试");
        tvVerify.setClickable(true);
        tvVerify.setText("获取验证码");
    }

    @Override
    public void bindSuccess() {
        showToast("绑定成功");
        // RESULT_OK lets CashAccountActivity, which started this page with request code 88, reload
        // its income page.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void bindFailded() {
        showToast("绑定失败");
    }

    // Third-party binding is not used here.
    @Override
    public void authBindSuccess(AuthBindBean.DataBean dataBean) {
    }

    @Override
    public void authBindFailded() {
    }
}
