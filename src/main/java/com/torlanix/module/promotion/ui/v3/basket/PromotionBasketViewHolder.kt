package com.torlanix.module.promotion.ui.v3.basket

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.math.BigDecimal

/** A row of a promotion basket's sale pages; a tap on it is handed to [listener]. */
class PromotionBasketViewHolder(itemView: View, val listener: Listener) : RecyclerView.ViewHolder(itemView) {
    interface Listener {
        /** A sale page taken once: [position] is its row, [skuId] the one SKU picked. */
        fun onSaleProductSelected(position: Int, salePageId: Long, skuId: Long, title: String)

        /** A sale page taken more than once: its SKU is to be picked again. */
        fun onSkuSelected(salePageId: Int, skuId: Int, skuTitle: String, imageUrl: String, title: String, price: BigDecimal?)
    }
}
