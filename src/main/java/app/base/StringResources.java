package app.base;

/**
 * String resource ids of the app package, read by field name.
 */
public final class StringResources {
    public static int ga_action_member = com.torlanix.R.string.ga_action_member;
    public static int ga_category_ui_action = com.torlanix.R.string.ga_category_ui_action;
    public static int ga_label_logout = com.torlanix.R.string.ga_label_logout;
    public static int scheme_homepage = com.torlanix.R.string.scheme_homepage;
}
