/*
 * Fills the cart's coupon row from the ShoppingCartData held in a CouponBlockItem. A nonzero
 * selected slave id shows the discount; otherwise it shows a count of usable e-coupons. A click
 * anywhere on the row goes to listener's onCouponClick.
 */
package couponholders

import android.view.View
import android.widget.TextView
import app.currency.CurrencyAmount
import app.resources.StringResources
import cart.CartItemQuantity
import com.torlanix.R
import com.torlanix.module.shoppingcart.ui.daldenex.BaseSalePageAdapter
import com.torlanix.module.shoppingcart.ui.daldenex.SalePageAdapter
import java.math.BigDecimal

/**
 * The cart's coupon row, which opens the coupon selector: it tells what the cart's e-coupon takes
 * off, or how many of the member's e-coupons the cart can use.
 */
class CouponBlockViewHolder(itemView: View, val listener: SalePageAdapter.SalePageAdapterListener?) :
    BaseSalePageAdapter.BaseSalePageViewHolder<CartItemQuantity>(itemView) {
    private val hint: TextView = itemView.requireViewById(R.id.shoppingcart_coupon_block_hint)

    init {
        itemView.setOnClickListener { listener?.onCouponClick() }
    }

    override fun bind(item: CartItemQuantity) {
        // The cast throws for any other CartItemQuantity, so this holder must only be bound to a
        // CouponBlockItem.
        val cart = (item as CouponBlockItem).shoppingCart
        val context = itemView.context
        hint.text = if (cart.selectedCyteRoSlaveId != 0L) {
            // The discount is shown as its absolute value with the currency symbol, so a stored
            // -50 reads as 50.
            context.getString(
                StringResources.shoppingcart_used_cytero,
                CurrencyAmount.create(cart.cyteRoDiscount.abs()).also { it.showCurrencySymbol = true }.toString(),
            )
        } else {
            // A null balance counts as zero. Balances of 0, null and 30 give a count of 2.
            val usable = cart.cyteRoCouponDetailList.count { (it.CyteRoMinPriceBalance ?: BigDecimal.ZERO).signum() == 0 }
            context.getString(StringResources.shoppingcart_usable_ecoupons, usable)
        }
    }
}
