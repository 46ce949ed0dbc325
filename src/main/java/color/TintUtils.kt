package color

import android.content.res.ColorStateList
import android.widget.TextView
import app.view.util.ThemeManager

/** Tints views in the shop's theme colours. */
object TintUtils {
    /** The text in the colour of [colorKey], and in that of [pressedColorKey] while pressed. */
    fun tintTextView(colorKey: String, textView: TextView, pressedColorKey: String) {
        val theme = ThemeManager.getInstance()
        textView.setTextColor(createTintList(theme.getColor(colorKey), theme.getColor(pressedColorKey)))
    }

    fun createTintList(color: Int, pressedColor: Int): ColorStateList = ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf()),
        intArrayOf(pressedColor, color),
    )
}
