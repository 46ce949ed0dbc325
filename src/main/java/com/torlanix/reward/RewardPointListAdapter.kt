/*
 * Shows reward point activities as one-line rows, each holding the activity's name, and reports a
 * tapped row's activity to the listener. items and pointList are the same storage, because
 * pointList delegates to items through a property reference. Assigning either one replaces the
 * list that getItemCount and onBindViewHolder read.
 */
package com.torlanix.reward

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torlanix.R
import com.torlanix.data.model.reward.RewardPointList

/** Rows of the reward point activities; a tap goes to [listener]. */
class RewardPointListAdapter : RecyclerView.Adapter<RewardPointListAdapter.Holder>() {

    /** Receives the tapped activity. */
    interface RewardPointListListener {
        fun onPointClick(pointlist: RewardPointList)
    }

    var items: List<RewardPointList> = emptyList()

    /** The activities shown, by the name RewardPointListFetcher sets them under. */
    var pointList: List<RewardPointList> by this::items
    var listener: RewardPointListListener? = null

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.requireViewById(R.id.reward_item_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.reward_point_list_item, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.name.text = item.name
        // The listener is read when the tap happens, not at bind time, so a listener set after
        // binding still gets taps. While the listener is null, taps are ignored.
        holder.itemView.setOnClickListener { listener?.onPointClick(item) }
    }
}
