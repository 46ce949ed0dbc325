package productimage

import android.widget.ImageView

/** How a product card's picture is shown: its height to width [ratio] and its [scaleType]. */
class ProductImageSetting {
    var ratio: Double = 1.0
    var scaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_CENTER
}
