package q

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.Drawable

/** [drawable] drawn in greys (a copy of its state, so other users of the drawable keep their colours). */
fun grayscale(drawable: Drawable?): Drawable? = drawable?.mutate()?.apply {
    colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
}
