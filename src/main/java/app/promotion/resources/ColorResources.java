package app.promotion.resources;

/**
 * Color resource ids of the promotion module.
 */
public final class ColorResources {
    /**
     * Color resource id; if it changes it must match the generated R value, or lookups hit the
     * wrong resource.
     */
    public static int basket_can_buy = 2131099689;
    public static int basket_can_not_buy = 2131099690;
}
