/*
 * Helpers for coupon-exclusion rows. createExcludeItem inflates one row and puts the given
 * description into its text view. The getters look up the matching exclusion messages from
 * resources. Nothing here adds rows to this layout; callers must attach what they create.
 */
package com.torlanix.module.shoppingcart.ui.daldenex.salepage

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import app.launch.StringIds
import app.resources.IdRes2
import app.resources.ShoppingCartLayoutIds
import app.resources.StringResources

class CouponExclusionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    @VisibleForTesting
    fun createExcludeItem(description: String): View {
        // Inflated without a root, so the row is returned detached and takes its layout params
        // from whatever view it is later added to.
        val view = inflate(context, ShoppingCartLayoutIds.shoppingcart_saleitem_coupon_exclusion_item, null)
        // Safe call: if the layout lacks that id, the text is not set and the row is still
        // returned.
        view.findViewById<TextView>(IdRes2.exclude_cytero_text)?.text = description
        return view
    }
    /**
     * These getters query resources on every access, so they follow the current configuration's
     * strings.
     */
    @get:VisibleForTesting
    val productPlusExcludeCyteRoDiscountString: String
        get() = this.resources.getString(StringIds.product_plus_exclude_cytero_discount)

    @get:VisibleForTesting
    val productPlusExcludeCyteRoDiscountSelected: String
        get() = this.resources.getString(StringIds.product_plus_exclude_cytero_discount_selected)

    @get:VisibleForTesting
    val salePageUseCyteRoNotPromotion: String
        get() = this.resources.getString(StringResources.shoppingcart_salepage_use_cytero_not_promotion)

    @get:VisibleForTesting
    val salePageUsePromoCodeNotPromotion: String
        get() = this.resources.getString(StringResources.shoppingcart_salepage_use_promo_code_not_promotion)

    @get:VisibleForTesting
    val salePageUsePromotionNoCyteRo: String
        get() = this.resources.getString(StringResources.shoppingcart_salepage_use_promotion_not_cytero)
}
