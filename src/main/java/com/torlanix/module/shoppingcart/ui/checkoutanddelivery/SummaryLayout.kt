package com.torlanix.module.shoppingcart.ui.checkoutanddelivery

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.resources.StringResources
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartData
import currency.CurrencyAmountFactory
import shippingtype.formatShippingFee
import java.math.BigDecimal

/**
 * Checkout's totals: the products' price, the promotion and e-coupon discounts (when the cart has
 * them), the shipping fee and what the member pays.
 */
class SummaryLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }

    fun setup(data: ShoppingCartData) {
        removeAllViews()
        row(StringResources.shoppingcart_sale_item_totalprice, amount(data.totalPrice))
        data.normalPromotionDiscount?.takeIf { it.signum() != 0 }?.let { row(StringResources.shoppingcart_summary_promotion_discount, amount(it)) }
        data.cyteRoDiscount.takeIf { it.signum() != 0 }?.let { row(StringResources.shoppingcart_cytero_discount, amount(it)) }
        row(StringResources.shoppingcart_normal_shipping_fee, context.formatShippingFee(data.totalFee))
        row(StringResources.shoppingcart_checkout_total_price, amount(data.totalPayment))
    }

    private fun amount(value: BigDecimal) = CurrencyAmountFactory.of(value).apply { showCurrencySymbol = true }.toString()

    private fun row(label: Int, value: String) {
        addView(TextView(context).apply { text = "${context.getString(label)}  $value" })
    }

    companion object {
        /** A click on the summary folds its detail rows (all but the last, what the member pays) away or shows them again; the clicked view is selected while they show. */
        @JvmStatic
        fun onSummaryClick(layout: SummaryLayout, view: View?) {
            val details = (0 until layout.childCount - 1).map { layout.getChildAt(it) }
            val show = details.any { it.visibility != View.VISIBLE }
            details.forEach { it.visibility = if (show) View.VISIBLE else View.GONE }
            view?.isSelected = show
        }
    }
}
