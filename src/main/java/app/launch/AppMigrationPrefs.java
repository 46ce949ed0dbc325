/*
 * Lazily creates one shared wrapper around a private SharedPreferences file and turns the register
 * date string stored there into epoch milliseconds. The constructor reads the context from
 * ColorRes's resource provider, and getAppRegisterDate reads AppContextHolder.context for its
 * format string, so both must be set before first use.
 */
package app.launch;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import config.ColorRes;

/**
 * Reads values from the "com.torlanix.app.migration" preference file.
 */
public final class AppMigrationPrefs {
    public final SharedPreferences prefs;

    public static AppMigrationPrefs instance;

    public AppMigrationPrefs() {
        prefs = ColorRes.getInstance().resourceProvider.getContext().getSharedPreferences("com.torlanix.app.migration", Context.MODE_PRIVATE);
    }

    /*
     * Singleton
     */
    public static AppMigrationPrefs getInstance() {
        if (instance == null) {
            instance = new AppMigrationPrefs();
        }
        return instance;
    }

    public long getAppRegisterDate() {
        String appRegisterDateKey = "appRegisterDate";
        String appRegisterDateDefault = "2013/07/01 00:00";
        String appRegisterDate = prefs.getString(appRegisterDateKey, appRegisterDateDefault);
        // The pattern comes from a string resource, so the stored text or the default must match
        // it; parsing uses the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat(AppContextHolder.context.getResources().getString(StringIds.date_format_yyyy_mm_dd_hh_mm));
        long registerDateTimeStamp = 0;
        try {
            // date is invalid if return value is 0
            registerDateTimeStamp = sdf.parse(appRegisterDate).getTime();
        }
        catch (ParseException e) {
            e.getStackTrace();
        }

        return registerDateTimeStamp;
    }
}
