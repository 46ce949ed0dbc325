package util

import android.content.Context
import android.view.LayoutInflater

/** The layout inflater of a context. */
object LayoutInflaterHelper {
    @JvmStatic fun from(context: Context): LayoutInflater = LayoutInflater.from(context)
}
