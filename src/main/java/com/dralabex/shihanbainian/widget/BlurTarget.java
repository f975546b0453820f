/*
 * Picasso target that shrinks, crops and blurs each loaded bitmap before putting it into the given
 * ImageView. Load failures and placeholders are ignored, so the view keeps whatever it showed
 * before.
 */
package com.dralabex.shihanbainian.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.dralabex.shihanbainian.utils.FastBlur;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class BlurTarget implements Target {
    ImageView imageView ;
    public BlurTarget(ImageView imageView) {
        this.imageView = imageView ;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        imageView.setImageBitmap(blur(bitmap));
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {

    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {

    }

    private Bitmap blur(Bitmap image) {
        long startMs = System.currentTimeMillis();

        // The output size is fixed and does not depend on the source: 125*.75 truncates to 93 and
        // 44.6*.75 to 33, giving 93x33 pixels.
        Bitmap whiteBitmap = Bitmap.createBitmap((int)(125*.75f),(int)(44.6f*.75f), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(whiteBitmap);
        // The translate is applied before the scale, so the image is drawn at 80% size and shifted
        // up 20 output pixels, cutting off its top.
        canvas.translate(0,-20f);
        canvas.scale(.8f,.8f);
        Paint println = new Paint();
        println.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(image, 0, 0, println);

        // The blur radius is (int)(40/20f) = 2, applied to the small bitmap.
        Bitmap result = FastBlur.doBlur(whiteBitmap,(int)(40/20f),true);

        return result;
    }


}
