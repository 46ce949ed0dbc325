package util

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/** The default placeholder image shown while a picture loads. */
class PlaceholderProvider(private val context: Context, @DrawableRes val resId: Int) {
    fun getDrawable(): Drawable? = ContextCompat.getDrawable(context, resId)

    companion object {
        lateinit var instance: PlaceholderProvider
    }
}
