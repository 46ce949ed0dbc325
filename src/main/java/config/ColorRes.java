package config;

/** Process-wide holder of the app's resource provider; the application sets it at start. */
public final class ColorRes {
    private static ColorRes instance;

    public DrawableRes2 resourceProvider;

    public static synchronized ColorRes getInstance() {
        if (instance == null) {
            instance = new ColorRes();
        }
        return instance;
    }
}
