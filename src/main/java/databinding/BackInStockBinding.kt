/*
 * Inflates the back-in-stock layout and looks up its list, empty view and progress bar by id,
 * failing at construction if any of them is missing.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.torlanix.R
import com.torlanix.views.TorlanixEmptyView

/** Views of a product list with its empty view and progress bar (layout back_in_stock). */
class BackInStockBinding(val root: View) {
    val recyclerView: RecyclerView = root.requireViewById<RecyclerView>(R.id.back_in_stock_recycler_view)
    val emptyView: TorlanixEmptyView = root.requireViewById<TorlanixEmptyView>(R.id.back_in_stock_empty_view)
    val progressBar: ProgressBar = root.requireViewById<ProgressBar>(R.id.back_in_stock_progress_bar)

    companion object {
        // Inflates without attaching so the parent's layout params are applied, then adds the view
        // itself only when asked; with a null parent nothing is added.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            BackInStockBinding(inflater.inflate(R.layout.back_in_stock, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
