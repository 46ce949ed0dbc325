package lazyview

import android.view.View
import androidx.annotation.IdRes

/** Lazily finds this view's child with [id] on first read (main thread only). */
fun <T : View> View.viewLazy(@IdRes id: Int): Lazy<T> = app.util.viewLazy(id, this)
