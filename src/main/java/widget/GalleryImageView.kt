package widget

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView

/** One picture of a store's gallery: as wide as the page, as high as the picture's proportions make it. */
class GalleryImageView(context: Context) : AppCompatImageView(context) {
    init {
        adjustViewBounds = true
        scaleType = ScaleType.FIT_CENTER
    }
}
