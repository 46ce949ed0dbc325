package widget

import android.content.res.ColorStateList
import android.widget.RadioButton

/** Tints radio buttons' circles. */
object RadioButtonTint {
    /** [checkedColor] when [button] is checked, [uncheckedColor] otherwise (-1 keeps the checked colour). */
    @JvmStatic
    fun setTint(checkedColor: Int, button: RadioButton, uncheckedColor: Int) {
        val unchecked = if (uncheckedColor == -1) checkedColor else uncheckedColor
        button.buttonTintList = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
            intArrayOf(checkedColor, unchecked),
        )
    }
}
