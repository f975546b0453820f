// Stand-in for lib_zxing's camera scan screen, written for this build: there is no camera here, so the
// newest picture in the device's Pictures folder (the files right in it) takes the camera's place. Its QR
// code is decoded with zxing core and its text returned as the scanner returns a scan (RESULT_OK, result_type
// RESULT_SUCCESS, result_string); with no picture, or none with a code, it finishes with RESULT_CANCELED and
// no data, as when the person leaves the scanner.
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = decode(newestPicture());
        if (text == null) {
            setResult(RESULT_CANCELED);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_SUCCESS);
            bundle.putString(CodeUtils.RESULT_STRING, text);
            setResult(RESULT_OK, new Intent().putExtras(bundle));
        }
        finish();
    }

    private static File newestPicture() {
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        File newest = null;
        for (File f : files == null ? new File[0] : files) {
            if (f.isFile() && f.getName().toLowerCase().matches(".*\\.(png|jpe?g|webp|bmp)")
                    && (newest == null || f.lastModified() > newest.lastModified())) {
                newest = f;
            }
        }
        return newest;
    }

    private static String decode(File picture) {
        if (picture == null) return null;
        Bitmap bitmap;
        try (FileInputStream in = new FileInputStream(picture)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
        if (bitmap == null) return null;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
