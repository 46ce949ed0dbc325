/*
 * Fetches the member's invite promo code on each load() call and publishes the result through
 * LiveData that the fragment observes. A logged-out member gets no request: withLogin and
 * hasInviteCode both become false, and isLoading is never raised.
 */
package com.torlanix.invitecode

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api2.WebApiClient
import app.apiresponse.checkApiResponse
import com.torlanix.base.config.AppConfig2
import com.torlanix.data.model.invitecode.InvitePromoCode
import logging.ErrorLogger
import kotlinx.coroutines.launch

/** Loads the member's invite code (GetInvitePromoCode) for [InviteCodeFragment]. */
class InviteCodeViewModel : ViewModel() {
    val isLoading = MutableLiveData(false)
    val withLogin = MutableLiveData(false)
    val hasInviteCode = MutableLiveData(false)
    val inviteCode = MutableLiveData<String>()
    val campaign = MutableLiveData<InvitePromoCode>()

    fun load() {
        val loggedIn = AppConfig2.isLoggedIn()
        withLogin.value = loggedIn
        if (!loggedIn) {
            hasInviteCode.value = false
            return
        }
        isLoading.value = true
        viewModelScope.launch {
            try {
                // A member id that does not parse as a number is sent as 0. A null response or
                // null data leaves campaign unchanged and sets hasInviteCode to false.
                val data = WebApiClient.webApiService
                    .getInvitePromoCode(AppConfig2.getShopId().toLong(), AppConfig2.getMemberId().toLongOrNull() ?: 0L)
                    .checkApiResponse()?.data
                val code = data?.inviteCode
                hasInviteCode.value = !code.isNullOrEmpty()
                if (data != null) campaign.value = data
                // A null or empty code keeps the previous inviteCode; only hasInviteCode reports
                // that it is gone.
                if (!code.isNullOrEmpty()) inviteCode.value = code
            } catch (e: Exception) {
                ErrorLogger.log(e)
                hasInviteCode.value = false
            } finally {
                // Runs after success and failure alike, so the loading state always ends.
                isLoading.value = false
            }
        }
    }
}
