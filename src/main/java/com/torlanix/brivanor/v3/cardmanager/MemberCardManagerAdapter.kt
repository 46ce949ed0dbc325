package com.torlanix.brivanor.v3.cardmanager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.torlanix.R

/** The member's cards, each with set-default, transfer-points and remove actions; the footer row is not shown. */
class MemberCardManagerAdapter : RecyclerView.Adapter<MemberCardManagerAdapter.Holder>() {
    var setDefaultClick: ((MemberCardItem) -> Unit)? = null
    var transferPointClick: ((MemberCardItem) -> Unit)? = null
    var removeCardClick: ((MemberCardItem) -> Unit)? = null
    var postCardCodeClick: ((String) -> Unit)? = null

    private var items: List<MemberCardItem> = emptyList()

    fun updateModuleItemList(list: List<MemberCardItem>) {
        items = list.filter { it.type == CardManagerCallbacks.CardType.Normal }
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.member_card_manager_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val card = items[position]
        holder.title.text = card.title
        holder.code.text = card.cardCode
        holder.code.setOnClickListener { postCardCodeClick?.invoke(card.cardCode) }
        holder.setDefault.isVisible = !card.isDefault
        holder.setDefault.setOnClickListener { setDefaultClick?.invoke(card) }
        holder.transferPoint.isVisible = card.isPointTransferEnabled
        holder.transferPoint.setOnClickListener { transferPointClick?.invoke(card) }
        holder.delete.isVisible = !card.isDeleteHidden
        holder.delete.setOnClickListener { removeCardClick?.invoke(card) }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.requireViewById<TextView>(R.id.card_title)
        val code: TextView = view.requireViewById<TextView>(R.id.card_code)
        val setDefault: TextView = view.requireViewById<TextView>(R.id.set_default)
        val transferPoint: TextView = view.requireViewById<TextView>(R.id.transfer_point)
        val delete: TextView = view.requireViewById<TextView>(R.id.delete)
    }
}
