/*
 * Shows a list of image URLs as a swipeable full-screen gallery that opens at a chosen page.
 * onCreate reads a LargerImage from the "imgurl" extra, builds one zoomable PhotoView per URL and
 * hands that list to a pager adapter. Images load lazily: only the selected page is fetched,
 * through getLoadImage, which shows a blocking loading dialog until Picasso reports back. Each
 * view's tag records whether it still needs loading, so after one successful load a page is not
 * fetched again.
 */
package com.dralabex.shihanbainian.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.library.PhotoView;
import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.adapter.MyPagerAdapter;
import com.squareup.picasso.Callback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LargerViewPagerActivity extends Activity {
    private TextView txt_number;
    private LargerImage largerImage;
    private ViewPager vPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_viewpager);
        // Without this extra nothing is set up and only the bare layout shows.
        largerImage = (LargerImage) getIntent().getSerializableExtra("imgurl");
        if (largerImage != null) {
            final List<View> VPagerView = new ArrayList<View>();
            txt_number = (TextView) findViewById(R.id.txt_number);
            vPager = (ViewPager) findViewById(R.id.vPager);
            for (int i = 0; i < largerImage.imgurl.size(); i++) {
                PhotoView photoView = new PhotoView(this);
                photoView.enable();
                // Tag true means "not loaded yet"; onPageSelected reads it and the success
                // callback in getLoadImage sets it to false.
                photoView.setTag(true);
                photoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                // Tapping any photo closes the gallery.
                photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                VPagerView.add(photoView);
            }

            final int index = largerImage.index;
            // The counter is 1-based, e.g. index 2 with 5 images shows "3/5".
            txt_number.setText((index + 1) + "/" + VPagerView.size());
            vPager.setAdapter(new MyPagerAdapter(VPagerView));
            vPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                @Override
                public void onPageSelected(int position) {
                    txt_number.setText((position + 1) + "/" + VPagerView.size());
                    View img = VPagerView.get(position);
                    // A page whose load failed keeps tag true, so selecting it again retries the
                    // download.
                    if ((Boolean) img.getTag()) {
                        getLoadImage(largerImage.imgurl.get(position), img);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });
            // For a nonzero index this selection fires onPageSelected, which loads that image;
            // ViewPager does not report selecting the page that is already current, so index 0 is
            // loaded explicitly below.
            vPager.setCurrentItem(index);
            if (index == 0) {
                getLoadImage(largerImage.imgurl.get(index), VPagerView.get(index));
            }
        }
    }


    /**
     * Loads image_url into img, which must be an ImageView because it is cast, scaled to fit
     * inside its bounds, with the default image shown while loading and on error. The dialog is
     * dismissed on either outcome, but only success marks the view as loaded.
     */
    private void getLoadImage(String image_url, final View img) {
        final Dialog dialog = getLoadShowDialog();
        App.picasso.load(image_url).error(
                R.mipmap.defaults_1).placeholder(R.mipmap.defaults_1)
                .fit()
                .centerInside()
                .into((ImageView) img, new Callback() {
                    @Override
                    public void onSuccess() {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        img.setTag(false);
                    }

                    @Override
                    public void onError(Exception e) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });

    }

    /**
     * Builds and shows a title-less, non-cancelable dialog holding a spinning loading icon, and
     * returns it so the caller can dismiss it later. The key listener still lets the back key
     * dismiss it, and consumes that key.
     */
    public Dialog getLoadShowDialog() {
        RelativeLayout lin = new RelativeLayout(LargerViewPagerActivity.this);
        lin.setGravity(Gravity.CENTER);
        ImageView imag = new ImageView(LargerViewPagerActivity.this);
        imag.setImageResource(R.mipmap.xsearch_loading);
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(LargerViewPagerActivity.this, R.anim.loading_animation);
        imag.startAnimation(hyperspaceJumpAnimation);
        lin.addView(imag);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imag.getLayoutParams();

        Dialog dialogs = new Dialog(LargerViewPagerActivity.this, R.style.CustomActivityDialogStyle);
        dialogs.setCancelable(false);
        dialogs.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogs.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                if (i == KeyEvent.KEYCODE_BACK) {
                    dialogInterface.dismiss();
                    return true;
                }
                return false;
            }
        });

        dialogs.setContentView(lin);
        dialogs.show();
        return dialogs;
    }

    /**
     * Intent payload carrying the URLs to show and the zero-based page to open first; it is
     * Serializable so it can travel as an intent extra.
     */
    public static class LargerImage implements Serializable {
        public List<String> imgurl;
        public int index;
        public List<Bitmap> bitmapList;

    }

}
