package res;

/**
 * View ids of the app package, read by field name.
 */
public final class Ids {
    public static int torlanix_empty_imgview = com.torlanix.R.id.torlanix_empty_imgview;
    public static int torlanix_empty_big_title = com.torlanix.R.id.torlanix_empty_big_title;
    public static int torlanix_empty_small_title = com.torlanix.R.id.torlanix_empty_small_title;
    public static int torlanix_empty_btn = com.torlanix.R.id.torlanix_empty_btn;
}
