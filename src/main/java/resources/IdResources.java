package resources;

/**
 * View and menu item resource ids of the app package, read by field name.
 */
public final class IdResources {
    public static int id_login_conetnt_frame = com.torlanix.R.id.id_login_conetnt_frame;
}
