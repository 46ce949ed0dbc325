package androidx.room

import android.view.View
import app.view.util.DensityUtils

/** Converts [dp] to whole pixels at the density of [view]'s display. */
object e_2 {
    @JvmStatic
    fun a(view: View, dp: Float): Int = DensityUtils.dpToPx(dp, view.resources.displayMetrics)
}
