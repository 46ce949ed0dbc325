package app.res;

/**
 * View and menu item resource ids of the app package, read by field name.
 */
public final class ViewIds {
    public static int action_view_reload_icon = com.torlanix.R.id.action_view_reload_icon;
}
