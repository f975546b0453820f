/*
 * Lets the user choose a password for the phone passed in the launch bundle, then either just
 * closes or logs in with it, depending on the launch extras. The submit button is enabled only
 * once the field holds six characters, and a tap sends the trimmed password to the presenter.
 * showResult decides the next step: with a "from" extra it finishes, and otherwise it calls
 * pwdLogin. loginSuccess stores the credentials, broadcasts login_success, and either returns
 * RESULT at once or first shows a BindGiftDialog when the response carries sales rules.
 */
package com.dralabex.shihanbainian.modules.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.shihanbainian.BaseActivity;
import com.dralabex.shihanbainian.Config;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.login.beans.LoginBean;
import com.dralabex.shihanbainian.modules.login.contract.SettingPwdContract;
import com.dralabex.shihanbainian.modules.login.contract.SettingPwdPresenter;
import com.dralabex.shihanbainian.utils.SPUtils;

/**
 * 设置密码
 */
public class SettingPasswordActivity extends BaseActivity<SettingPwdPresenter> implements SettingPwdContract.View {


    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_lock)
    ImageView ivLock;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.rl_see_pwd)
    RelativeLayout rlSeePwd;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    /**
     * phoneNum comes from the launch bundle key "phone"; pwd is the trimmed value last submitted
     * and is reused for the login.
     */
    String phoneNum, pwd;

    /**
     * Response of the set-password call, kept so loginSuccess can check its sales rules.
     */
    LoginBean.LoginData setPwdData;

    /**
     * Result code handed to the caller after a successful login.
     */
    public static final int RESULT = 107;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_password);
        ButterKnife.bind(this);
        phoneNum = getBundleString("phone");

        tvLogin.setClickable(false);
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts untrimmed characters, so a password padded with spaces may enable the
                // button and still be rejected by the trimmed check on tap.
                if (s.length() >= 6) {
                    tvLogin.setClickable(true);
                    tvLogin.setBackgroundResource(R.drawable.full_round_red);
                    tvLogin.setTextColor(0xFFFFFFFF);
                } else {
                    tvLogin.setClickable(false);
                    tvLogin.setBackgroundResource(R.drawable.all_round_grey);
                    tvLogin.setTextColor(0xFFC1C1C1);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.mRxManager.mRxBus.unregister("login_success");
    }

    @OnClick({R.id.rl_back, R.id.tv_login,R.id.rl_see_pwd})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_see_pwd:
                // The checkbox is flipped by hand so it mirrors the visibility state: checked
                // means plain text.
                if (checkBox.isChecked()) {
                    checkBox.setChecked(false);
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    checkBox.setChecked(true);
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                }
                break;
            case R.id.tv_login:
                pwd = etPassword.getText().toString().trim();
                if (pwd.length() < 6) {
                    showToast("密码长度不能低于6位");
                    return;
                }
                mPresenter.setPwd(pwd);
                break;
        }
    }

    @Override
    public void showResult(LoginBean.LoginData data) {
        setPwdData = data;
        // A non-empty customer id is the success test; an empty one is reported as failure.
        if (!TextUtils.isEmpty(data.getSh_customer_id())) {
            // A "from" extra means no login follows, so the screen just closes.
            if (!TextUtils.isEmpty(getBundleString("from"))) {
                showToast("设置密码成功");
                finish();
            } else {
                showToast("设置密码成功,正在登录...");
                mPresenter.pwdLogin(phoneNum, pwd);

            }
        } else {
            showToast("设置密码失败");
        }
    }

    @Override
    protected void onPause() {
        // Hides the keyboard before the activity leaves the foreground.
        hideSoftInput(etPassword);
        super.onPause();
    }

    @Override
    public void loginSuccess(LoginBean.LoginData data) {

        showToast("登录成功");
        Config.CUSTOMER_ID = data.getSh_customer_id();
        Config.TOKEN = data.getSh_token();
        SPUtils.getInstance().put("customer_id", data.getSh_customer_id());
        SPUtils.getInstance().put("customer_token", data.getSh_token());
        mPresenter.mRxManager.mRxBus.post("login_success", "");

        // Null or empty sales rules at either level mean there is no gift to show, so the result
        // is returned immediately; otherwise the dialog's close listener returns it.
        if (setPwdData.getSh_salesrule() == null || setPwdData.getSh_salesrule().getSh_salesrule() == null || setPwdData.getSh_salesrule().getSh_salesrule().size() == 0) {
            //无优惠时直接返回。
            setResult(RESULT);
            finish();

        } else {
            BindGiftDialog dialog = new BindGiftDialog(mContext);
            dialog.setSaleRule(setPwdData.getSh_salesrule());
            dialog.show();
            dialog.setOnCloseListerner(() -> {
                setResult(RESULT);
                finish();
            });
        }
    }

    @Override
    public void loginFailed() {
        showToast("登录失败");
    }
}
