package com.dralabex.shihanbainian;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/** Starts the backend stand-in (stubs/server, HTTPS 443 + HTTP 80 on standin.ip) unless something already listens on 443 there. */
public final class StandInProcess {
    private static Process process;

    public static synchronized void ensureRunning() throws Exception {
        String ip = System.getProperty("standin.ip", "127.0.0.1");
        if (listening(ip, 443)) return;
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        String dir = System.getProperty("standin.dir");
        process = new ProcessBuilder(java, "-Dstandin.ip=" + ip, "-cp", System.getProperty("java.class.path"), "standin.Server",
                dir + "/standin.p12", System.getProperty("standin.data"))
                .redirectErrorStream(true)
                .redirectOutput(new File(dir, "standin.log"))
                .start();
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        for (int i = 0; i < 200 && !listening(ip, 443); i++) Thread.sleep(50);
        if (!listening(ip, 443)) throw new IllegalStateException("stand-in did not start, see " + dir + "/standin.log");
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
