package com.torlanix.brivanor.v3.cardmanager

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import brivanor.cardmanager.ui.MemberCardViewHolder
import com.torlanix.R

/**
 * The member's cards, each row a MemberCardViewHolder: tapping a card with a barcode sets it as the default, its point row
 * transfers points, its remove action removes it and its stored value hands its code on; the footer row is not shown.
 */
class MemberCardManagerAdapter : RecyclerView.Adapter<MemberCardViewHolder>() {
    var setDefaultClick: ((MemberCardItem) -> Unit)? = null
    var transferPointClick: ((MemberCardItem) -> Unit)? = null
    var removeCardClick: ((MemberCardItem) -> Unit)? = null
    var postCardCodeClick: ((String) -> Unit)? = null

    private var items: List<MemberCardItem> = emptyList()

    /** The rows as they are shown; set whole (the caller then rebinds). */
    var list: List<MemberCardItem>
        get() = items
        set(value) {
            items = value
        }

    fun updateModuleItemList(list: List<MemberCardItem>) {
        items = list.filter { it.type == CardManagerCallbacks.CardType.Normal }
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MemberCardViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.member_card_manager_item, parent, false)).apply {
            onCardClick = { setDefaultClick?.invoke(it) }
            onPointTransferClick = { transferPointClick?.invoke(it) }
            onDeleteClick = { removeCardClick?.invoke(it) }
            onBarcodeCopy = { postCardCodeClick?.invoke(it) }
        }

    override fun onBindViewHolder(holder: MemberCardViewHolder, position: Int) = holder.bind(items[position])
}
