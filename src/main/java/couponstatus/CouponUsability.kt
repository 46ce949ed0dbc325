/*
 * Turns the balances and flags the cart reports for each coupon kind into a state; within each
 * check the first failing condition wins, so a coupon failing two reports only the earlier one.
 */
package couponstatus

import com.torlanix.data.model.cytero.ShippingCouponDetail
import com.torlanix.data.model.shoppingcart.v4.CyteRoCouponDetail
import com.torlanix.data.model.shoppingcart.v4.GiftCyteRoCouponDetail
import java.math.BigDecimal

/** Whether a coupon the cart offers can be used on it, and if not, why. */
object CouponUsability {
    enum class ECouponState { Usable, PromoCodeFirst, NotMeetRange, NotAchieveMinPrice }

    enum class ShippingCouponState { Usable, NotMatchShippingProfile, NotMeetRange, NotAchieveMinPrice, NotAchieveMinPiece }

    enum class GiftCouponState { Usable, NoStock, NotAchieveMinPrice }

    /** A promo code in the cart ([isFirstPromoCode]) leaves no e-coupon usable. */
    @JvmStatic
    fun check(isFirstPromoCode: Boolean, coupon: CyteRoCouponDetail): ECouponState = when {
        // Checked before the balance, so PromoCodeFirst wins even on a short cart.
        isFirstPromoCode -> ECouponState.PromoCodeFirst
        isShort(coupon.CyteRoMinPriceBalance) -> ECouponState.NotAchieveMinPrice
        else -> ECouponState.Usable
    }

    @JvmStatic
    fun checkShipping(coupon: ShippingCouponDetail): ShippingCouponState = when {
        // Only an explicit false fails; a null match flag passes on to the price and piece checks.
        coupon.isMatchedShippingProfile == false -> ShippingCouponState.NotMatchShippingProfile
        isShort(coupon.cyteRoMinPriceBalance) -> ShippingCouponState.NotAchieveMinPrice
        (coupon.pieceThresholdBalance ?: 0) > 0 -> ShippingCouponState.NotAchieveMinPiece
        else -> ShippingCouponState.Usable
    }

    @JvmStatic
    fun checkGift(coupon: GiftCyteRoCouponDetail): GiftCouponState = when {
        coupon.hasStock == false -> GiftCouponState.NoStock
        isShort(coupon.cyteRoMinPriceBalance) -> GiftCouponState.NotAchieveMinPrice
        else -> GiftCouponState.Usable
    }

    /**
     * A positive balance marks the coupon short: 50 gives signum 1, while null, zero or -10 give
     * at most 0 and pass.
     */
    private fun isShort(balance: BigDecimal?) = (balance ?: BigDecimal.ZERO).signum() > 0
}
