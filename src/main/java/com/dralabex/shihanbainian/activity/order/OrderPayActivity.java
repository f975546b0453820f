package com.dralabex.shihanbainian.activity.order;

import com.dralabex.shihanbainian.activity.BaseActivity;

/**
 * Pay screen of the orders the confirm screen creates (order numbers in "action"). Its callers only start it.
 */
public class OrderPayActivity extends BaseActivity {
}
