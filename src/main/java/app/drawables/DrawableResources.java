package app.drawables;

/**
 * Drawable resource ids of the app package, read by field name.
 */
public final class DrawableResources {
    public static int bg_verify_field = com.torlanix.R.drawable.bg_verify_field;
    public static int bg_verify_field_warning = com.torlanix.R.drawable.bg_verify_field_warning;
}
