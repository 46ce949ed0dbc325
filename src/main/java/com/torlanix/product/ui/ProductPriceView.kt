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

    val priceTextView: TextView get() = priceText
    val suggestPriceTextView: TextView get() = suggestPriceText

    init {
        orientation = VERTICAL
        addView(priceText)
        addView(suggestPriceText)
    }

    fun updatePrice(price: BigDecimal, suggestPrice: BigDecimal) {
        priceText.text = CurrencyFormatter.from(price).apply { showCurrencySymbol = true }.toString()
        showSuggestPrice(price, suggestPrice)
    }

    /** The price, with the suggested price (none when null) struck through beside it. */
    fun setPrice(price: BigDecimal, suggestPrice: BigDecimal?) = updatePrice(price, suggestPrice ?: price)

    /** A points-pay price: [pairsPoints] points plus [pairsPrice]. */
    fun updatePrice(price: BigDecimal?, suggestPrice: BigDecimal?, pairsPrice: BigDecimal?, pairsPoints: Int?) {
        priceText.text = PointsPayFormatter.format(pairsPoints ?: 0, "", pairsPrice ?: BigDecimal.ZERO)
        showSuggestPrice(price ?: BigDecimal.ZERO, suggestPrice ?: price ?: BigDecimal.ZERO)
    }

    /** A promotion's price after its label (none when null); a missing suggested price is the price. */
    fun updatePrice(price: BigDecimal?, suggestPrice: BigDecimal?, promotionLabel: String?) {
        val amount = price ?: BigDecimal.ZERO
        priceText.text = listOfNotNull(promotionLabel, CurrencyFormatter.from(amount).apply { showCurrencySymbol = true }.toString()).joinToString(" ")
        showSuggestPrice(amount, suggestPrice ?: amount)
    }

    private fun showSuggestPrice(price: BigDecimal, suggestPrice: BigDecimal) {
        suggestPriceText.visibility = if (suggestPrice.compareTo(price) == 0) View.GONE else View.VISIBLE
        suggestPriceText.text = CurrencyFormatter.from(suggestPrice).apply { showCurrencySymbol = true }.toString()
    }
}
