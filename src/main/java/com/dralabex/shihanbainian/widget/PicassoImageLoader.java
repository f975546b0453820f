/*
 * Banner image loader that uses the shared Picasso instance to load each path, resized to the
 * width and height given at construction, with the same mipmap as placeholder and error image.
 */
package com.dralabex.shihanbainian.widget;

import android.content.Context;
import android.widget.ImageView;

import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.R;
import com.youth.banner.loader.ImageLoader;

public class PicassoImageLoader extends ImageLoader {
    private int mWidth;
    private int mHeight;

    public PicassoImageLoader(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // path is cast to String, so the banner must be given String image sources; any other type
        // throws ClassCastException.
        App.picasso.load(((String)path))
                .resize(mWidth, mHeight)
                .placeholder(R.mipmap.defaults_1)
                .error(R.mipmap.defaults_1)
                .into(imageView);

    }
}
