package app.click

import app.click.CouponDetailPresenter.DetailBundle
import app.coupon.cytero.CustomDiscountOnSubscribe
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class CustomDiscountMapper(private val presenter: CouponDetailPresenter) : Function<DetailBundle, SingleSource<DetailBundle>> {
    // Adds the custom discount info when the config flag is on and the coupon uses a custom discount type.
    @Throws(Exception::class)
    override fun apply(bundle: DetailBundle): SingleSource<DetailBundle> {
        // Both conditions must hold for the extra request; otherwise the bundle is returned as is.
        return presenter.config?.isNewCouponCenterEnable
            ?.takeIf { it }
            ?.takeIf { "custom".equals(bundle.detail.discountTypeDef, ignoreCase = true) && bundle.status?.HasNormalCoupon == true }
            ?.let { Single.create(CustomDiscountOnSubscribe(presenter.couponId)).map(SetPairMapper(bundle)) }
            ?: Single.just(bundle)
    }
}
