/*
 * Applies a new sub-category list to the chip adapter by diffing it against the current one.
 */
package app.salepage.subcategory

import androidx.recyclerview.widget.DiffUtil

internal class CategoryListObserver(val adapter: SubCategoryChipAdapter) : (List<SubCategoryWrapper>) -> Unit {
    override fun invoke(newItems: List<SubCategoryWrapper>) {
        val oldItems = adapter.items
        val diffResult = DiffUtil.calculateDiff(CategoryDiffCallback(oldItems, newItems))
        // items must be swapped before dispatch, because the adapter's insert callback reads the
        // new list by index.
        adapter.items = newItems
        diffResult.dispatchUpdatesTo(adapter)
    }
}
