package com.torlanix.module.coupon.ui.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.torlanix.module.coupon.service.CouponManager
import couponcore.SessionHandler

/**
 * The list view model of the activity [activity] holds, built by the factory [factory] holds on the
 * app's coupon manager; the session handler is taken and not used.
 */
class CouponListViewModelProvider(
    val activity: dagger.internal.Factory<*>,
    val sessionHandler: javax.inject.Provider<SessionHandler>,
    val couponManager: javax.inject.Provider<CouponManager>,
    val factory: dagger.internal.Factory<*>,
) : javax.inject.Provider<CouponListViewModel> {
    override fun get(): CouponListViewModel {
        val listFactory = factory.get() as CouponListViewModel.Factory
        val manager = couponManager.get()
        return ViewModelProvider(activity.get() as ViewModelStoreOwner, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.cast(listFactory.create(manager))!!
        })[CouponListViewModel::class.java]
    }
}
