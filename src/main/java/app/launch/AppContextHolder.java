/*
 * Process-wide static slots for the Application, a Context and an Activity, with accessors that
 * prefer the explicit context over the application.
 */
package app.launch;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import cmsapi.CmsModuleApi;

public final class AppContextHolder {
    public CmsModuleApi cmsModuleApi;
    public static Application application;
    public static Context context;
    public static AppContextHolder instance;
    public static Activity activity;

    /**
     * Returns context when it is set, and application otherwise; both stay null until they are
     * assigned, so the result can be null.
     */
    public static Context getContext() {
        return context != null ? context : application;
    }

    public static Context getAppContext() {
        return getContext();
    }

    public static Application getApplication() {
        return application;
    }

    public static void setApplication(Application app) {
        application = app;
    }
}
