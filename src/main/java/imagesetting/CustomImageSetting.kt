package imagesetting

import android.widget.ImageView

/** How a product image is drawn: its scale type. */
class CustomImageSetting {
    var scaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_CENTER
}
