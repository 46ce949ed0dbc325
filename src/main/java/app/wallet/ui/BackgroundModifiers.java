/*
 * Wraps a modifier with a solid background of color j, clipped to a rounded-corner shape whose
 * corner radius is f converted to Dp.
 */
package app.wallet.ui;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

public final class BackgroundModifiers {
    public static Modifier roundedBackground(float f, Modifier modifier, long j) {
        return BackgroundKt.background_bw27NRU(modifier, j, RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(f)));
    }
}
