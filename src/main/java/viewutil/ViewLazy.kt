package viewutil

import android.view.View
import androidx.annotation.IdRes

/** Lazily finds the view [id] under [root] (app.util.viewLazy with the product-card views' parameter names). */
fun <T : View> viewLazy(@IdRes id: Int, root: View): Lazy<T> = app.util.viewLazy(id, root)
