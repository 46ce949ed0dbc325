/*
 * Binds a list of gifts to rows of reward_point_list_item, with each gift's name in one text view
 * and the member's point count in the other. The caller sets items, memberPoint and listener
 * before the list binds. Rows that are already bound show new values only after the caller
 * notifies the adapter.
 */
package com.torlanix.reward

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.reward.RewardGiftClickListener
import com.torlanix.R
import com.torlanix.data.model.reward.RewardPointGiftList

/** Gifts of a reward point activity under the member's current points; a tap goes to [listener]. */
class GiftListAdapter : RecyclerView.Adapter<GiftListAdapter.Holder>() {

    /** Receives the chosen gift. */
    interface GiftSelectListener {
        fun onGiftSelected(selectedGift: RewardPointGiftList?)
    }

    var items: List<RewardPointGiftList> = emptyList()
    var memberPoint: Int = 0
    /**
     * The listener is captured at bind time into each row's RewardGiftClickListener, so a listener
     * set later reaches only rows bound after that.
     */
    var listener: GiftSelectListener? = null

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.requireViewById(R.id.reward_item_name)
        val detail: TextView = view.requireViewById(R.id.reward_item_detail)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.reward_point_list_item, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val gift = items[position]
        holder.name.text = gift.name
        // Every row shows the same memberPoint value, not a number taken from the gift.
        holder.detail.text = memberPoint.toString()
        holder.itemView.setOnClickListener(RewardGiftClickListener(listener, gift))
    }
}
