package navigation

/** Receiver of the generated route builders in app.router.generated. */
object CouponStoreNavigator
