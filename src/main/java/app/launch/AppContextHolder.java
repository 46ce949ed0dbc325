package app.launch;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import app.cms.DataService;

/**
 * Process-wide static slots. Each one stays null until it is assigned, and every reader assumes
 * that has already happened.
 */
public final class AppContextHolder {
    public DataService dataService;
    public static Application application;
    public static Context context;
    public static AppContextHolder instance;
    public static Activity activity;

    public static Application getApplication() {
        return application;
    }
}
