/*
 * Lets the user bind a phone number. An 11-character phone enables the code button, and a
 * 6-character code enables the login button. The presenter's replies arrive in the getCaptcha and
 * bind callbacks. When union_id came in the bundle, the bind goes through authBind with auth_type;
 * otherwise it goes through bindMobile. A successful code request starts a 60-second countdown and
 * locks the phone field. A successful bind finishes with result 101, after BindGiftDialog closes
 * if authBind returned sales rules.
 */
package com.dralabex.shihanbainian.modules.login;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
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
import com.dralabex.shihanbainian.utils.SPUtils;
import com.dralabex.shihanbainian.utils.cookie.StringUtils;

/**
 * Description:
 * *   绑定手机号页面
 * *
 */
public class BindPhoneActivity extends BaseActivity<BindPhonePresenter> implements BindPhoneContract.View {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.tv_verify)
    TextView tvVerify;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    private String auth_type;
    private String union_id;

    CaptchaUtil captchaUtil;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);
        // Both values come from the launching bundle. An empty union_id later selects bindMobile
        // instead of authBind.
        auth_type = getBundleString("auth_type");
        union_id = getBundleString("union_id");

        // Both buttons start disabled; the text watchers below are what turn them on.
        tvVerify.setClickable(false);
        tvLogin.setClickable(false);


        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only the length is checked here, so any 11 characters enable the button; the
                // phone check itself runs on click.
                if (charSequence.length() == 11) {
                    tvVerify.setClickable(true);
                    tvVerify.setBackgroundResource(R.drawable.login_bg_3);
                    tvVerify.setTextColor(0xffcc363c);
                } else {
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
                // Enabled at exactly 6 characters, so a longer code disables the button again.
                // onClick still rejects codes shorter than 6 separately.
                if (charSequence.length() == 6) {
                    tvLogin.setClickable(true);
                    tvLogin.setBackgroundResource(R.drawable.full_round_red);
                    tvLogin.setTextColor(Color.WHITE);
                } else {
                    tvLogin.setClickable(false);
                    tvLogin.setBackgroundResource(R.drawable.login_bg_2);
                    tvLogin.setTextColor(Color.WHITE);

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        captchaUtil = new CaptchaUtil(mContext);
        captchaUtil.setCaptchaListerner(new CaptchaUtil.CaptchaListerner() {
            @Override
            public void onSuccess(String result) {
                // phoneNum was stored by the tv_verify click that started the captcha, and the
                // captcha result goes in as the third argument. Disabling the button stops repeat
                // requests until the presenter answers.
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
                // phoneNum is a field so the captcha callback can reuse the number read at click
                // time.
                phoneNum = etPhone.getText().toString().trim();
                if (StringUtils.isPhoneNum(phoneNum)) {
                    // When Config.SLIP_PAGE equals "1", the captcha runs first and the request is
                    // sent from onSuccess. Otherwise the code is requested at once with an empty
                    // third argument.
                    if ("1".equals(Config.SLIP_PAGE)) {
                        captchaUtil.start();
                    } else {
                        mPresenter.getCaptcha(phoneNum, "slogin", "");
                        tvVerify.setClickable(false);
                    }
                } else {
                    showToast("请输入正确的手机号");
                }
                break;
            case R.id.tv_login:
                phoneNum = etPhone.getText().toString().trim();
                verifyCode = etVerifyCode.getText().toString().trim();
                if (StringUtils.isPhoneNum(phoneNum)) {
                    if (TextUtils.isEmpty(verifyCode)) {
                        showToast("验证码不能为空");
                    } else {
                        // Codes of 7 or more characters pass this check; only the watcher's
                        // exact-6 rule limits them.
                        if (verifyCode.length() < 6) {
                            showToast("验证码长度不足6位");
                        } else {
                            // Chooses the bind path: no union_id means a plain mobile bind,
                            // otherwise that union_id is bound with auth_type.
                            if (TextUtils.isEmpty(union_id)) {
                                mPresenter.bindMobile(verifyCode, phoneNum);
                            } else {
                                mPresenter.authBind(auth_type, verifyCode, phoneNum, union_id);
                            }
                        }
                    }
                } else {
                    showToast("请输入正确的手机号");
                }
                break;

        }
    }

    String phoneNum;
    String verifyCode;
    AuthBindBean.DataBean data;
    CountDownTimer timer;

    @Override
    protected void onPause() {
        // Hides the keyboard for the phone field before the activity leaves the foreground.
        hideSoftInput(etPhone);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Cancels a running countdown so onTick and onFinish do not touch views after destruction.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    public static final int REQUEST_CODE = 100;
    /**
     * Equals the literal 101 passed to setResult on every successful bind.
     */
    public static final int BIND_SUCCESS = 101;

    @Override
    public void getCaptchaSuccess() {
        tvVerify.setBackgroundResource(R.drawable.login_bg_1);
        tvVerify.setTextColor(Color.LTGRAY);
        // Counts down 60000 ms in 1000 ms steps. Integer division drops the remainder, so 45300 ms
        // left shows "45s".
        timer = new CountDownTimer(1 * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvVerify.setText(millisUntilFinished / 1000 + "s");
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
        timer.start();

        // The phone field is locked during the countdown so the number cannot change. onFinish
        // restores focus and re-enables tv_verify.
        etPhone.setFocusable(false);
        etPhone.setFocusableInTouchMode(false);
    }

    @Override
    public void getCaptchaFailed() {
        showToast("获取验证码失败，请重试");
        // Restores the button so the user can ask again, since tvVerify was disabled when the
        // request was sent.
        tvVerify.setClickable(true);
        tvVerify.setBackgroundResource(R.drawable.login_bg_3);
        tvVerify.setTextColor(0xffcc363c);
        tvVerify.setText("获取验证码");
    }

    @Override
    public void authBindSuccess(AuthBindBean.DataBean dataBean) {
        showToast("绑定成功");
        // The customer id and token go both to Config for this run and to SPUtils under
        // "customer_id" and "customer_token".
        Config.CUSTOMER_ID = dataBean.getSh_customer_id();
        Config.TOKEN = dataBean.getSh_token();
        SPUtils sp = SPUtils.getInstance();
        sp.put("customer_id", dataBean.getSh_customer_id());
        sp.put("customer_token", dataBean.getSh_token());

        // Posts "login_success" on the presenter's bus before deciding whether to show the gift
        // dialog.
        mPresenter.mRxManager.mRxBus.post("login_success", "");
        // Finishes at once when there are no rules to show, whether the wrapper is null, the list
        // is null or the list is empty.
        if (dataBean.getSh_salesrule() == null || dataBean.getSh_salesrule().getSh_salesrule() == null
                || dataBean.getSh_salesrule().getSh_salesrule().size() == 0) {
            setResult(101);
            finish();
        } else {
            BindGiftDialog dialog = new BindGiftDialog(mContext);
            dialog.setSaleRule(dataBean.getSh_salesrule());
            dialog.show();
            // The activity finishes only when the dialog is dismissed through either of its
            // buttons, since dismiss() runs this listener.
            dialog.setOnCloseListerner(() -> {
                setResult(101);
                finish();
            });
        }
    }

    @Override
    public void authBindFailded() {
        showToast("绑定失败");
    }

    @Override
    public void bindSuccess() {
        showToast("绑定成功");
        // A bindMobile success finishes without a gift dialog, unlike authBindSuccess.
        setResult(101);
        finish();
    }

    @Override
    public void bindFailded() {
        showToast("绑定失败");
    }

}
