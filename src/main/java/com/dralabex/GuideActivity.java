package com.dralabex;

/**
 * The guide for API 22 and below; it shows the same pages as NewGuideActivity.
 */
public class GuideActivity extends NewGuideActivity {
}
