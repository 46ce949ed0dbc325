package com.torlanix.product

import androidx.lifecycle.MutableLiveData

/**
 * App-wide product page state: whether the user has confirmed viewing restricted (age-limited)
 * products, shared under the names its callers use, and a signal to reload product card states.
 */
object ProductConfig {
    val confirmEvent = MutableLiveData(false)
    val restrictedProductConfirmed get() = confirmEvent
    val restrictionEnabled get() = confirmEvent
    val restrictionState get() = confirmEvent
    val enabledState get() = confirmEvent
    val configLiveData get() = confirmEvent
    val productCardRefreshLiveData = MutableLiveData<Unit>()
}
