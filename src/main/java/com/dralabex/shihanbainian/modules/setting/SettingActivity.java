/*
 * Runs the settings screen: it shows the app version, opens the profile, account-safety, help and
 * about pages, and logs the user out. The help and about URLs come in through the launching
 * intent. Logout goes through SettingPresenter; on success, logoutSuccess clears the session,
 * posts an event and closes the screen.
 */
package com.dralabex.shihanbainian.modules.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.shihanbainian.BaseActivity;
import com.dralabex.shihanbainian.Config;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.personal.AccountSafeActivity;
import com.dralabex.shihanbainian.modules.personal.UserInfoActivity;
import com.dralabex.shihanbainian.modules.setting.contract.SettingContract;
import com.dralabex.shihanbainian.modules.setting.contract.SettingPresenter;
import com.dralabex.shihanbainian.modules.topics.QualifyDetailActivity;
import com.dralabex.shihanbainian.utils.SPUtils;

public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingContract.View {


    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_user_info)
    RelativeLayout rlUserInfo;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.rl_safe)
    RelativeLayout rlSafe;
    @BindView(R.id.rl_clear)
    RelativeLayout rlClear;
    @BindView(R.id.rl_help)
    RelativeLayout rlHelp;
    @BindView(R.id.rl_about_us)
    RelativeLayout rlAboutUs;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.ll_logout)
    LinearLayout llLogout;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    private String about_url;
    private String help;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        // This only ever shows the row; hiding it is left to the layout and to logoutSuccess.
        if (isLogin()) {
            llLogout.setVisibility(View.VISIBLE);
        }
        // Either extra may be absent, which leaves the field null, and that null is then passed on
        // as the url of the help or about page.
        about_url = getIntent().getStringExtra("about_url");
        help = getIntent().getStringExtra("help");
        // getAppInfo returns an empty string on failure, so the label then reads just V.
        tvVersion.setText("V" + getAppInfo());
    }

    @OnClick({R.id.rl_user_info, R.id.rl_help, R.id.rl_about_us, R.id.rl_back, R.id.rl_safe, R.id.tv_logout})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_user_info:
                startActivitry(UserInfoActivity.class, null);
                break;
            case R.id.rl_safe:
                startActivitry(AccountSafeActivity.class, null);
                break;
            case R.id.rl_help:
                startActivitry(QualifyDetailActivity.class, new String[][]{{"url", help}});
                break;
            case R.id.rl_about_us:
                startActivitry(QualifyDetailActivity.class, new String[][]{{"url", about_url}});
                break;
            case R.id.tv_logout:
                // The screen stays open here; it closes only in logoutSuccess, once the presenter
                // reports success.
                mPresenter.logout(Config.CUSTOMER_ID);
                break;
        }
    }

    private String getAppInfo() {
        try {
            String pkName = mContext.getPackageName();
            String versionName = mContext.getPackageManager().getPackageInfo(
                    pkName, 0).versionName;
            int versionCode = mContext.getPackageManager()
                    .getPackageInfo(pkName, 0).versionCode;
            // Only the version name is returned, so for example 1.2.0 shows as V1.2.0 in the
            // label.
            return versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void logoutSuccess() {
        // Removes the saved customer record as well as the in-memory Config session values, so
        // both stored and current state read as logged out.
        SPUtils.getInstance().remove("customer_sp");
        Config.CUSTOMER = null;
        Config.TOKEN = "";
        Config.CUSTOMER_ID = "";
        llLogout.setVisibility(View.GONE);
        // Posts logout_success on the shared bus so any subscriber to that event can react.
        mPresenter.mRxManager.mRxBus.post("logout_success");
        finish();
    }
}
