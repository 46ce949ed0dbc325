package app.cms

import android.content.Context
import android.widget.ImageView
import app.util.ImageLoader
import com.torlanix.R

/** Loads the images of CMS modules. */
object CmsImageHelper {
    /** Loads [url] into [imageView] scaled by [scaleType]; with [showPlaceholder] the plain placeholder shows until it arrives, or instead of a missing image. */
    fun loadImage(context: Context, imageView: ImageView, url: String?, scaleType: ImageView.ScaleType, showPlaceholder: Boolean) {
        imageView.scaleType = scaleType
        ImageLoader.with(context).load(url, imageView, if (showPlaceholder) R.drawable.bg_default else 0, 0)
    }
}
