/*
 * Fills the detail fragment for a shipping coupon. It adds limitation, shipping method and use
 * range items around the shared sections, then hides bottomLayout before swapping the given view
 * in as content.
 */
package app.click

import android.view.View
import currency.CurrencyFormatter
import com.torlanix.data.model.cytero.ShippingCouponDiscountType
import coupon.dialog2.ShippingCouponTextFormatter
import couponres.R
import java.math.BigDecimal

class ShippingCouponBinder(private val mView: CouponDetailFragment) : CouponStateBinder {

    override fun bind(view: View) {
        mView.apply {
            isDirectGift = false
            bindValidPeriod()
            bindUseCondition()
            bindDiscountInfo()
            val formatter = ShippingCouponTextFormatter(context)
            val rule = coupon.run {
                val rule = formatter.getCouponRuleText(this)
                // A null coupon or limit counts as a limit of zero.
                val price = this?.getCyteRoMaxDiscountLimit() ?: BigDecimal.ZERO
                // The upper-bound line appears only for a percentage free-shipping discount with a
                // positive limit, formatted with a currency symbol. A limit of 0, or any other
                // discount type, leaves the line empty, so the rule text stands alone. Otherwise
                // the two parts are joined by a newline.
                val infLine = when (
                    ShippingCouponDiscountType.from(this?.shippingDiscountType) == ShippingCouponDiscountType.FreeShippingByPercent &&
                        price > BigDecimal.ZERO
                ) {
                    true -> context.getString(R.string.coupon_shipping_coupon_upper_bound_limit, CurrencyFormatter.from(price).apply { showCurrencySymbol = true }.toString())
                    false -> ""
                }
                if (infLine.isNotEmpty()) {
                    "$rule\n$infLine"
                } else {
                    rule
                }
            }
            val limitTitle = context.getString(R.string.detail_item_title_limitation)
            addDetailItem(rule, limitTitle)
            val methodTitle = context.getString(R.string.coupon_detail_page_shipping_method)
            addDetailItem(coupon.shippingMethodText, methodTitle)
            // The applicable range is always bound as not collected, whatever the coupon's state.
            bindApplicableRange(false)
            val rangeTitle = context.getString(R.string.detail_item_title_use_range)
            val rangeContent = context.getString(R.string.coupon_detail_item_content_shipping_coupon_use_range)
            addDetailItem(rangeContent, rangeTitle)
            bindDescription()
            bindRemark()
            bindFooter()
            // Hides the bottom area for every shipping coupon, regardless of collected state.
            bottomLayout.visibility = View.GONE
            showContent(view)
        }
    }
}
