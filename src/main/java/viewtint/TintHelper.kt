package viewtint

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

/** Tints view backgrounds. */
object TintHelper {
    /** Gives [view] the drawable [drawableRes] as its background, tinted [color]. */
    @JvmStatic
    fun setTintedBackground(view: View, drawableRes: Int, color: Int) {
        val drawable = ContextCompat.getDrawable(view.context, drawableRes) ?: return
        view.background = DrawableCompat.wrap(drawable.mutate()).also { DrawableCompat.setTint(it, color) }
    }
}
