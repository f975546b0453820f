package com.dralabex.shihanbainian.activity.personal;

import com.dralabex.shihanbainian.activity.BaseActivity;

/**
 * The member's reviews. Its callers only start it.
 */
public class MyEvaluationActivity extends BaseActivity {
}
