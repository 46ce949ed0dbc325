package app.util

import android.view.View
import androidx.annotation.IdRes

/** Lazily finds the child with [id] under [view] on first read (main thread only). */
fun <T : View> viewLazy(@IdRes id: Int, view: View): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) { view.findViewById<T>(id)!! }
