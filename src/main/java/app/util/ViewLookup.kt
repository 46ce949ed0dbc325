/*
 * Builds lazy view lookups on a view, a root-view provider, an activity or a dialog. Each one runs
 * findViewById once on first read, without locking, and caches the result.
 */
package app.util

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.annotation.IdRes

fun View.viewLazy(@IdRes id: Int): Lazy<View?> {
    return lazy(LazyThreadSafetyMode.NONE) {
        findViewById<View>(id)
    }
}

fun <T : View> viewLazyFromProvider(@IdRes id: Int, rootViewProvider: () -> View): Lazy<T?> {
    return lazy(LazyThreadSafetyMode.NONE) {
        rootViewProvider().findViewById(id)
    }
}

fun <T : View> Activity.activityViewLazy(@IdRes id: Int): Lazy<T?> {
    return lazy(LazyThreadSafetyMode.NONE) {
        findViewById(id)
    }
}

fun <T : View> Dialog.dialogViewLazy(@IdRes id: Int): Lazy<T> {
    return lazy(LazyThreadSafetyMode.NONE) {
        // Fails on first read if the id is absent.
        findViewById<T>(id)!!
    }
}
