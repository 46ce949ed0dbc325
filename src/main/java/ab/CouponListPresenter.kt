package ab

import android.content.Context
import app.coupon.cytero.CouponPreferences
import com.torlanix.data.model.cytero.v2.CouponType
import com.torlanix.data.model.cytero.v2.CouponVerificationType
import com.torlanix.module.coupon.service.CouponManager
import com.torlanix.module.coupon.service.CouponService
import com.torlanix.module.coupon.router.CouponOfflineUseActivityArgs
import com.torlanix.module.coupon.ui.use.offline.wrapper.CouponOfflineUseActivityInfo
import m4.CompositeDisposableHelper
import app.router.generated.createRoute
import navigation.CouponStoreNavigator

/** Acts on a row of the member's coupon list: using a coupon opens its offline use page. */
class CouponListPresenter(
    val couponManager: CouponManager,
    val couponApi: CouponApi,
    val disposableHelper: CompositeDisposableHelper,
    val isFlagged: Boolean,
    val preferences: CouponPreferences,
    val couponService: CouponService
) {
    /** Opens the offline use page of the row's coupon; a type without one (shipping) opens nothing. */
    fun useCoupon(context: Context, position: Int) {
        val coupon = couponApi.getCoupon(position)
        val type = coupon.couponType ?: CouponType.All
        if (type != CouponType.Discount && type != CouponType.CyteRoCustom && type != CouponType.Gift && type != CouponType.Store) return
        CouponStoreNavigator.createRoute(
            CouponOfflineUseActivityArgs(
                CouponOfflineUseActivityInfo(
                    coupon.coupon?.id ?: 0L, coupon.couponSeqId, type, coupon.cyteRoCustomId,
                    coupon.verificationType ?: CouponVerificationType.POSScan, false
                ), null
            )
        ).navigate(context, null)
    }
}
