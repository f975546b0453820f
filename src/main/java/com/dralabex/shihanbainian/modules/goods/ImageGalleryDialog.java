/*
 * Shows a list of image URLs in a full-screen ViewPager with an index label. onCreate builds the
 * pager, whose pages are ImageViews created per position and removed when destroyed, and adds a
 * page listener that keeps the label in step. currentPage links setCurrentPage and onCreate: a
 * value set before the dialog is built is applied when onCreate runs, and a value set afterwards
 * moves the pager at once without animation.
 */
package com.dralabex.shihanbainian.modules.goods;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pager over a list of image URLs with an "n/total" index. Tapping an image closes it.
 */
public class ImageGalleryDialog extends Dialog {
    private List<String> images;
    private ViewPager viewPager;
    private TextView tvIndex;
    /**
     * Zero-based start page, 0 by default, and read by onCreate.
     */
    private int currentPage;

    public ImageGalleryDialog(@NonNull Context context, List<String> images) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // A null list becomes an empty one, so the size() calls later on stay valid.
        this.images = images != null ? images : new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_image_gallery);
        viewPager = findViewById(R.id.viewPager);
        tvIndex = findViewById(R.id.tv_index);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is the ImageView itself, as returned by instantiateItem.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // An empty or null URL leaves the ImageView blank instead of being passed to
                // Picasso.
                if (!TextUtils.isEmpty(images.get(position))) {
                    App.picasso.load(images.get(position)).into(imageView);
                }
                // A tap on any image closes the whole gallery.
                imageView.setOnClickListener(v -> dismiss());
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes each page the pager drops, so views that have left the screen do not
                // pile up in the container.
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // Applies any page chosen through setCurrentPage before the dialog was built, and fills
        // the label right away.
        viewPager.setCurrentItem(currentPage);
        showIndex(currentPage);
    }

    private void showIndex(int position) {
        // The label is one-based, so position 0 of 5 images reads "1/5".
        tvIndex.setText((position + 1) + "/" + images.size());
    }

    /**
     * Callers call this after show(); a call before show() takes effect when the dialog is built.
     */
    public void setCurrentPage(int page) {
        currentPage = page;
        // viewPager stays null until onCreate runs, so an earlier call only stores the page.
        if (viewPager != null) {
            viewPager.setCurrentItem(page, false);
            showIndex(page);
        }
    }
}
