package display

import android.content.Context
import android.util.TypedValue
import kotlin.math.roundToInt

/** dp and sp to pixel conversions against a context's display metrics. */
object DimensionUtils {
    @JvmStatic fun dpToPx(context: Context, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).roundToInt()

    @JvmStatic fun spToPx(context: Context, sp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics).roundToInt()
}
