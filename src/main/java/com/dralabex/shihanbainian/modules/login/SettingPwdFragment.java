/*
 * Takes a new password of at least six characters and sends it through the presenter. When
 * showResult reports a customer id, it logs in with the number given to setPhoneNum and the same
 * password. The two steps share state: pwd is saved on submit, phoneNum must be set before the
 * login step, and setPwdData is kept from showResult for loginSuccess to read. After login the
 * session is stored as in the password login, and the activity finishes at once or when the gift
 * dialog closes.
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

/**
 * 设置密码 after a quick login with a number that has no account yet: the password is set for the
 * number of that login (slogin_set_password reads it from the session), then the user is logged
 * in with it. New-user gifts are shown before the screen closes.
 */
public class SettingPwdFragment extends BaseFragment<SettingPwdPresenter> implements SettingPwdContract.View {

    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_pwd_show)
    TextView tvPwdShow;
    /**
     * phoneNum comes only from setPhoneNum; pwd is the trimmed value from the last submit and is
     * reused for the follow-up login.
     */
    private String phoneNum, pwd;
    /**
     * Flipped on each toggle tap; the text and transformation below follow it.
     */
    private boolean isPwdShow = false;
    /**
     * Kept from showResult; its sales rules decide whether the gift dialog shows after login.
     */
    private LoginBean.LoginData setPwdData;

    @Override
    protected View getRootView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_setting_pwd, null);
    }

    @Override
    protected void initOnlyOnce() {
        // Icon-font glyphs on the toggle need this typeface to render.
        tvPwdShow.setTypeface(iconfont);
    }

    /**
     * Must be called by the host before submit, since showResult logs in with this number.
     */
    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    @OnClick({R.id.tv_pwd_show, R.id.tv_login})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pwd_show:
                isPwdShow = !isPwdShow;
                tvPwdShow.setText(isPwdShow ? R.string.pwd_show : R.string.pwd_hide);
                etPassword.setTransformationMethod(isPwdShow
                        ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                break;
            case R.id.tv_login:
                // Trimmed before measuring, so surrounding spaces don't count; e.g. " 12345 " has
                // length 5 and is rejected.
                pwd = etPassword.getText().toString().trim();
                if (pwd.length() < 6) {
                    showToast("密码长度不能低于6位");
                    return;
                }
                // Keyboard is dismissed before the request is sent.
                hideSoftInput(etPassword);
                mPresenter.setPwd(pwd);
                break;
        }
    }

    @Override
    public void showResult(LoginBean.LoginData data) {
        // Stored before the check; loginSuccess, reached through the pwdLogin started below, reads
        // its sales rules.
        setPwdData = data;
        // An empty customer id means the password was not set.
        if (!TextUtils.isEmpty(data.getSh_customer_id())) {
            showToast("设置密码成功,正在登录...");
            mPresenter.pwdLogin(phoneNum, pwd);
        } else {
            showToast("设置密码失败");
        }
    }

    @Override
    public void loginSuccess(LoginBean.LoginData data) {
        showToast("登录成功");
        Config.CUSTOMER_ID = data.getSh_customer_id();
        Config.TOKEN = data.getSh_token();
        SPUtils.getInstance().put("customer_id", data.getSh_customer_id());
        SPUtils.getInstance().put("customer_token", data.getSh_token());
        // Posts the same event as the password login, with an empty tag.
        mPresenter.mRxManager.mRxBus.post("login_success", "");
        // No rule list, whether null at either level or empty, closes the screen at once;
        // otherwise finishing waits for the gift dialog to close.
        if (setPwdData.getSh_salesrule() == null || setPwdData.getSh_salesrule().getSh_salesrule() == null
                || setPwdData.getSh_salesrule().getSh_salesrule().size() == 0) {
            getActivity().finish();
        } else {
            BindGiftDialog dialog = new BindGiftDialog(mContext);
            dialog.setSaleRule(setPwdData.getSh_salesrule());
            dialog.show();
            dialog.setOnCloseListerner(() -> getActivity().finish());
        }
    }

    @Override
    public void loginFailed() {
        showToast("登录失败");
    }
}
