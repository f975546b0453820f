package com.dralabex.shihanbainian.activity.personal;

import com.dralabex.shihanbainian.activity.BaseActivity;

/**
 * The member's messages. Its callers only start it.
 */
public class InnerMailActivity extends BaseActivity {
}
