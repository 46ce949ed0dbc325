package drawables

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.torlanix.base.config.AppConfig

/** Tinted drawables for tags: [color] normally, [pressedColor] while pressed. */
object DrawableUtils {
    private fun tints(color: Int, pressedColor: Int) = ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf()), intArrayOf(pressedColor, color)
    )

    @JvmStatic
    fun getTintDrawable(drawable: Drawable?, color: Int, pressedColor: Int): Drawable? =
        drawable?.let { DrawableCompat.wrap(it.mutate()).apply { DrawableCompat.setTintList(this, tints(color, pressedColor)) } }

    @JvmStatic
    fun createBackgroundDrawable(resId: Int, color: Int, pressedColor: Int): Drawable? =
        getTintDrawable(ContextCompat.getDrawable(AppConfig.context, resId), color, pressedColor)
}
