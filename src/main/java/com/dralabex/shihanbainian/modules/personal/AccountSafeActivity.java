/*
 * Screen with two rows. Back closes the screen, and the password row opens ModifyPwdActivity.
 * ButterKnife binds the clicks once the layout is set.
 */
package com.dralabex.shihanbainian.modules.personal;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.shihanbainian.BaseActivity;
import com.dralabex.shihanbainian.R;

/**
 * Account safety: leads to changing the login password.
 */
public class AccountSafeActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_count_account);
        // Must follow setContentView, because ButterKnife looks up the bound views in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_back, R.id.rl_modify_pwd})
    void onClick(View v) {
        // Any other id falls through the switch and does nothing.
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_modify_pwd:
                startActivitry(ModifyPwdActivity.class, null);
                break;
        }
    }
}
