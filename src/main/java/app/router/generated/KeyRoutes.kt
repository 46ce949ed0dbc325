/*
 * Declares each route as a singleton KeyRoute holding a fixed key, an args class and interceptor
 * class names. Keys are plain strings, most built from the shared args package prefix plus a
 * screen name. Routes created with LOGIN list the login interceptor's class name.
 */
package app.router.generated

import args.SharedRouteArgs
import com.torlanix.base.router.LoginInterceptor
import com.torlanix.base.router.args.brands.BrandSalePageArg
import com.torlanix.base.router.args.LegacyDcWebArgs
import com.torlanix.base.router.args.coupon.CouponMainActivityV2Arg
import com.torlanix.base.router.args.coupon.CouponStoreChooseActivityArg
import com.torlanix.module.coupon.router.CouponOfflineUseActivityArgs
import kotlin.reflect.KClass
import routing.RouteSpec

/** Route spec made of a key, an args class (none of its own by default) and interceptor names. */
open class KeyRoute(
    override val key: String,
    override val argsClass: KClass<*> = SharedRouteArgs::class,
    private vararg val interceptorNames: String,
) : RouteSpec {
    /**
     * A new list is built on every read, so a caller that changes the returned list does not
     * change the route.
     */
    override val interceptors: ArrayList<String> get() = arrayListOf(*interceptorNames)
}

/**
 * Keys are joined by concatenation, e.g. ARGS + "InviteCodeFragment" gives
 * "com.torlanix.base.router.args.InviteCodeFragment". Changing this prefix changes every key built
 * from it.
 */
private const val ARGS = "com.torlanix.base.router.args."
/**
 * This is the runtime class name, so moving or renaming the interceptor class changes this string.
 */
private val LOGIN = LoginInterceptor::class.java.name

object ContentFragmentHolderActivityRoute : KeyRoute(ARGS + "ContentFragmentHolderActivity")
object BarcodeScannerActivityRoute : KeyRoute(ARGS + "BarcodeScannerActivity")
object CouponMainActivityV2Route : KeyRoute(ARGS + "coupon.CouponMainActivityV2", CouponMainActivityV2Arg::class)
/**
 * The one key in this list that is not built from ARGS.
 */
object CouponOfflineUseActivityRoute : KeyRoute("com.torlanix.module.coupon.router.CouponOfflineUse", CouponOfflineUseActivityArgs::class)
object CouponStoreChooseActivityRoute : KeyRoute(ARGS + "coupon.CouponStoreChooseActivity", CouponStoreChooseActivityArg::class)
object BrandTelreMexActivityRoute : KeyRoute(ARGS + "brands.BrandSalePageActivity", BrandSalePageArg::class)
object HotSaleRankingActivityRoute : KeyRoute(ARGS + "HotSaleRankingActivity")
object NavigationPageActivityRoute : KeyRoute(ARGS + "NavigationPageActivity")
object LegacyDcWebViewRoute : KeyRoute(ARGS + "LegacyDcWebView", LegacyDcWebArgs::class)
object BrandListRoute : KeyRoute(ARGS + "BrandListFragment")
object O2OLocationListRoute : KeyRoute(ARGS + "O2OLocationListFragment")
object StoreStockQueryRoute : KeyRoute(ARGS + "StoreStockQueryFragment")
/**
 * argsClass comes before the vararg, so these positional calls repeat the default SharedRouteArgs
 * in order to pass the interceptor name.
 */
object VirtualProductWebViewFragmentRoute : KeyRoute(ARGS + "virtualproduct.VirtualProduct", SharedRouteArgs::class, LOGIN)
object RegularOrderRoute : KeyRoute(ARGS + "RegularOrderFragment", SharedRouteArgs::class, LOGIN)
object TradesHistoryWebFragmentRoute : KeyRoute(ARGS + "TradesHistoryWebFragment", SharedRouteArgs::class, LOGIN)
object MyTelriNexDetailFragmentRoute : KeyRoute(ARGS + "MyTelriNexDetail", SharedRouteArgs::class, LOGIN)
/**
 * The key ends in MyTradesDetailV2 rather than the object's name; the key, not the object name, is
 * the string this spec carries.
 */
object MyTelriNexDetailV2FragmentRoute : KeyRoute(ARGS + "MyTradesDetailV2", SharedRouteArgs::class, LOGIN)
object MyTelriNexRoute : KeyRoute(ARGS + "MyTelriNex", SharedRouteArgs::class, LOGIN)
object InviteCodeRoute : KeyRoute(ARGS + "InviteCodeFragment", SharedRouteArgs::class, LOGIN)
object RegularOrderInstructionRoute : KeyRoute(ARGS + "RegularOrderInstructionFragment")
object PayLaterDeclarationRoute : KeyRoute(ARGS + "PayLaterDeclarationFragment")
object StoreStockQueryResultRoute : KeyRoute(ARGS + "StoreStockQueryResultFragment")
object MelnoLorWebRoute : KeyRoute(ARGS + "MelnoLorWebFragment")
object LoginPasswordRoute : KeyRoute(ARGS + "LoginPasswordFragment")
object LoginThirdPartyPhoneVerifyRoute : KeyRoute(ARGS + "LoginThirdPartyPhoneVerifyFragment")
object SocialSignInRegisterRoute : KeyRoute(ARGS + "SocialSignInRegisterFragment")
object LoginMainRoute : KeyRoute(ARGS + "LoginMainFragment")
