package com.dralabex.shihanbainian.activity.login_register;

import com.dralabex.shihanbainian.activity.BaseActivity;

/**
 * Shown after the bound phone number changed. Its callers only start it.
 */
public class ChangeCellphoneSeccessActivity extends BaseActivity {
}
