/*
 * Binds the order summary row of the sale page list: totals, each discount line, the product count
 * and the membership card name. The constructor sets up the currency note and its click handler
 * once. Each bind then shows or hides every discount row by that row's own rule and formats every
 * shown amount through showSummaryRow.
 */
package daldenex

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import res.ColorRes
import com.torlanix.base.config.AppConfig2
import com.torlanix.module.shoppingcart.ui.daldenex.BaseSalePageAdapter
import currency.CurrencyAmountFactory
import cart.CartItemQuantity
import locale.LocaleConfig
import app.resources.IdRes2
import app.resources.StringResources
import app.view.util.ThemeManager
import java.math.BigDecimal
import java.math.BigDecimal.ZERO

class SummaryViewHolder(itemView: View) : BaseSalePageAdapter.BaseSalePageViewHolder<CartItemQuantity>(itemView) {
    private val saleItemTotalprice: TextView = itemView.requireViewById(IdRes2.sale_item_totalprice)
    private val discountSummary: TextView = itemView.requireViewById(IdRes2.discount_summary)
    private val cyteRoSummary: TextView = itemView.requireViewById(IdRes2.cytero_summary)
    private val summarySalepageCount: TextView = itemView.requireViewById(IdRes2.summary_salepage_count)
    private val summaryTotalpayment: TextView = itemView.requireViewById(IdRes2.summary_totalpayment)
    private val memberCrmShopMemberCardName: TextView = itemView.requireViewById(IdRes2.member_level)
    private val memberDiscount: TextView = itemView.requireViewById(IdRes2.member_discount_summary)
    private val memberLevelName: TextView = itemView.requireViewById(IdRes2.member_level_name)
    private val summaryLoyaltyPoint: TextView = itemView.requireViewById(IdRes2.loyalty_point_summary)
    private val summaryCurrencyDesc: TextView = itemView.requireViewById(IdRes2.check_salepage_summary_currency_desc)

    private val discountLayout: RelativeLayout = itemView.requireViewById(IdRes2.discount_layout)
    private val cyteRoLayout: RelativeLayout = itemView.requireViewById(IdRes2.cytero_layout)
    private val loyaltyPointLayout: RelativeLayout = itemView.requireViewById(IdRes2.loyalty_point_layout)
    private val memberDiscountLayout: RelativeLayout = itemView.requireViewById(IdRes2.member_discount_layout)

    init {
        // LocaleConfig supplies the currency code for the note and is also handed to the click
        // listener, which reuses it for the dialog text.
        val currency = LocaleConfig(itemView.context)
        summaryCurrencyDesc.text =
            itemView.context.getString(StringResources.shopping_cart_pay_use_ntd, currency.currencyCode())
        summaryCurrencyDesc.setOnClickListener(
            ClickActionListener(0, itemView, currency)
        )

        // The total payment colour is set once here, from the red colour resource passed through
        // ThemeManager, not on each bind.
        val zenOrangeColor = ThemeManager.getInstance().fixedColor(
            ContextCompat.getColor(
                itemView.context,
                ColorRes.cms_color_regularRed
            )
        )
        summaryTotalpayment.setTextColor(zenOrangeColor)
    }

    override fun bind(item: CartItemQuantity) {
        // The item must actually be a BarcodeScannerViewModel, or the cast throws
        // ClassCastException.
        val cart = (item as BarcodeScannerViewModel).shoppingCart
        run {
            val totalPrice = CurrencyAmountFactory.of(cart.totalPrice).apply { showCurrencySymbol = true }
            saleItemTotalprice.text = totalPrice.toString()
        }

        val memberTierPromotionDiscount = cart.memberTierPromotionDiscount
        // Discounts are held as negative amounts, so only a value below zero shows the row. For
        // example, -50 shows the row, while 0 or any positive value hides it.
        if (memberTierPromotionDiscount.compareTo(ZERO) < 0) {
            showSummaryRow(memberDiscountLayout, memberDiscount, memberTierPromotionDiscount)
            memberLevelName.text = itemView.context.getString(StringResources.shopping_cart_summary_membership_discount)
        } else {
            memberDiscountLayout.visibility = View.GONE
        }

        // A null normal promotion discount counts as zero and hides the row.
        val normalPromotionDiscount = cart.normalPromotionDiscount ?: ZERO
        if (normalPromotionDiscount.compareTo(ZERO) < 0) {
            showSummaryRow(discountLayout, discountSummary, normalPromotionDiscount)
        } else {
            discountLayout.visibility = View.GONE
        }

        // The coupon row needs an active code or at least one coupon detail, and also a selected
        // slave id. For example, an active code with slave id 0 stays hidden.
        if ((cart.hasActiveCyteroCode || cart.cyteRoCouponDetailList.size > 0) && cart.selectedCyteRoSlaveId != 0L) {
            showSummaryRow(cyteRoLayout, cyteRoSummary, cart.cyteRoDiscount)
        } else {
            cyteRoLayout.visibility = View.GONE
        }

        val loyaltyPoint = cart.loyaltyPoint

        // Either flag shows the row. With only points-pay on and no totalPointsPay, the row shows
        // a zero amount.
        if (loyaltyPoint?.isUsing == true || loyaltyPoint?.isUsingPointsPay == true) {
            val totalPointsPay = loyaltyPoint?.totalPointsPay
            var discount: BigDecimal = if (totalPointsPay != null) totalPointsPay.totalDiscount else ZERO
            // Points used as a checkout discount are added on top of the points-pay discount
            if (loyaltyPoint != null && loyaltyPoint.isUsing) {
                // For example, totalDiscount 30 with checkoutDiscountPrice 20 and isUsing true
                // gives 50; with only points-pay on, the amount stays 30.
                discount = discount.plus(loyaltyPoint.checkoutDiscountPrice)
            }

            showSummaryRow(loyaltyPointLayout, summaryLoyaltyPoint, discount)
        } else {
            loyaltyPointLayout.visibility = View.GONE
        }

        val productCount = cart.salePageCount
        // A count of zero makes the row INVISIBLE, so it keeps its space in the layout, rather
        // than GONE.
        if (productCount == null || productCount != 0) {
            summarySalepageCount.visibility = View.VISIBLE
            summarySalepageCount.text = itemView.context.getString(
                StringResources.shoppingcart_shipping_qty_product,
                productCount.toString()
            )
        } else {
            summarySalepageCount.visibility = View.INVISIBLE
        }
        // The card name is read from crmMemberTier only when hasCrmShopContract is true.
        if (cart.hasCrmShopContract()) {
            memberCrmShopMemberCardName.visibility = View.VISIBLE
            memberCrmShopMemberCardName.text = cart.crmMemberTier.crmShopMemberCardName
        } else {
            memberCrmShopMemberCardName.visibility = View.GONE
        }

        run {
            val subTotalPayment = CurrencyAmountFactory.of(cart.subTotalPayment).apply { showCurrencySymbol = true }
            summaryTotalpayment.text = subTotalPayment.toString()
        }
        // This only hides the currency note; bind never sets it back to VISIBLE.
        if (AppConfig2.hideCurrencyDesc.value) {
            summaryCurrencyDesc.visibility = View.GONE
        }
    }

    companion object {
        @JvmStatic
        fun showSummaryRow(container: RelativeLayout, txt: TextView, amount: BigDecimal) {
            container.visibility = View.VISIBLE
            txt.text = CurrencyAmountFactory.of(amount).apply {
                makeNegative()
                showCurrencySymbol = true
            }.toString()
        }
    }
}
