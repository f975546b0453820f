// Stand-in for lib_zxing's camera scan screen, written for this build: there is no camera here, so it
// finishes at once with RESULT_CANCELED and no data.
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
