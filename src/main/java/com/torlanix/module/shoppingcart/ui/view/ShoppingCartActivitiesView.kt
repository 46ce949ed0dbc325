package com.torlanix.module.shoppingcart.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.torlanix.data.model.shoppingcart.v4.SalePagePromotionList

/** The promotions a cart row takes part in, one row each, in the order of [promotionList]. */
class ShoppingCartActivitiesView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    var promotionList: MutableList<SalePagePromotionList> = mutableListOf()

    init {
        orientation = VERTICAL
    }

    fun addPromotions(promotions: List<SalePagePromotionList>) {
        promotionList.addAll(promotions)
    }
}
