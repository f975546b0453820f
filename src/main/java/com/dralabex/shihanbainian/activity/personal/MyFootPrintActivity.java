package com.dralabex.shihanbainian.activity.personal;

import com.dralabex.shihanbainian.activity.BaseActivity;

/**
 * The goods the member looked at. Its callers only start it.
 */
public class MyFootPrintActivity extends BaseActivity {
}
