/*
 * Copies some of the app package's drawable resource ids into static int fields, so code outside
 * the app can reach them under these names by referring to this class.
 */
package common;

/**
 * Drawable resource ids of the app package, read by field name.
 */
public final class DrawableRes {
    /**
     * The fields are static but not final. Each one holds the id read from the app's R class when
     * this class is initialized, and any code can reassign it.
     */
    public static int dashed_rounded_border = com.torlanix.R.drawable.dashed_rounded_border;
    public static int icon_common_close = com.torlanix.R.drawable.icon_common_close;
    public static int icon_common_right_tiny = com.torlanix.R.drawable.icon_common_right_tiny;
    public static int icon_jcb = com.torlanix.R.drawable.icon_jcb;
    public static int icon_master = com.torlanix.R.drawable.icon_master;
    public static int icon_plus = com.torlanix.R.drawable.icon_plus;
    public static int icon_qrcode = com.torlanix.R.drawable.icon_qrcode;
    public static int icon_record = com.torlanix.R.drawable.icon_record;
    public static int icon_settings = com.torlanix.R.drawable.icon_settings;
    public static int icon_unionpay = com.torlanix.R.drawable.icon_unionpay;
    public static int icon_visa = com.torlanix.R.drawable.icon_visa;
    public static int member_card_default = com.torlanix.R.drawable.member_card_default;
}
