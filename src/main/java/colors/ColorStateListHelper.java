package colors;

import android.content.res.ColorStateList;

/** Colour lists for a view's pressed and normal states. */
public final class ColorStateListHelper {
    private ColorStateListHelper() {}

    public static ColorStateList create(int normal, int pressed) {
        return new ColorStateList(
                new int[][]{{android.R.attr.state_pressed}, {}},
                new int[]{pressed, normal});
    }
}
