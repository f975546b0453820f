/*
 * Validates the phone and password form locally, then asks the presenter to log in; the presenter
 * answers through loginSuccess or loginFailed. On success the customer id and token go into the
 * global Config and into SPUtils storage, and a "login_success" event is posted on the Rx bus. The
 * host activity is then finished, with a result code first if the starting intent asked for one.
 * The eye toggle only changes how the password field renders.
 */
package com.dralabex.shihanbainian.modules.login;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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
import com.dralabex.shihanbainian.modules.login.contract.SettingPwdContract;
import com.dralabex.shihanbainian.modules.login.contract.SettingPwdPresenter;
import com.dralabex.shihanbainian.utils.SPUtils;
import com.dralabex.shihanbainian.utils.cookie.StringUtils;

/**
 * 密码登录: phone and password. "Forgot password" is handed to the host through the listener.
 */
public class PwdLoginFragment extends BaseFragment<SettingPwdPresenter> implements SettingPwdContract.View {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.tv_pwd_show)
    TextView tvPwdShow;
    /**
     * Set by the host through the setter; while null the forget link does nothing.
     */
    private PwdLoginListerner pwdLoginListerner;
    /**
     * Flipped on each toggle tap; the text and transformation below follow it.
     */
    private boolean isPwdShow = false;

    @Override
    protected View getRootView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_pwd_login, null);
    }

    @Override
    protected void initOnlyOnce() {
        // The toggle shows icon-font glyphs, so it needs the iconfont typeface for the pwd_show
        // and pwd_hide strings to render.
        tvPwdShow.setTypeface(iconfont);
    }

    @OnClick({R.id.tv_pwd_show, R.id.tv_forget, R.id.tv_login})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pwd_show:
                isPwdShow = !isPwdShow;
                // Text and transformation change together so the glyph matches the field's current
                // state.
                tvPwdShow.setText(isPwdShow ? R.string.pwd_show : R.string.pwd_hide);
                etPwd.setTransformationMethod(isPwdShow
                        ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                break;
            case R.id.tv_forget:
                if (pwdLoginListerner != null) {
                    pwdLoginListerner.forgetPwd();
                }
                break;
            case R.id.tv_login:
                String phoneNum = etPhone.getText().toString().trim();
                String pwd = etPwd.getText().toString().trim();
                // The phone is checked first, so an invalid number is reported even when the
                // password is also empty.
                if (!StringUtils.isPhoneNum(phoneNum)) {
                    showToast("手机号码格式不正确");
                } else if (TextUtils.isEmpty(pwd)) {
                    showToast("密码不能为空");
                } else {
                    // Keyboard is dismissed before the request so the result toast isn't hidden
                    // behind it.
                    hideSoftInput(etPwd);
                    mPresenter.pwdLogin(phoneNum, pwd);
                }
                break;
        }
    }

    @Override
    public void loginSuccess(LoginBean.LoginData data) {
        showToast("登录成功");
        // Writing both Config and SPUtils keeps the in-memory session and the stored one in
        // agreement.
        Config.CUSTOMER_ID = data.getSh_customer_id();
        Config.TOKEN = data.getSh_token();
        SPUtils.getInstance().put("customer_id", data.getSh_customer_id());
        SPUtils.getInstance().put("customer_token", data.getSh_token());
        // Subscribers of "login_success" learn of the login; this screen tags it "login", while
        // SettingPwdFragment posts an empty string.
        mPresenter.mRxManager.mRxBus.post("login_success", "login");
        // The caller may ask for a result code through the "result_code" extra, as with quick login.
        String resultCode = getActivity().getIntent().getStringExtra("result_code");
        if (!TextUtils.isEmpty(resultCode)) {
            // The extra must hold a decimal integer string; e.g. "1" sets result code 1.
            getActivity().setResult(Integer.valueOf(resultCode));
        }
        // Runs whether or not a result code was set.
        getActivity().finish();
    }

    @Override
    public void loginFailed() {
        showToast("登录失败，请检查手机号和密码");
    }

    // Setting a password is not done here.
    @Override
    public void showResult(LoginBean.LoginData data) {
    }

    /**
     * Called by the host to receive forgetPwd.
     */
    public void setPwdLoginListerner(PwdLoginListerner pwdLoginListerner) {
        this.pwdLoginListerner = pwdLoginListerner;
    }

    /**
     * Lets the host switch to its password-recovery screen; forgetPwd is its only callback.
     */
    public interface PwdLoginListerner {
        void forgetPwd();
    }
}
