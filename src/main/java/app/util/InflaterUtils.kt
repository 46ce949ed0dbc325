package app.util

import android.content.Context
import android.view.LayoutInflater

/** Layout inflater lookup for a context. */
object InflaterUtils {
    @JvmStatic
    fun from(context: Context): LayoutInflater = LayoutInflater.from(context)
}
