package com.dralabex.shihanbainian.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * ViewPager for card pages; CardPagerAdapter is the base type of its adapters.
 */
public class TranslateViewPager extends ViewPager {

    public TranslateViewPager(Context context) {
        super(context);
    }

    public TranslateViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract static class CardPagerAdapter extends PagerAdapter {
    }
}
