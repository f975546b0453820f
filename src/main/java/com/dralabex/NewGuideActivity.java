/*
 * Shows a three-image pager; the start view appears only while the last image is selected, and
 * tapping it opens the main screen and closes the guide. Each image view is built when the pager
 * asks for its page and removed when the pager drops it.
 */
package com.dralabex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dralabex.shihanbainian.MainActivity;
import com.dralabex.shihanbainian.R;

/**
 * The guide pages shown the first time a version runs (the splash screen decides). The start
 * button on the last page opens the main screen.
 */
public class NewGuideActivity extends Activity {

    /**
     * Image of each page in order; its length sets the page count and the index of the last page.
     */
    private final int[] pages = {R.mipmap.yindao1, R.mipmap.yindao2, R.mipmap.yindao3};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ViewPager viewPager = findViewById(R.id.viewPager);
        final View tvStart = findViewById(R.id.tv_start);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so a view matches
                // only its own key.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setImageResource(pages[position]);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With three pages only position 2 shows the start view; positions 0 and 1 hide
                // it.
                tvStart.setVisibility(position == pages.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
        tvStart.setOnClickListener(v -> {
            startActivity(new Intent(this, MainActivity.class));
            // Finishing keeps the guide out of the back stack, so Back on the main screen does not
            // return here.
            finish();
        });
    }
}
