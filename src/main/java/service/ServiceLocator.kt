package service

import app.launch.AppContextHolder
import app.shoppingcart.di.ShoppingCartComponentImpl
import app.shoppingcart.di.ShoppingCartComponentProvider
import cartdata.ShoppingCartStorage
import com.torlanix.base.config.AppConfig2

/** Hands out app-wide services; [appExitHandler] runs when the user exits the app. */
class ServiceLocator private constructor() {
    var appExitHandler: AppExitHandler = AppExitHandler { AppContextHolder.activity = null }

    fun loginStatus(): account.LoginStatus = account.LoginChecker.getStatus(AppContextHolder.getContext())

    fun getAccountService(): AccountService = AccountService

    /** The running session, forgotten when the member leaves the app. */
    val session get() = app.session.SessionHolder

    /** The cart's storage, where a loaded cart is kept for the cart screens. */
    fun getCartDataStore(): ShoppingCartStorage = (ShoppingCartComponentProvider.get() as ShoppingCartComponentImpl).shoppingCartStorage

    /** Told once the side menu has loaded the shop's coupons for the first time. */
    val couponLoadListeners = mutableListOf<() -> Unit>()

    fun notifyCouponsLoaded() = couponLoadListeners.forEach { it() }

    companion object {
        private val shared by lazy { ServiceLocator() }

        @JvmStatic
        fun getInstance(): ServiceLocator = shared

        @JvmStatic
        fun get(): ServiceLocator = shared

        val hotSaleRankingProvider = lazy { ModuleEntries.HotSaleRanking }
        val infoModuleProvider = lazy { ModuleEntries.InfoModule }

        @JvmStatic
        fun getCouponProvider() = ModuleEntries.Coupon

        @JvmStatic
        fun getIconProvider() = ModuleEntries.Icon
    }
}

/** The member's account on this device. */
object AccountService {
    /** Forgets the logged-in member. */
    fun logout() = AppConfig2.setMemberId("")
}

fun interface AppExitHandler {
    fun onAppExit()
}
