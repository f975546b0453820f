/*
 * Horizontal tab strip tied to a ViewPager. setViewPager builds one single-line TextView per page
 * title, a tap on a tab sets the pager's page, and the page listener calls selectTab to restyle
 * the tabs and centre the chosen one. The selected index is shared: updateTabs colours that tab,
 * and onDraw draws the indicator under it above the full-width underline.
 */
package com.dralabex.shihanbainian.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Scrollable row of tabs, one per page title of a ViewPager, with a line under the selected tab
 * and a thin underline across the whole row. Tapping a tab selects its page.
 */
public class TabPageIndicator extends HorizontalScrollView {

    public enum IndicatorMode {
        /** Tabs keep their own width (no weight), each with the same horizontal padding. */
        MODE_NOWEIGHT_EXPAND_SAME
    }

    private final LinearLayout tabsContainer;
    private final Paint paint = new Paint();
    /**
     * Kept in a field so that setViewPager can detach this exact listener from a previous pager.
     */
    private final ViewPager.SimpleOnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    };
    private ViewPager pager;
    /**
     * Index of the highlighted tab; onDraw draws no indicator when no tab has this index.
     */
    private int selected;
    private int indicatorColor = 0xFFCC363C;
    private int underlineColor = 0x1A000000;
    private int textColor = 0xFF666666;
    private int textColorSelected = 0xFFCC363C;
    private float textSize;
    private final int tabPadding;
    private final int indicatorHeight;

    public TabPageIndicator(Context context) {
        this(context, null);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Fill viewport makes the tab container at least as wide as this view, so the underline
        // spans the full width even when the tabs are narrower.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default, and the underline and indicator are drawn there.
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        // These are truncated to whole pixels: at density 3 they are 36 and 6 px.
        tabPadding = (int) (12 * density);
        indicatorHeight = (int) (2 * density);
        textSize = 14 * getResources().getDisplayMetrics().scaledDensity;
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Builds one tab per page title of the pager's adapter and follows its page changes. Can be
     * called again after the adapter's data changed.
     */
    public void setViewPager(ViewPager viewPager) {
        if (pager != null) pager.removeOnPageChangeListener(pageListener);
        pager = viewPager;
        pager.addOnPageChangeListener(pageListener);
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            tab.setOnClickListener(v -> pager.setCurrentItem(position));
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // The current item is read instead of resetting to 0, so a pager already on page 2 shows
        // tab 2 highlighted.
        selected = pager.getCurrentItem();
        updateTabs();
    }

    public void setIndicatorMode(IndicatorMode mode) {
        // MODE_NOWEIGHT_EXPAND_SAME is the only layout
        requestLayout();
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
    }

    public void setUnderlineColor(int color) {
        underlineColor = color;
        invalidate();
    }

    public void setTextColor(int color) {
        textColor = color;
        updateTabs();
    }

    public void setTextColorSelected(int color) {
        textColorSelected = color;
        updateTabs();
    }

    /** Size in pixels. */
    public void setTextSize(int px) {
        textSize = px;
        updateTabs();
    }

    private void selectTab(int position) {
        selected = position;
        updateTabs();
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            // Centres the tab: a 100 px tab at left 500 in a 360 px view scrolls to 500 - 130 =
            // 370.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    private void updateTabs() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tab.setTextColor(i == selected ? textColorSelected : textColor);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        paint.setColor(underlineColor);
        // This draws in content coordinates, so the underline and the indicator scroll with the
        // tabs.
        canvas.drawRect(0, height - 1, tabsContainer.getWidth(), height, paint);
        View tab = tabsContainer.getChildAt(selected);
        if (tab != null) {
            paint.setColor(indicatorColor);
            // The tab padding insets the bar to the text area: a tab from 0 to 120 with 36 px
            // padding gets a bar from 36 to 84.
            canvas.drawRect(tab.getLeft() + tabPadding, height - indicatorHeight,
                    tab.getRight() - tabPadding, height, paint);
        }
    }
}
