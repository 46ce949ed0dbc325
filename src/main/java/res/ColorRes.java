/*
 * Copies colour resource ids from the app package's R.color into static fields with the same
 * names, so other code can read them by name. Each field is set once, when the class is
 * initialised. Each holds an int resource id, not a colour; a context or Resources is needed to
 * turn it into a colour.
 */
package res;

/**
 * Colour resource ids of the app package, read by field name.
 */
public final class ColorRes {
    /**
     * The fields are not final, so they are not compile-time constants and each read goes to the
     * field.
     */
    public static int bg_common_pullrefresh = com.torlanix.R.color.bg_common_pullrefresh;
    public static int bg_statusbar = com.torlanix.R.color.bg_statusbar;
    /**
     * The black shades run from 100 to 900 in steps of 100.
     */
    public static int black_100 = com.torlanix.R.color.black_100;
    public static int black_200 = com.torlanix.R.color.black_200;
    public static int black_300 = com.torlanix.R.color.black_300;
    public static int black_400 = com.torlanix.R.color.black_400;
    public static int black_500 = com.torlanix.R.color.black_500;
    public static int black_600 = com.torlanix.R.color.black_600;
    public static int black_700 = com.torlanix.R.color.black_700;
    public static int black_800 = com.torlanix.R.color.black_800;
    public static int black_900 = com.torlanix.R.color.black_900;
    /**
     * Blue has only 100, 400 and 500; there is no field for any other step, such as blue_200.
     */
    public static int blue_100 = com.torlanix.R.color.blue_100;
    public static int blue_400 = com.torlanix.R.color.blue_400;
    public static int blue_500 = com.torlanix.R.color.blue_500;
    public static int btn_common_disabled = com.torlanix.R.color.btn_common_disabled;
    public static int cms_color_black = com.torlanix.R.color.cms_color_black;
    /**
     * The cms_color_black_ suffixes (20, 350, 40, 735, 865, 94) are listed in text order, not
     * numeric order.
     */
    public static int cms_color_black_20 = com.torlanix.R.color.cms_color_black_20;
    public static int cms_color_black_350 = com.torlanix.R.color.cms_color_black_350;
    public static int cms_color_black_40 = com.torlanix.R.color.cms_color_black_40;
    public static int cms_color_black_735 = com.torlanix.R.color.cms_color_black_735;
    public static int cms_color_black_865 = com.torlanix.R.color.cms_color_black_865;
    public static int cms_color_black_94 = com.torlanix.R.color.cms_color_black_94;
    public static int cms_color_regularBlue = com.torlanix.R.color.cms_color_regularBlue;
    public static int cms_color_regularRed = com.torlanix.R.color.cms_color_regularRed;
    public static int cms_color_regularYellow = com.torlanix.R.color.cms_color_regularYellow;
    public static int cms_color_white = com.torlanix.R.color.cms_color_white;
    public static int cms_text_default_color = com.torlanix.R.color.cms_text_default_color;
    public static int dark_sky_blue = com.torlanix.R.color.dark_sky_blue;
    public static int default_blue = com.torlanix.R.color.default_blue;
    public static int default_main_theme_color_darken = com.torlanix.R.color.default_main_theme_color_darken;
    public static int default_sub_theme_color = com.torlanix.R.color.default_sub_theme_color;
    public static int icon_sidebar_all_selected = com.torlanix.R.color.icon_sidebar_all_selected;
    public static int mainThemeColor = com.torlanix.R.color.mainThemeColor;
    public static int neutral = com.torlanix.R.color.neutral;
    public static int red_500 = com.torlanix.R.color.red_500;
    /**
     * Like every field here, this is an id, so a call that expects a colour int, such as
     * setBackgroundColor, needs it resolved first.
     */
    public static int transparent = com.torlanix.R.color.transparent;
    public static int ui_default = com.torlanix.R.color.ui_default;
}
