package app.util

import android.content.Context
import android.view.LayoutInflater

/** Layout inflater lookup for a context. */
object InflaterUtils {
    @JvmStatic
    fun from(context: Context): LayoutInflater = LayoutInflater.from(context)
}

/** The same lookup as a top-level function, as the member photo popup calls it. */
fun inflater(context: Context): LayoutInflater = InflaterUtils.from(context)
