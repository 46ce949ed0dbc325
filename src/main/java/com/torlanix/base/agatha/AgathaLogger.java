package com.torlanix.base.agatha;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import logdata.LogAttribute;

/**
 * Stand-in for the shop's remote log service (Agatha), which can't be had here: each entry is kept
 * in {@link #entries} and written to the device log; nothing is sent.
 */
public final class AgathaLogger {
    public static final String defaultLogType = "AndroidApp";
    /** Java callers reach the loggers through {@code AgathaLogger.Companion.instance}. */
    public static final Loggers Companion = new Loggers();

    private static final List<AgathaLogger> loggers = new ArrayList<>();

    public final String logType;
    public final List<String> entries = new ArrayList<>();

    private AgathaLogger(String logType) {
        this.logType = logType;
    }

    public static synchronized AgathaLogger getInstance(String logType, Context context) {
        for (AgathaLogger logger : loggers) {
            if (logger.logType.equals(logType)) return logger;
        }
        AgathaLogger logger = new AgathaLogger(logType);
        loggers.add(logger);
        return logger;
    }

    public static AgathaLogger getInstance(Context context) {
        return getInstance(defaultLogType, context);
    }

    /** Logs one entry of attributes ({@link LogAttribute}s or plain texts). */
    public void log(List<?> attributes) {
        StringBuilder entry = new StringBuilder();
        for (Object attribute : attributes) {
            if (entry.length() > 0) entry.append(", ");
            entry.append(attribute);
        }
        add(entry.toString());
    }

    public void logApiError(int responseStatus, String url, String method, String responseBody, String errorCode) {
        add("ApiError " + responseStatus + " " + method + " " + url + " " + errorCode + ": " + responseBody);
    }

    private synchronized void add(String entry) {
        entries.add(entry);
        Log.i("Agatha/" + logType, entry);
    }

    public static final class Loggers {
        public final Loggers instance = this;

        public AgathaLogger getInstance(Context context) {
            return AgathaLogger.getInstance(context);
        }
    }
}
