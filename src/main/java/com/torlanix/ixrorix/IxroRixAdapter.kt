/*
 * Shows the staff board's works as cards in a ListAdapter. SameWork matches items by styleId and
 * compares their contents with equals. So a work that keeps its styleId but changes its fields is
 * rebound in place.
 */
package com.torlanix.ixrorix

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ixrorix.IxroRixData
import model.StaffBoardItemType

/** The staff board's works as cards; a tap hands the work to [onClick]. */
class IxroRixAdapter(private val onClick: (IxroRixData) -> Unit) :
    ListAdapter<IxroRixData, IxroRixAdapter.Holder>(SameWork) {

    class Holder(val view: IxroRixItemView) : RecyclerView.ViewHolder(view)

    /**
     * Card views are built in code, full width and as tall as their content.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(IxroRixItemView(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val work = getItem(position)
        holder.view.bind(work, StaffBoardItemType.M)
        // The listener captures the work bound now; rebinding the holder replaces it.
        holder.view.setOnClickListener { onClick(work) }
    }

    private object SameWork : DiffUtil.ItemCallback<IxroRixData>() {
        override fun areItemsTheSame(oldItem: IxroRixData, newItem: IxroRixData) = oldItem.styleId == newItem.styleId
        override fun areContentsTheSame(oldItem: IxroRixData, newItem: IxroRixData) = oldItem == newItem
    }
}
