package com.dralabex.shihanbainian.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;
import android.widget.Toast;

import com.dralabex.shihanbainian.apihttputils.ApiRequestData;
import com.dralabex.shihanbainian.modules.login.LoginActivity;

import java.io.Serializable;

/**
 * Base of the legacy screens: the request helper, the "action" strings a screen is started with,
 * one reused toast and the log-in check.
 */
public class BaseActivity extends AppCompatActivity {

    private Toast toast = null;
    private ApiRequestData apiRequestData;

    public Activity getActivity() {
        return this;
    }

    public ApiRequestData getApiData() {
        // Rebound to this screen each time, as the helper is shared
        if (apiRequestData == null || apiRequestData.context != this) {
            apiRequestData = ApiRequestData.getInstance(this);
        }
        return apiRequestData;
    }

    /**
     * The strings setIntents stored under "action"; empty when there are none.
     */
    public String[] getArrayAction() {
        String[] action = getIntent().getStringArrayExtra("action");
        return action == null ? new String[0] : action;
    }

    /**
     * The object a caller put under "object".
     */
    public Serializable getObjectClass() {
        return getIntent().getSerializableExtra("object");
    }

    public Intent setIntents(Class<?> activity, String... action) {
        Intent intent = new Intent(this, activity);
        intent.putExtra("action", action);
        startActivity(intent);
        return intent;
    }

    public boolean isLogin(boolean bol) {
        if (getApiData().getMember() == null || getApiData().getMember().memberid == null) {
            if (bol) {
                setIntents(LoginActivity.class);
            }
            return false;
        }
        return true;
    }

    public String getText(TextView textView) {
        return textView.getText().toString().trim();
    }

    public void setToastShow(String txt) {
        if (toast == null) {
            toast = Toast.makeText(getApplicationContext(), txt, Toast.LENGTH_SHORT);
        } else {
            toast.setText(txt);
        }
        toast.show();
    }
}
