package tint

import android.content.res.ColorStateList
import android.widget.CompoundButton

/** Tints a checkable button's text: [checkedColor] while checked, [color] otherwise. */
object TintUtils {
    fun setTint(button: CompoundButton, checkedColor: Int, color: Int) =
        button.setTextColor(ColorStateList(arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()), intArrayOf(checkedColor, color)))
}
