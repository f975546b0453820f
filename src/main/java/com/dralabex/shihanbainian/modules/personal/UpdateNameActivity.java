/*
 * Lets the user edit the nickname, starting from Config.CUSTOMER's current one with the cursor at
 * its end. Save trims the text and rejects an empty result with a toast. Otherwise it returns the
 * name to the caller and closes, while back closes without setting a result.
 */
package com.dralabex.shihanbainian.modules.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.shihanbainian.BaseActivity;
import com.dralabex.shihanbainian.Config;
import com.dralabex.shihanbainian.R;

/**
 * Edits the nickname. The new name goes back under "nickname" with result code RESULT (1111); the
 * caller saves it.
 */
public class UpdateNameActivity extends BaseActivity {

    /**
     * A caller that started this screen for a result sees this code only after a save; back leaves
     * Android's default RESULT_CANCELED.
     */
    public static final int RESULT = 1111;
    @BindView(R.id.et_name)
    EditText etName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_name);
        ButterKnife.bind(this);
        if (Config.CUSTOMER != null && Config.CUSTOMER.getSh_nick_name() != null) {
            etName.setText(Config.CUSTOMER.getSh_nick_name());
            // Puts the cursor after the last character so typing continues the existing name.
            etName.setSelection(etName.getText().length());
        }
    }

    @Override
    protected void onPause() {
        hideSoftInput(etName);
        super.onPause();
    }

    @OnClick({R.id.rl_back, R.id.tv_save})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_save:
                String name = etName.getText().toString().trim();
                // Input of only spaces is empty after trimming and is refused; the screen stays
                // open.
                if (TextUtils.isEmpty(name)) {
                    showToast("昵称不能为空");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("nickname", name);
                setResult(RESULT, intent);
                finish();
                break;
        }
    }
}
