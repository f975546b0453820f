/*
 * Shows the account screen from the activity_count_account layout and binds its back and
 * modify-password rows with ButterKnife.
 */
package com.dralabex.shihanbainian.modules.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.shihanbainian.BaseActivity;
import com.dralabex.shihanbainian.R;

public class CountSafeActivity extends BaseActivity {


    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_modify_pwd)
    RelativeLayout rlModifyPwd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_count_account);
        // bind must follow setContentView, because it looks up the bound views in the layout just
        // set; called earlier, those views would not be found.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_back, R.id.rl_modify_pwd})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                break;
            case R.id.rl_modify_pwd:
                break;
        }
    }
}
