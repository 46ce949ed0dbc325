/*
 * load runs one member coupon request for the manager's shop and member code on the IO dispatcher.
 * It checks the return code and publishes either the list or the failure as LiveData. The factory
 * and its provider pass the manager in, so the view model holds no config of its own.
 */
package com.torlanix.module.coupon.ui.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api2.CouponApiClient
import com.torlanix.data.model.cytero.v2.CouponChannel
import com.torlanix.data.model.cytero.v2.CouponSort
import com.torlanix.data.model.cytero.v2.CouponType
import com.torlanix.data.model.cytero.v2.MemberCoupon
import com.torlanix.module.coupon.service.CouponManager
import com.torlanix.module.coupon.uiv2.main.CouponV2Exception
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The older coupon list's state: the member's coupons of [couponManager]'s shop, or the error that kept them. */
class CouponListViewModel(val couponManager: CouponManager) : ViewModel() {
    /**
     * This holds the last list that loaded. A failed reload keeps it.
     */
    val coupons = MutableLiveData<List<MemberCoupon>>()
    val error = MutableLiveData<Throwable?>()

    /** Fetches the member's coupons again. */
    fun load() {
        viewModelScope.launch {
            runCatching {
                withContext(Dispatchers.IO) {
                    // This is a single request, with PAGE_SIZE as its page size and
                    // CouponType.All, CouponChannel.All and CouponSort.UsingCloseToFar as its
                    // filters. No further pages are asked for.
                    CouponApiClient.getMemberCouponList(
                        couponManager.shopId, couponManager.apiHelper.memberCode, 0, PAGE_SIZE, CouponType.All, 0L, CouponChannel.All, 0L, CouponSort.UsingCloseToFar, emptyList()
                    )
                }
            }.mapCatching { if (it.returnCode != "API0001") throw CouponV2Exception(it.returnCode) else it.data?.list.orEmpty() }
                .onSuccess {
                    // The error is cleared before the coupons are set, so observers never see a
                    // fresh list beside an old error.
                    error.value = null
                    coupons.value = it
                }
                .onFailure { error.value = it }
        }
    }

    /** Builds the list's view model on the coupon manager its provider hands it. */
    class Factory {
        /**
         * The manager is given at create time, so one factory can serve whichever manager the
         * provider fetches.
         */
        fun create(couponManager: CouponManager) = CouponListViewModel(couponManager)
    }

    companion object {
        /**
         * The page size of the single fetch in load, which is 50 coupons.
         */
        const val PAGE_SIZE = 50
    }
}
