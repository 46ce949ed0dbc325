package com.torlanix.module.coupon.ui.history

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** The history view model of the activity [activity] holds, built by the factory [factory] holds. */
class CouponHistoryViewModelProvider(val activity: dagger.internal.Factory<*>, val factory: dagger.internal.Factory<*>) : javax.inject.Provider<CouponHistoryViewModel> {
    override fun get(): CouponHistoryViewModel =
        ViewModelProvider(activity.get() as ViewModelStoreOwner, factory.get() as CouponHistoryViewModel.Factory)[CouponHistoryViewModel::class.java]
}
