package com.dralabex.shihanbainian;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * "Starts the program": mvn -q test -Dtest=Launcher [-Dlauncher.clicks=open,detail_button]
 * Builds the Application and the manifest's launcher activity, follows every started activity,
 * clicks the views named in launcher.clicks (resource id names; "restart" opens the app again),
 * writes target/screens/NN-Activity.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {

    @Test
    public void start() throws Exception {
        StandInProcess.ensureRunning();
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String[] clicks = System.getProperty("launcher.clicks", "").isEmpty()
                ? new String[0] : System.getProperty("launcher.clicks").split(",");
        Activity current = null;
        int shot = 0, click = 0;
        while (true) {
            if (intent != null) {
                Class<? extends Activity> cls =
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).create();
                // as on a device, an activity that finishes in onCreate is not started
                if (!controller.get().isFinishing()) controller.start().postCreate(null).resume().visible();
                current = controller.get();
                System.out.println("[launcher] started " + cls.getName());
            }
            settle();
            if (current.getWindow().getDecorView().getWidth() > 0) screenshot(current, String.format("target/screens/%02d-%s.png", shot++, current.getClass().getSimpleName()));
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next == null) { // a screen that moves on by itself (the splash countdown)
                settle();
                next = shadowOf(current).getNextStartedActivity();
            }
            if (next != null) { intent = next; continue; }
            if (click >= clicks.length) break;
            String name = clicks[click++].trim();
            if (name.equals("restart")) { // the person opens the app again
                System.out.println("[launcher] restart");
                intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
                continue;
            }
            int id = current.getResources().getIdentifier(name, "id", current.getPackageName());
            System.out.println("[launcher] click " + name);
            current.findViewById(id).performClick();
            intent = null;
        }
    }

    /** Splash delays and Rx main-thread posts; work on io threads takes real time. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }

    static void screenshot(Activity a, String path) throws IOException {
        View root = a.getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File out = new File(path);
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("[launcher] screen -> " + out.getAbsolutePath());
    }
}
