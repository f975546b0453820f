/*
 * Picasso target that blurs each loaded bitmap on a new thread and then sets it as the background
 * of the given LinearLayout. The background is posted from the main thread with a 500 ms delay. If
 * blurring throws, the background falls back to a fixed mipmap. Load failures and placeholders are
 * ignored.
 */
package com.dralabex.shihanbainian.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.utils.FastBlur;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ProvinceTarget implements Target {
    private LinearLayout view;

    public ProvinceTarget(LinearLayout view) {
        this.view = view;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Bitmap> e) throws Exception {
                // Throwables from blur are caught by Observable.create and delivered to onError,
                // which sets the fallback background.
                e.onNext(blur(bitmap));
            }
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Bitmap bitmap) {

                        // The background is applied 500 ms after the blurred bitmap arrives on the
                        // main thread.
                        view.postDelayed(() -> view.setBackground(new BitmapDrawable(bitmap)), 500);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                        view.setBackgroundResource(R.mipmap.yindao5_1);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {

    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {

    }

    private Bitmap blur(Bitmap image) {
        long startMs = System.currentTimeMillis();

        // Downscales by 16 before blurring; an 800x480 source becomes a 50x30 bitmap, so the blur
        // touches far fewer pixels.
        Bitmap whiteBitmap = Bitmap.createBitmap((int) (image.getWidth() / 16f), (int) (image.getHeight() / 16f), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(whiteBitmap);
        // The canvas scale lets the full-size image and the full-size rectangle below land exactly
        // on the small bitmap.
        canvas.scale(1 /16f,1 /16f);
        Paint println = new Paint();
        println.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(image, 0, 0, println);

        Paint paint = new Paint();
        // Semi-transparent black layered over the image to darken it before the blur.
        paint.setColor(0x88000000);

        Rect rect = new Rect(0,0,image.getWidth(),image.getHeight());
        canvas.drawRect(rect,paint);

        // The radius is 128 / 16 = 8 pixels of the downscaled bitmap.
        Bitmap result = FastBlur.doBlur(whiteBitmap, 128 / 16, true);

        return result;
    }
}
