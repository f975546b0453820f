package com.dralabex.shihanbainian.activity.shop;

import com.dralabex.shihanbainian.activity.BaseActivity;

/**
 * A shop's notices. Its callers only start it.
 */
public class ShopNoticeActivity extends BaseActivity {
}
