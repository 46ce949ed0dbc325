package com.garravio.sdk.wallet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** State shared by the wallet activity and its fragments: access token, user status and theme. */
class WalletActivityViewModel : ViewModel() {
    var token: String? = null
    val userStatus = MutableLiveData<UserStatus?>()
    val instalmentStatus = MutableLiveData<InstalmentStatus?>()

    fun updateToken(token: String) {
        this.token = token
    }
}
