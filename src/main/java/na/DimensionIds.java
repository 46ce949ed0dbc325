package na;

/**
 * Dimension resource ids of the app package, read by field name.
 */
public final class DimensionIds {
    public static int shop_home_top_margin = com.torlanix.R.dimen.shop_home_top_margin;
}
