/*
 * Tints an image view's image by pressed state through one colour state list.
 */
package tint

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.core.widget.ImageViewCompat

/** Tints images by state: [pressedColor] while pressed, [normalColor] otherwise. */
object TintHelper {
    @JvmStatic
    fun setImageTint(view: ImageView, normalColor: Int, pressedColor: Int) {
        // The empty state set comes last: the first matching set wins, and an empty set matches
        // any state.
        ImageViewCompat.setImageTintList(
            view,
            ColorStateList(arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf()), intArrayOf(pressedColor, normalColor))
        )
    }
}
