package locator

import android.app.Application
import android.content.Context
import app.coupon2.CouponFacade
import app.coupon2.CouponType2
import app.navigation2.BackPressGate
import app.router.generated.memberLoyaltyPointRoute
import com.torlanix.data.model.cytero.v2.CouponType
import coupon.CouponListRouter
import p4.CouponListPage

/** Hands out the member zone's services. */
object ServiceLocator {
    private val coupons = CouponScreens()

    @JvmStatic
    fun couponFacade(): CouponFacade = coupons
}

/** Shows coupons through the coupon centre and points through the member's points page. */
private class CouponScreens : CouponFacade {
    private var application: Application? = null
    private var screenName = ""

    override fun init(application: Application) {
        this.application = application
    }

    /** Coupons (with or without points) open the coupon centre's list, points alone the points page; [CouponType2.Outer] the member's collected coupons. */
    override fun showCoupon(context: Context, screenName: String, type: CouponType2, callback: () -> Unit) {
        this.screenName = screenName
        when (type) {
            CouponType2.Coupon, CouponType2.CouponPoint ->
                CouponListRouter(context).openCouponList(CouponListPage.CouponList, CouponType.All).open(context, null)
            CouponType2.Outer ->
                CouponListRouter(context).openCouponList(CouponListPage.CollectedCouponList, CouponType.All).open(context, null)
            CouponType2.Point -> memberLoyaltyPointRoute().navigate(context, null)
            CouponType2.Nothing -> return
        }
        callback()
    }

    override fun showPoint(context: Context, screenName: String, callback: () -> Unit) {
        this.screenName = screenName
        memberLoyaltyPointRoute().navigate(context, null)
        callback()
    }

    override fun getScreenName(): String = screenName

    /** The coupon and points pages are screens of their own that take their own back presses, so none is taken here. */
    override fun getBackPressGate(): BackPressGate = BackPressGate { false }
}
