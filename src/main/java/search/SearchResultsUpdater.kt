/*
 * Replaces the adapter's items with the new result and animates the change through DiffUtil. A
 * null result empties the list.
 */
package search

import androidx.recyclerview.widget.DiffUtil
import com.torlanix.search.SearchAdapter
import com.torlanix.search.SearchPageFragment

internal class SearchResultsUpdater(
    private val fragment: SearchPageFragment
) : (ArrayList<Any?>?) -> Unit {

    override fun invoke(result: ArrayList<Any?>?) {
        with(fragment.adapter) {
            // Copies the old items before clearing them, because the diff must compare the
            // previous contents with the new ones.
            val finalItem: List<Any?> = ArrayList<Any?>()
                .also { list -> list.addAll(items) }
            val newItem: List<Any?> = ArrayList<Any?>()
                .also { list -> if (result != null) list.addAll(result) }
            items.clear()
            items.addAll(newItem)

            DiffUtil.calculateDiff(
                SearchAdapter.DiffCallback(
                    oldItem = finalItem,
                    newItem = newItem
                )
            ).dispatchUpdatesTo(this)
        }
    }
}
