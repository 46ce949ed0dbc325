/*
 * load launches a coroutine in viewModelScope, runs the call on the IO dispatcher and turns a
 * non-"API0001" code into CouponV2Exception. It then posts either the list or the failure back on
 * the main thread. Factory is how ViewModelProvider builds instances.
 */
package com.torlanix.module.coupon.ui.history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.api2.CouponApiClient
import com.torlanix.base.config.AppConfig2
import com.torlanix.module.coupon.uiv2.main.CouponV2Exception
import coupon.history.data.CouponHistoryRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The member's coupon history: the records of the coupons used, newest first, or the error that kept them. */
class CouponHistoryViewModel : ViewModel() {
    val records = MutableLiveData<List<CouponHistoryRecord>>()
    val error = MutableLiveData<Throwable?>()

    /** Fetches the member's history again. */
    fun load() {
        viewModelScope.launch {
            runCatching {
                // runCatching catches any exception the call throws, and it ends up in error.
                withContext(Dispatchers.IO) { CouponApiClient.getMemberCouponHistoryList(AppConfig2.getShopId(), AppConfig2.getMemberId()) }
            }.mapCatching { if (it.returnCode != "API0001") throw CouponV2Exception(it.returnCode) else it.data.orEmpty() }
                .onSuccess {
                    // The error is cleared before the records are set, so no stale error stands
                    // beside a fresh list.
                    error.value = null
                    records.value = it
                }
                .onFailure { error.value = it }
        }
    }

    /** Builds the history view model. */
    class Factory : ViewModelProvider.Factory {
        /**
         * If the class asked for is not CouponHistoryViewModel, the cast throws
         * ClassCastException.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.cast(CouponHistoryViewModel())!!
    }
}
