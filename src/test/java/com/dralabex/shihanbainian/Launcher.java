package com.dralabex.shihanbainian;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * "Starts the program": mvn -q test -Dtest=Launcher [-Dlauncher.clicks=step,step,...] [-Dlauncher.pictures=FILE,...]
 * Builds the Application and the manifest's launcher activity, follows every started activity (a back stack, with
 * results handed back), and takes the steps in launcher.clicks: "id" clicks the view, "id=text" focuses it and types into it,
 * "id@N" clicks row N of the list (tab N of a tab strip, or else the N-th view) with that id, "id!" presses the keyboard's
 * action key in that field, "back" presses back, "restart" opens the app again. Names are looked up in a showing dialog
 * or pop-up first. Writes a picture per screen and dialog.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {

    /** One activity on the back stack, with the request code it was started for (-1: none). */
    static class Entry {
        ActivityController<? extends Activity> controller;
        int requestCode;
        boolean started, stopped;
    }

    final List<Entry> stack = new ArrayList<>();
    final String screens = new File(System.getProperty("standin.dir", "target/standin")).getParent() + "/screens";
    int shot, toasts;

    @Test
    public void start() throws Exception {
        StandInProcess.ensureRunning();
        Context app = RuntimeEnvironment.getApplication();
        // the person allows what the app asks for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        for (String f : System.getProperty("launcher.pictures", "").split(",")) {
            if (f.trim().isEmpty()) continue;
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            dir.mkdirs();
            File to = new File(dir, new File(f.trim()).getName());
            Files.copy(new File(f.trim()).toPath(), to.toPath());
            to.setLastModified(System.currentTimeMillis() + shot++ * 1000L); // later in the list is newer
        }
        shot = 0;
        String[] steps = System.getProperty("launcher.clicks", "").isEmpty()
                ? new String[0] : System.getProperty("launcher.clicks").split(",");
        IntentForResult next = new IntentForResult(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), -1);
        int step = 0;
        while (true) {
            if (next != null) open(next);
            settle();
            while (closeFinished()) settle(); // the screen shown again reloads
            reportToasts();
            Activity current = stack.get(stack.size() - 1).controller.get();
            if (current.getWindow().getDecorView().getWidth() > 0) {
                screenshot(current.getWindow().getDecorView(), String.format("%02d-%s", shot++, current.getClass().getSimpleName()));
            }
            View popup = shownPopup(current);
            if (popup != null && popup.getWidth() > 0) {
                screenshot(popup, String.format("%02d-%s-dialog", shot++, current.getClass().getSimpleName()));
            }
            next = shadowOf(current).getNextStartedActivityForResult();
            if (next == null) { // a screen that moves on or closes by itself (the splash countdown, a log-in that waits)
                settle();
                closeFinished();
                next = shadowOf(current).getNextStartedActivityForResult();
                if (stack.get(stack.size() - 1).controller.get() != current) continue;
            }
            if (next != null) continue;
            if (step >= steps.length) break;
            take(steps[step++].trim(), current, popup);
        }
    }

    void take(String s, Activity current, View popup) {
        System.out.println("[launcher] " + s);
        if (s.equals("restart")) { // the person opens the app again
            Context app = RuntimeEnvironment.getApplication();
            open(new IntentForResult(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), -1));
            return;
        }
        if (s.equals("back")) { // closes a showing dialog or pop-up first
            if (popup != null) popup.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            if (popup != null) popup.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            else current.onBackPressed();
            return;
        }
        int eq = s.indexOf('='), at = s.lastIndexOf('@');
        boolean key = eq < 0 && s.endsWith("!");
        String name = eq >= 0 ? s.substring(0, eq) : at >= 0 ? s.substring(0, at) : key ? s.substring(0, s.length() - 1) : s;
        int id = current.getResources().getIdentifier(name, "id", current.getPackageName());
        if (id == 0) id = current.getResources().getIdentifier(name, "id", "android"); // views of the stand-ins
        List<View> found = new ArrayList<>();
        if (popup != null) collect(popup, id, found);
        if (found.isEmpty()) collect(current.getWindow().getDecorView(), id, found);
        if (id == 0 || found.isEmpty()) {
            throw new AssertionError("[launcher] no view named " + name + " on " + current.getClass().getSimpleName());
        }
        View v = found.get(0);
        if (eq >= 0 || key) { // a field: focused first, as a person's tap does
            v.requestFocus();
            shadowOf(current).setCurrentFocus(v); // Robolectric's activity keeps its focused view apart
        }
        if (eq >= 0) { // "$sms": the code the stand-in last sent, as the person reads it off the phone
            String text = s.substring(eq + 1);
            if (text.equals("$sms")) text = lastSmsCode();
            ((EditText) v).setText(text);
        } else if (key) { // the action the field asks of the keyboard (search, go, ...)
            ((TextView) v).onEditorAction(((TextView) v).getImeOptions() & EditorInfo.IME_MASK_ACTION);
        } else if (at < 0) {
            v.performClick();
        } else {
            int n = Integer.parseInt(s.substring(at + 1));
            if (v instanceof RecyclerView || v instanceof AdapterView) {
                View row = row(v, n); // as a person scrolls to it (the load-more row loads the next page)
                if (row == null) {
                    throw new AssertionError("[launcher] " + name + " on " + current.getClass().getSimpleName() + " has "
                            + (v instanceof RecyclerView ? ((RecyclerView) v).getAdapter().getItemCount()
                            : ((AdapterView<?>) v).getCount()) + " rows loaded, no row " + n);
                }
                if (v instanceof RecyclerView) row.performClick();
                else ((AdapterView<?>) v).performItemClick(row, n, ((AdapterView<?>) v).getItemIdAtPosition(n));
            } else if (v instanceof TabLayout) {
                ((TabLayout) v).getTabAt(n).select();
            } else {
                View list = v, row; // the list it stands in, if any
                while (list != null && !(list instanceof RecyclerView || list instanceof AdapterView)) {
                    list = list.getParent() instanceof View ? (View) list.getParent() : null;
                }
                if (list != null) { // the list's rows in turn, each scrolled to, counting the views a person sees in them
                    found = new ArrayList<>();
                    for (int p = 0; found.size() <= n && (row = row(list, p)) != null; p++) {
                        List<View> inRow = new ArrayList<>();
                        walk(row, id, inRow);
                        for (View w : inRow) if (w.isShown()) found.add(w);
                    }
                }
                if (n >= found.size()) {
                    throw new AssertionError("[launcher] " + name + " on " + current.getClass().getSimpleName() + " has "
                            + found.size() + (list != null ? " in the rows loaded" : "") + ", no " + name + "@" + n);
                }
                found.get(n).performClick();
            }
        }
    }

    /** Starts the activity, or for a single-task one already on the stack, clears those above it. */
    void open(IntentForResult started) {
        Intent intent = started.intent;
        if (intent.getComponent() == null) { // no app here takes it (a call: the phone hands it to its dialer)
            System.out.println("[launcher] intent " + intent.toUri(0));
            return;
        }
        Activity below = stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
        try {
            ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0);
            for (int i = 0; i < stack.size(); i++) {
                if (stack.get(i).controller.get().getClass().getName().equals(intent.getComponent().getClassName())
                        && (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0)) {
                    for (int j = stack.size() - 1; j > i; j--) stack.get(j).controller.get().finish();
                    closeFinished();
                    stack.get(i).controller.newIntent(intent);
                    System.out.println("[launcher] new intent " + intent.getComponent().getShortClassName());
                    return;
                }
            }
            if (below != null && !below.isFinishing()) stack.get(stack.size() - 1).controller.pause();
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Entry e = new Entry();
            e.requestCode = started.requestCode;
            e.controller = Robolectric.buildActivity(cls, intent).create();
            stack.add(e);
            // as on a device, an activity that finishes in onCreate is not started
            if (!e.controller.get().isFinishing()) {
                e.controller.start().postCreate(null).resume().visible();
                e.started = true;
            }
            if (below != null && !below.isFinishing()) {
                stack.get(stack.size() - 2).controller.stop();
                stack.get(stack.size() - 2).stopped = true;
            }
            System.out.println("[launcher] started " + cls.getName());
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /** Destroys each finishing activity, hands its result to the one below, and resumes the new top. */
    boolean closeFinished() {
        boolean closed = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry e = stack.get(i);
            Activity a = e.controller.get();
            if (!a.isFinishing() || stack.size() == 1 && i == 0) continue;
            boolean top = i == stack.size() - 1;
            stack.remove(i);
            closed = true;
            if (e.started && !e.stopped) e.controller.pause().stop();
            e.controller.destroy();
            System.out.println("[launcher] finished " + a.getClass().getName());
            if (top && i > 0) {
                Entry under = stack.get(i - 1);
                if (e.requestCode >= 0) {
                    shadowOf(under.controller.get()).callOnActivityResult(e.requestCode, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
                }
                if (under.stopped) under.controller.restart();
                under.controller.resume();
                under.stopped = false;
            }
        }
        return closed;
    }

    void reportToasts() {
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toasts < shown.size(); toasts++) {
            Toast t = shown.get(toasts);
            String text = ReflectionHelpers.getField(Shadow.extract(t), "text");
            if (text == null && t.getView() != null) text = firstText(t.getView());
            System.out.println("[launcher] toast " + text);
        }
    }

    static String firstText(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String t = firstText(((ViewGroup) v).getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The root view of the dialog or pop-up window that shows now over the current screen, if any. */
    static View shownPopup(Activity current) {
        PopupWindow pw = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (pw != null && pw.isShowing() && activityOf(pw.getContentView().getContext()) == current) {
            return pw.getContentView().getRootView();
        }
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && activityOf(d.getContext()) == current ? d.getWindow().getDecorView() : null;
    }

    static Activity activityOf(Context c) {
        while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }

    static String lastSmsCode() {
        try {
            String code = null;
            for (String line : Files.readAllLines(new File(System.getProperty("standin.dir"), "standin.log").toPath())) {
                if (line.startsWith("SMS to ")) code = line.substring(line.lastIndexOf(' ') + 1);
            }
            return code;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Views with the id, those on screen first (not on a pager's hidden page), then those shown, in tree order. */
    static void collect(View root, int id, List<View> into) {
        List<View> all = new ArrayList<>();
        walk(root, id, all);
        for (View v : all) if (v.isShown() && v.getGlobalVisibleRect(new Rect())) into.add(v);
        for (View v : all) if (v.isShown() && !into.contains(v)) into.add(v);
        for (View v : all) if (!v.isShown()) into.add(v);
    }

    static void walk(View v, int id, List<View> into) {
        if (v.getId() == id) into.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) walk(((ViewGroup) v).getChildAt(i), id, into);
        }
    }

    /** Row p of the list, scrolled to as a person does (null: past those loaded). */
    static View row(View list, int p) {
        if (list instanceof RecyclerView) ((RecyclerView) list).scrollToPosition(p);
        else ((AdapterView<?>) list).setSelection(p);
        layout(list);
        if (list instanceof AdapterView) return ((AdapterView<?>) list).getChildAt(p - ((AdapterView<?>) list).getFirstVisiblePosition());
        RecyclerView.ViewHolder h = ((RecyclerView) list).findViewHolderForAdapterPosition(p);
        return h == null ? null : h.itemView;
    }

    static void layout(View list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    }

    /** Splash delays and Rx main-thread posts; work on io threads takes real time. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }

    void screenshot(View root, String name) throws IOException {
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File out = new File(screens, name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("[launcher] screen -> " + out.getAbsolutePath());
    }
}
