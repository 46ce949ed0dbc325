package appcontext;

import android.content.Context;

/** Hands the coupon graph the application context through its context source. */
public final class AppContextHolder {
    public interface ContextSource {
        Context getContext();
    }

    private static final AppContextHolder INSTANCE = new AppContextHolder();

    public final ContextSource contextSource = () -> app.launch.AppContextHolder.context;

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }
}
