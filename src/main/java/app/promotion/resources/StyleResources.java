/*
 * Style resource ids of the promotion module, one public static int field per style, read by name.
 * The fields are not final, and their values rise in declaration order.
 */
package app.promotion.resources;

/**
 * Style resource ids of the promotion module.
 */
public final class StyleResources {
    public static int CornerImage = 2132017451;

    public static int NonAllCapsText = 2132017571;

    public static int PromoteActivityDetailTitle = 2132017593;

    public static int PromoteActivityDetailTitle_Description = 2132017594;

    public static int PromoteActivityDetailTitle_Description_Red = 2132017595;

    public static int PromoteActivityTitleDetailTitle = 2132017596;
}
