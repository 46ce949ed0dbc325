/*
 * Tells DiffUtil how two FilterTag lists differ. Items match by tagId, and matched items count as
 * unchanged only when their selection and label are equal.
 */
package app.product.tags

import androidx.recyclerview.widget.DiffUtil

class FilterTagDiffCallback(
    private val oldList: List<FilterTag>,
    private val newList: List<FilterTag>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    /**
     * Matching by tagId means a tag whose selection toggles is treated as a change in place, not
     * as a removal and an insertion.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].tagId == newList[newItemPosition].tagId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // isSelected and tagName are compared, so a changed tagName under the same tagId is rebound.
        return oldList[oldItemPosition].isSelected == newList[newItemPosition].isSelected &&
            oldList[oldItemPosition].tagName == newList[newItemPosition].tagName
    }
}
