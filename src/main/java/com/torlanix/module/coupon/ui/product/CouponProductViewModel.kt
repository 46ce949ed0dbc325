package com.torlanix.module.coupon.ui.product

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The coupon products page's loading state: whether its loading row shows. */
class CouponProductViewModel : ViewModel() {
    private val loadingState = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = loadingState

    fun setLoading(loading: Boolean) {
        loadingState.value = loading
    }
}
