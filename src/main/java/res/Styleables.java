/*
 * Copies the CommonEmptyView attribute array and its indexes from R.styleable, so other packages
 * can read an empty view's styled attributes by name.
 */
package res;

/**
 * Styleable attribute arrays and indexes of the app package, read by field name.
 */
public final class Styleables {
    /**
     * This array goes to obtainStyledAttributes, and each index below is a position in the result.
     * The field holds R's array itself, not a copy.
     */
    public static int[] CommonEmptyView = com.torlanix.R.styleable.CommonEmptyView;
    public static int CommonEmptyView_empty_img = com.torlanix.R.styleable.CommonEmptyView_empty_img;
    public static int CommonEmptyView_empty_title = com.torlanix.R.styleable.CommonEmptyView_empty_title;
    public static int CommonEmptyView_empty_subtitle = com.torlanix.R.styleable.CommonEmptyView_empty_subtitle;
    public static int CommonEmptyView_empty_btn_text = com.torlanix.R.styleable.CommonEmptyView_empty_btn_text;
    public static int CommonEmptyView_empty_btn_visibility = com.torlanix.R.styleable.CommonEmptyView_empty_btn_visibility;
    public static int CommonEmptyView_empty_background_color = com.torlanix.R.styleable.CommonEmptyView_empty_background_color;
}
