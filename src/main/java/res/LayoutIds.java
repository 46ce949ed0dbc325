package res;

/**
 * Layout resource ids of the app package, read by field name.
 */
public final class LayoutIds {
    public static int blur_notify_dialog_layout = com.torlanix.R.layout.blur_notify_dialog_layout;
}
