package filtermodel

import androidx.recyclerview.widget.DiffUtil

/** Compares filter rows by what they stand for, then by their contents and place (last or not). */
class FilterItemDiffCallback(private val oldList: List<FilterItemModel>, private val newList: List<FilterItemModel>) : DiffUtil.Callback() {
    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition].id == newList[newItemPosition].id

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        return old == new && old.isLast == new.isLast
    }
}
