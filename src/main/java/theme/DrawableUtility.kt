package theme

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape

/** Icons of the app's icon font, drawn as plain placeholders: one solid dot in the icon's colour. */
object DrawableUtility {
    /** The icon named by the string [iconResId], in [color]. */
    @JvmStatic
    fun getMaterialIconDrawable(context: Context, iconResId: Int, color: Int): Drawable {
        val size = (24 * context.resources.displayMetrics.density).toInt()
        return ShapeDrawable(OvalShape()).apply {
            paint.color = color
            intrinsicWidth = size
            intrinsicHeight = size
        }
    }
}
