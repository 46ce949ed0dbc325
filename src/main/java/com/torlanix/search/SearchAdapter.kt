package com.torlanix.search

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ixrorix.filter.FilterItem
import ixrorix.filter.SearchHeaderItem

/**
 * Rows of the search page: section headers (tapping a clearable one clears the history), history
 * keywords, recommended words and suggestions.
 */
class SearchAdapter(
    private val itemClickListener: OnSearchItemClickListener?,
    private val actionListener: OnSearchActionListener?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /** A keyword, recommended word or suggestion was tapped. */
    fun interface OnSearchItemClickListener {
        fun onItemClick(item: Any?, position: Int)
    }

    /** The "clear history" action of a header was tapped. */
    fun interface OnSearchActionListener {
        fun onClearHistory()
    }

    /** Rows are the same when they are the same kind with the same text. */
    class DiffCallback(private val oldItem: List<Any?>, private val newItem: List<Any?>) : DiffUtil.Callback() {
        override fun getOldListSize() = oldItem.size
        override fun getNewListSize() = newItem.size
        override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
            val a = oldItem[oldPosition]
            val b = newItem[newPosition]
            return a is FilterItem && b is FilterItem && a.type == b.type && a.data == b.data
        }
        override fun areContentsTheSame(oldPosition: Int, newPosition: Int) = areItemsTheSame(oldPosition, newPosition)
    }

    val items = ArrayList<Any?>()

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = (items[position] as? FilterItem)?.type ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(textRow(parent)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val row = holder.itemView as TextView
        row.text = (item as? FilterItem)?.data as? String
        row.setOnClickListener {
            if (item is SearchHeaderItem) {
                if (item.isClearable) actionListener?.onClearHistory()
            } else {
                itemClickListener?.onItemClick(item, holder.bindingAdapterPosition)
            }
        }
    }

    private fun textRow(parent: ViewGroup): View = TextView(parent.context).apply {
        setPadding(32, 24, 32, 24)
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
