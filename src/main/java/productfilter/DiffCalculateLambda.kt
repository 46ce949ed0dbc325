/*
 * Applies a new filter list to ProductFilterAdapter: it marks the last item, diffs the adapter's
 * current items against the new list, swaps the list in, and then hands the update dispatch to
 * ResultDispatcher.
 */
package productfilter

import androidx.recyclerview.widget.DiffUtil
import dispatcher.ResultCallbackHolder
import dispatcher.ResultDispatcher
import filtermodel.FilterItemDiffCallback
import filtermodel.FilterItemModel

class DiffCalculateLambda(private val adapter: ProductFilterAdapter, private val resultCallback: ResultCallbackHolder) : (List<FilterItemModel>) -> Unit {
    override fun invoke(list: List<FilterItemModel>) {
        // Only the final item is flagged as last
        val newItems = list.mapIndexed { index, item ->
            item.isLast = index == list.size - 1
            item
        }
        val result = DiffUtil.calculateDiff(FilterItemDiffCallback(adapter.items, newItems))
        // The swap comes before dispatch so that getItemCount matches the changes being notified.
        adapter.items = newItems

        ResultDispatcher.dispatch(resultCallback = resultCallback) {
            result.dispatchUpdatesTo(adapter)
        }
    }
}
