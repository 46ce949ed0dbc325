package util

import android.view.View

/** A child view of [root], looked up by [id] when first used. */
fun viewLazy(id: Int, root: View): Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { root.requireViewById<View>(id) }
