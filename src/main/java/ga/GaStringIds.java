package ga;

/**
 * String resource ids of the app package, read by field name.
 */
public final class GaStringIds {
    public static int ga_member = com.torlanix.R.string.ga_member;
    public static int ga_member_barcode = com.torlanix.R.string.ga_member_barcode;
    public static int ga_ui_action = com.torlanix.R.string.ga_ui_action;
}
