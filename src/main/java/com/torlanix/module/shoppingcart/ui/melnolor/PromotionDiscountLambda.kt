/*
 * Shows the promotion discount row: it makes the progress group visible, puts the formatted amount
 * on promotionDiscount and lays it out again, then chooses the label text.
 */
package com.torlanix.module.shoppingcart.ui.melnolor

import android.view.View
import app.launch.StringIds

internal class PromotionDiscountLambda(private val popup: MelnoLorOrderInfoPopup) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val state = value as MelnoLorViewModel.PromotionDiscountState
        popup.binding.groupProgress.setVisibility(View.VISIBLE)
        val view = popup.binding.promotionDiscount
        popup.setPriceText(view, state.amount, withFormatting = true)
        popup.updateLayout(view)
        // With a promotion code, the label uses the string variant that embeds
        // state.promotionCode; otherwise it uses the plain discount string.
        if (state.hasPromotionCode) {
            popup.binding.textProgressValue.text = popup.getString(StringIds.quick_checkout_info_popup_promotion_discount_contain_promotion_code, state.promotionCode)
        } else {
            popup.binding.textProgressValue.text = popup.getString(StringIds.quick_checkout_info_popup_promotion_discount)
        }
    }
}
