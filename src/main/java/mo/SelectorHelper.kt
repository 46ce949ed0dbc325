package mo

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View

/** Backgrounds that follow a view's pressed state. */
object SelectorHelper {
    /** Gives [view] the [pressedColor] background while pressed and [color] otherwise. */
    @JvmStatic
    fun setSelectorBackground(color: Int, view: View, pressedColor: Int) {
        view.background = StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_pressed), ColorDrawable(pressedColor))
            addState(intArrayOf(), ColorDrawable(color))
        }
    }
}
