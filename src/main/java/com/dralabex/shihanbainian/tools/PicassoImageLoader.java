/*
 * Lets GalleryFinal load local pictures through the shared App.picasso instance, scaled to the
 * size it asks for.
 */
package com.dralabex.shihanbainian.tools;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.R;

import java.io.File;

import cn.finalteam.galleryfinal.ImageLoader;

/**
 * GalleryFinal's picture loader on the app's Picasso (widget.PicassoImageLoader is the banner's).
 */
public class PicassoImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, Drawable defaultDrawable, int width, int height) {
        // The path is read as a local file. centerInside fits the whole picture within width by
        // height without cropping. The defaults mipmap is shown if loading fails.
        App.picasso.load(new File(path)).placeholder(defaultDrawable).error(R.mipmap.defaults)
                .resize(width, height).centerInside().into(imageView);
    }

    @Override
    public void clearMemoryCache() {
    }
}
