/*
 * Compares old and new sub-category lists for DiffUtil. Items match by category id and count as
 * changed only when their selection differs.
 */
package app.salepage.subcategory

import androidx.recyclerview.widget.DiffUtil

class CategoryDiffCallback(
    private val oldItems: List<SubCategoryWrapper>,
    private val newItems: List<SubCategoryWrapper>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition].categoryId == newItems[newItemPosition].categoryId
    }

    override fun areContentsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {
        // Ids already matched in areItemsTheSame, so only a flip of isSelected reports a change,
        // which the chip adapter handles as a restyle.
        return oldItems[oldItemPosition].categoryId == newItems[newItemPosition].categoryId
                && oldItems[oldItemPosition].isSelected == newItems[newItemPosition].isSelected
    }
}
