package utils

import android.view.View

/** A view of the root [root] gives, looked up by [id] when first used. */
fun viewLazy(id: Int, root: () -> View): Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { root().requireViewById<View>(id) }
