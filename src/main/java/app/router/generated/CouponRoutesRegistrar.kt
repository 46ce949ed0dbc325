/*
 * Groups the three coupon activity registrars and hands each to builder.activity in a fixed order:
 * offline use, store choose, then main V2.
 */
package app.router.generated

import app.route.builder.DestinationBuilder

object CouponRoutesRegistrar : (DestinationBuilder) -> Unit {
    override fun invoke(builder: DestinationBuilder) {
        builder.activity(CouponOfflineUseActivityRegistrar)
        builder.activity(CouponStoreChooseActivityRegistrar)
        builder.activity(CouponMainActivityV2Registrar)
    }
}
