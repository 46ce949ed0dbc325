package com.torlanix.module.promotion.ui.v3.basket

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The promotion basket under the SydaZa page: the sale pages picked for each promotion, and a
 * login hint shown to visitors who are not members.
 */
class PromotionBasketLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    /** A sale page picked for a promotion, at the list position it was picked from. */
    data class Selection(val promotionId: Long, val salePageId: Long, val index: Int)

    /** Told when the basket's button is tapped. */
    fun interface ButtonListener { fun onButtonClick() }

    lateinit var mListener: ButtonListener
    val selections = mutableListOf<Selection>()
    val basketItemList: List<Selection> get() = selections
    private val loginHint = TextView(context)
    val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}
        override fun getItemCount() = selections.size
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = selections[position].salePageId.toString()
        }
    }

    init {
        orientation = VERTICAL
        addView(loginHint)
        addView(RecyclerView(context).also {
            it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = adapter
        })
    }

    fun setBasketLoginVisibility(isMember: Boolean) {
        loginHint.visibility = if (isMember) View.GONE else View.VISIBLE
    }

    /** Picks [salePageId] for [promotionId], replacing an earlier pick of the same sale page. */
    fun selectSalePage(promotionId: Long, salePageId: Long, index: Int) {
        selections.removeAll { it.promotionId == promotionId && it.salePageId == salePageId }
        selections.add(Selection(promotionId, salePageId, index))
        adapter.notifyDataSetChanged()
    }

    companion object {
        /** Shows the basket's picks as they are now. */
        @JvmStatic
        fun refresh(layout: PromotionBasketLayout) = layout.adapter.notifyDataSetChanged()

        /** Empties the basket after the user confirmed clearing it. */
        @JvmStatic
        fun handleConfirm(layout: PromotionBasketLayout) {
            layout.selections.clear()
            layout.adapter.notifyDataSetChanged()
        }
    }
}
