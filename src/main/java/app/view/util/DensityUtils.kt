/*
 * Converts dp values to pixels through TypedValue, using the given DisplayMetrics or, when null,
 * the app context's. Whole-pixel results round dpToPxFloat to the nearest pixel, and dimension
 * lookups read the app context's resources.
 */
package app.view.util

import android.util.DisplayMetrics
import android.util.TypedValue
import com.torlanix.base.config.AppConfig
import kotlin.math.roundToInt

/** dp and dimension-resource to pixel conversions. */
object DensityUtils {
    private fun metrics(m: DisplayMetrics?) = m ?: AppConfig.context.resources.displayMetrics

    @JvmStatic fun dpToPxFloat(dp: Float, metrics: DisplayMetrics?): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics(metrics))
    /**
     * Rounds to the nearest pixel: 1.5dp at density 1.5 is 2.25, which gives 2px, and 0.3dp at
     * that density is 0.45, which gives 0.
     */
    @JvmStatic fun dpToPx(dp: Float, metrics: DisplayMetrics?): Int = dpToPxFloat(dp, metrics).roundToInt()
    @JvmStatic fun dpToPx(dp: Int, metrics: DisplayMetrics?): Int = dpToPx(dp.toFloat(), metrics)
    @JvmStatic fun dpToPxInt(dp: Float, metrics: DisplayMetrics?): Int = dpToPx(dp, metrics)
    @JvmStatic fun toPixelSize(dp: Float, metrics: DisplayMetrics?): Int = dpToPx(dp, metrics)
    @JvmStatic fun getDimensionPixelSize(resId: Int): Int =
        AppConfig.context.resources.getDimensionPixelSize(resId)
    @JvmStatic fun dimenToPx(resId: Int): Int = getDimensionPixelSize(resId)
    @JvmStatic fun getDimenPx(resId: Int): Int = getDimensionPixelSize(resId)
}
