/*
 * Static logging facade in which every public method funnels into log, which drops messages below
 * the configured level, prints the rest to Logcat prefixed with the calling thread's id, and, when
 * ProcessEnv reports logging as enabled, also hands them to a LogWriter file sink. configure sets
 * the level and either creates that sink or only updates its path; if no sink exists when a
 * message arrives, NimSdk.initLogger is asked to set one up.
 */
package com.qiyukf.nimlib.log;

import android.text.TextUtils;
import android.util.Log;

import com.qiyukf.nimlib.NimSdk;
import com.qiyukf.unicorn.env.ProcessEnv;

/**
 * 日志模块：输出到 Logcat，满足条件时同时写入本地日志文件。
 */
public final class Logger {

    private static int level = Log.DEBUG;
    private static LogWriter sink;

    private static void log(int priority, String tag, String message, Throwable tr) {
        if (priority < level) {
            return;
        }

        final long now = System.currentTimeMillis();
        // With a null throwable, getStackTraceString yields an empty string, so plain messages
        // still end with a newline.
        Log.println(priority, tag, Thread.currentThread().getId() + "/" + message + "\n" + Log.getStackTraceString(tr));

        // Failures in the file path are caught and printed so that logging never throws into the
        // caller; the Logcat line above is already written by then.
        try {
            if (!ProcessEnv.isLogEnabled()) {
                return;
            }
            if (sink == null) {
                // Lazy setup for calls made before configure; the flag passed is true only when
                // the current level is ERROR.
                NimSdk.initLogger(level == Log.ERROR);
            }
            // Checked again because initLogger may still leave the sink unset.
            if (sink != null) {
                sink.write(tag, now, message, tr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void verbose(String tag, String msg) {
        log(Log.VERBOSE, tag, msg, null);
    }

    public static void info(String tag, String msg) {
        log(Log.INFO, tag, msg, null);
    }

    public static void info(String tag, String msg, Throwable throwable) {
        log(Log.INFO, tag, msg, throwable);
    }

    public static void debug(String tag, String msg) {
        log(Log.DEBUG, tag, msg, null);
    }

    public static void debug(String tag, String msg, Throwable throwable) {
        log(Log.DEBUG, tag, msg, throwable);
    }

    public static void warn(String tag, String msg) {
        log(Log.WARN, tag, msg, null);
    }

    public static void warn(String tag, String msg, Throwable throwable) {
        log(Log.WARN, tag, msg, throwable);
    }

    public static void error(String tag, String msg) {
        error(tag, msg, null);
    }

    public static void error(String tag, String msg, Throwable throwable) {
        log(Log.ERROR, tag, msg, throwable);
    }

    public static void configure(String path, int loglevel, boolean consolelog) {
        // The level is stored before the enabled check, so Logcat filtering applies even in
        // processes where file logging is off.
        level = loglevel;
        if (!ProcessEnv.isLogEnabled()) {
            return;
        }
        if (!TextUtils.isEmpty(path)) {
            if (sink == null) {
                sink = new LogWriter(path, consolelog);
            } else {
                // An existing sink is kept and only the static path changes; consolelog is ignored
                // in this branch.
                LogWriter.logPath = path;
            }
        }
    }
}
