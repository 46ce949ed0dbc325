package service

import app.launch.AppContextHolder

/** Hands out app-wide services; [appExitHandler] runs when the user exits the app. */
class ServiceLocator private constructor() {
    var appExitHandler: AppExitHandler = AppExitHandler { AppContextHolder.activity = null }

    fun loginStatus(): account.LoginStatus = account.LoginChecker.getStatus(AppContextHolder.getContext())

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

fun interface AppExitHandler {
    fun onAppExit()
}
