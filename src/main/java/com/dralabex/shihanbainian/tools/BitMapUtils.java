package com.dralabex.shihanbainian.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

/**
 * Picture shrinking before upload.
 */
public class BitMapUtils {

    // The picture at the path, sampled down to about 800 pixels on its long side
    public static Bitmap getimage(String path) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        int be = Math.max(1, Math.max(opts.outWidth, opts.outHeight) / 800);
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = be;
        return BitmapFactory.decodeFile(path, opts);
    }

    // JPEG bytes of the bitmap, quality lowered until under 100 KB
    public static byte[] bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (bitmap == null) {
            return out.toByteArray();
        }
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > 100 * 1024 && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }
}
