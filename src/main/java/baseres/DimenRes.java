/*
 * Holds the app package's dimension resource ids in public static fields, so code can reach each
 * one through this class by field name instead of through the app's R class.
 */
package baseres;

/**
 * Dimension resource ids of the app package, read by field name.
 */
public final class DimenRes {
    /**
     * Each field starts as the matching R.dimen id of the same name.
     */
    public static int large_margin_top = com.torlanix.R.dimen.large_margin_top;
    public static int mmiddle_space = com.torlanix.R.dimen.mmiddle_space;
    public static int product_second_screen_hotsale_bottom_empty_height = com.torlanix.R.dimen.product_second_screen_hotsale_bottom_empty_height;
    public static int salepage_list_tabbar_height = com.torlanix.R.dimen.salepage_list_tabbar_height;
    public static int stickytab_height = com.torlanix.R.dimen.stickytab_height;
    public static int xsmall_space = com.torlanix.R.dimen.xsmall_space;
}
