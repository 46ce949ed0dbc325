package staffboardlist

import app.util.TextUtils2
import staffboardmodel.ImageSize

/** Image addresses of staff board works. */
object BarcodeScannerViewModel {
    /** The full address of a work's image; the work's URL already names one resized image, whatever [size] the card is. */
    fun getImageUrl(url: String, size: ImageSize): String = TextUtils2.toImageUrl(url)
}
