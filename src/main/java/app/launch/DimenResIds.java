/*
 * Dimension resource ids held as static, non-final ints; resolving one through Resources, for
 * example with getDimensionPixelSize, gives a size in pixels for the current display.
 */
package app.launch;

public final class DimenResIds {
    ////////////////////// DIMEN DIMEN DIMEN //////////////////////
    public static int button_inset_horizontal_material = 2131165276;
    public static int button_inset_vertical_material = 2131165277;
    public static int button_padding_horizontal_material = 2131165278;
    public static int button_padding_vertical_material = 2131165279;
    public static int control_corner_material = 2131165307;
    public static int control_padding_material = 2131165308;
    public static int icon_layer_inset = 2131165422;
}
