package app.util

import android.content.Context
import android.widget.ImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

/** Loads remote images into image views through one shared Picasso instance. */
class ImageLoader private constructor(private val picasso: Picasso) {

    fun load(imageView: ImageView, url: String?) = load(url, imageView, 0, 0, null)

    fun loadImage(imageView: ImageView, url: String?) = load(imageView, url)

    fun displayImage(imageView: ImageView, url: String?) = load(imageView, url)

    fun load(url: String?, imageView: ImageView, placeholderRes: Int, callback: Callback?) =
        load(url, imageView, placeholderRes, 0, callback)

    fun loadImage(url: String?, imageView: ImageView, placeholderRes: Int, callback: Callback?) =
        load(url, imageView, placeholderRes, callback)

    /** Shows [placeholderRes] while loading and [errorRes] on failure (0 = none); a blank url counts as a failure. */
    @JvmOverloads
    fun load(url: String?, imageView: ImageView, placeholderRes: Int, errorRes: Int, callback: Callback? = null) {
        if (url.isNullOrBlank()) {
            picasso.cancelRequest(imageView)
            val fallback = if (errorRes != 0) errorRes else placeholderRes
            if (fallback != 0) imageView.setImageResource(fallback) else imageView.setImageDrawable(null)
            callback?.onError()
            return
        }
        val request = picasso.load(url)
        if (placeholderRes != 0) request.placeholder(placeholderRes)
        if (errorRes != 0) request.error(errorRes)
        request.into(imageView, callback)
    }

    companion object {
        @Volatile private var instance: ImageLoader? = null

        @JvmStatic
        fun getInstance(context: Context): ImageLoader = instance ?: synchronized(this) {
            instance ?: ImageLoader(Picasso.Builder(context.applicationContext).build()).also { instance = it }
        }

        @JvmStatic fun from(context: Context): ImageLoader = getInstance(context)
        @JvmStatic fun with(context: Context): ImageLoader = getInstance(context)
        @JvmStatic fun get(context: Context): ImageLoader = getInstance(context)
    }
}
