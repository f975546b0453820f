// Stand-in for yanzhenjie Album (legacy set): there is no picture picker here, so startAlbum opens nothing;
// parseResult reads the paths a result carries.
package com.yanzhenjie.album;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class Album {

    private static final String KEY = "album_result";

    public static void startAlbum(Activity activity, int requestCode, int count) {
    }

    public static List<String> parseResult(Intent data) {
        List<String> paths = data == null ? null : data.getStringArrayListExtra(KEY);
        return paths == null ? new ArrayList<String>() : paths;
    }
}
