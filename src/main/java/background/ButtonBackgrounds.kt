package background

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import app.view.util.ThemeManager

/** Backgrounds of the add-to-cart buttons: the theme colour, or a fixed colour for a disabled state. */
object ButtonBackgrounds {
    fun defaultBackground(): Drawable = GradientDrawable().apply { setColor(ThemeManager.getInstance().getButtonBackgroundColor()) }

    /** A background of [fillColor] edged in [strokeColor]; [drawableRes] names the state it stands for. */
    @Suppress("UNUSED_PARAMETER")
    fun coloredBackground(drawableRes: Int, fillColor: Int, strokeColor: Int): Drawable = GradientDrawable().apply {
        setColor(fillColor)
        setStroke(1, strokeColor)
    }
}
