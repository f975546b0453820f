package com.dralabex.shihanbainian;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPackageManager;

/** Starts the backend stand-in (stubs/server, HTTPS 443 + HTTP 80 on standin.ip, with the test hook of standin.TestHooks) unless something already listens on 443 there. */
public final class StandInProcess {
    private static Process process;

    public static synchronized void ensureRunning() throws Exception {
        alipayApp();
        String ip = System.getProperty("standin.ip", "127.0.0.1");
        if (listening(ip, 443)) return;
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        String dir = System.getProperty("standin.dir");
        process = new ProcessBuilder(java, "-Dstandin.ip=" + ip, "-cp", System.getProperty("java.class.path"), "standin.TestHooks",
                dir + "/standin.p12", System.getProperty("standin.data"))
                .redirectErrorStream(true)
                .redirectOutput(new File(dir, "standin.log"))
                .start();
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        for (int i = 0; i < 200 && !listening(ip, 443); i++) Thread.sleep(50);
        if (!listening(ip, 443)) throw new IllegalStateException("stand-in did not start, see " + dir + "/standin.log");
    }

    /**
     * The device has the Alipay app (a stand-in: the SDK's PayTask answers cancelled), so the app's "is Alipay
     * installed" check (an activity for alipays://) passes; WeChat stays absent. Per test, once an application exists.
     */
    static void alipayApp() {
        Application app;
        try {
            app = RuntimeEnvironment.getApplication();
        } catch (RuntimeException e) {
            return;  // no application yet (a class set-up)
        }
        if (app == null) return;
        ComponentName alipay = new ComponentName("com.eg.android.AlipayGphone", "com.alipay.mobile.quinox.SchemeLauncherActivity");
        ShadowPackageManager pm = Shadows.shadowOf(app.getPackageManager());
        pm.addActivityIfNotPresent(alipay);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("alipays");
        pm.addIntentFilterForActivity(alipay, filter);
    }

    /** Hands the stand-in's test hook one command, e.g. "pay T2026..." (see standin.TestHooks). */
    public static synchronized void command(String line) throws IOException {
        if (process == null) throw new IllegalStateException("the stand-in was not started by these tests");
        process.getOutputStream().write((line + "\n").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        process.getOutputStream().flush();
    }

    private static boolean listening(String ip, int port) {
        try (Socket s = new Socket()) {
            s.connect(new InetSocketAddress(ip, port), 200);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private StandInProcess() {}
}
