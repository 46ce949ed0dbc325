package com.torlanix.product.ui

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import currency.CurrencyFormatter
import currency.PointsPayFormatter
import java.math.BigDecimal

/** A product's price over its suggested price, struck through and hidden when the two are equal. */
class ProductPriceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val priceText = TextView(context)
    private val suggestPriceText = TextView(context).apply { paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }

    init {
        orientation = VERTICAL
        addView(priceText)
        addView(suggestPriceText)
    }

    fun updatePrice(price: BigDecimal, suggestPrice: BigDecimal) {
        priceText.text = CurrencyFormatter.from(price).apply { showCurrencySymbol = true }.toString()
        showSuggestPrice(price, suggestPrice)
    }

    /** A points-pay price: [pairsPoints] points plus [pairsPrice]. */
    fun updatePrice(price: BigDecimal, suggestPrice: BigDecimal, pairsPrice: BigDecimal?, pairsPoints: Int?) {
        priceText.text = PointsPayFormatter.format(pairsPoints ?: 0, "", pairsPrice ?: BigDecimal.ZERO)
        showSuggestPrice(price, suggestPrice)
    }

    private fun showSuggestPrice(price: BigDecimal, suggestPrice: BigDecimal) {
        suggestPriceText.visibility = if (suggestPrice.compareTo(price) == 0) View.GONE else View.VISIBLE
        suggestPriceText.text = CurrencyFormatter.from(suggestPrice).apply { showCurrencySymbol = true }.toString()
    }
}
