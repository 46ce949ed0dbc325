package app.view.util

import android.view.View

/** How high a page's header sits above its content; [DontChange] leaves the view's elevation alone. */
enum class ElevationMode(private val dp: Float) {
    LevelZero(0f),
    LevelOne(2f),
    DontChange(-1f);

    /** The elevation in pixels at [density]. */
    fun elevation(density: Float): Float = dp * density

    companion object {
        @JvmStatic
        fun elevate(view: View?, mode: ElevationMode?) {
            if (view == null || mode == null || mode == DontChange) return
            view.elevation = mode.dp * view.resources.displayMetrics.density
        }
    }
}
