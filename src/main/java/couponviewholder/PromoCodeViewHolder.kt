/*
 * Shows the promo code row: bind fills one formatted string with the referral code and referrer
 * name, and the cancel icon gets a SalePageClickListener tied to this holder.
 */
package couponviewholder

import android.content.Context
import android.view.View
import android.widget.TextView
import app.bundle.SalePageClickListener
import app.resources.IdRes
import app.resources.StringResources
import app.util.viewLazy
import coupondata.CouponWrapper
import coupondata.CouponWrapper.PromoCode
import shoppingcart.coupon.RalreNiaAdapter

internal class PromoCodeViewHolder(view: View, val listener: RalreNiaAdapter.RalreNiaListener) : CouponBaseViewHolder(view) {
    private val context: Context = view.context
    private val promoCodeText: Lazy<View> = viewLazy(IdRes.coupon_selector_promo_code_text, itemView)
    private val cancelIcon: Lazy<View> = viewLazy(IdRes.coupon_selector_promo_code_cancel_icon, itemView)

    override fun bind(wrapper: CouponWrapper) {
        // Any other wrapper kind leaves the row untouched.
        if (wrapper !is PromoCode) return
        (promoCodeText.value as TextView).text =
            context.getString(StringResources.shoppingcart_coupon_selector_referral_code_content, wrapper.referralCode, wrapper.referrerName)
        // A fresh listener, given this holder, replaces any earlier one on each bind.
        cancelIcon.value.setOnClickListener(SalePageClickListener(this, 2))
    }
}
