package app.res;

/**
 * Menu resource ids of the app package, read by field name.
 */
public final class MenuResIds {
    public static int reload_menu = com.torlanix.R.menu.reload_menu;
}
