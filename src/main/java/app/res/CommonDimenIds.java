package app.res;

/**
 * Dimension resource ids of the app package, read by field name.
 */
public final class CommonDimenIds {
    public static int small_margin_bottom = com.torlanix.R.dimen.small_margin_bottom;
    public static int small_margin_left = com.torlanix.R.dimen.small_margin_left;
    public static int small_margin_right = com.torlanix.R.dimen.small_margin_right;
}
