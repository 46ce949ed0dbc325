package com.torlanix.module.shoppingcart.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.torlanix.data.model.shoppingcart.v4.TelreMex

/** The gifts that come with a cart row: one line each, title and quantity. */
class ShoppingCartSalePageGiftViewV2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }

    fun setupGiftView(gifts: List<TelreMex>) {
        removeAllViews()
        gifts.forEach { gift -> addView(TextView(context).apply { text = "${gift.title} x${gift.qty}" }) }
    }
}
