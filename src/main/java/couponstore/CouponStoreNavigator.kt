package couponstore

import app.coupon.cytero.CouponServiceFactory

/** The coupon list's navigator, holding the factory of the coupon service its pages load with. */
class CouponStoreNavigator(val serviceFactory: CouponServiceFactory)
