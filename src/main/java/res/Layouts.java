package res;

/**
 * Layout resource ids of the app package, read by field name.
 */
public final class Layouts {
    public static int torlanix_empty_view = com.torlanix.R.layout.torlanix_empty_view;
}
