package com.torlanix.module.login.fragments

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.api2.ApiResponseHandler
import app.api2.LoginApiHolder
import app.api2.getPasswordRegexSetting
import app.login2.LoginPresenter
import app.navigation2.LoginRouteFactory.ThirdPartyRegisterRouteData
import com.torlanix.data.model.login.RegexNumbers
import com.torlanix.retrofit.apiservice.LoginApiService
import kotlinx.coroutines.launch

/**
 * The registration's last step: the shop's password rule, and the member made with the verified
 * cell phone ([route]) and the password typed; [registeredMemberId] is set once it is.
 */
class LoginRegisterViewModel(private val route: ThirdPartyRegisterRouteData, private val versionCode: Int) : ViewModel() {
    val isLoading = MutableLiveData(false)
    val passwordRegexNumbers = MutableLiveData<RegexNumbers?>()
    val errorMessage = MutableLiveData<String>()
    val registeredMemberId = MutableLiveData<String>()

    fun loadPasswordRule() {
        viewModelScope.launch {
            passwordRegexNumbers.value = runCatching { getPasswordRegexSetting(PASSWORD_SETTING).body() }.getOrNull()
        }
    }

    fun register(password: String) {
        isLoading.value = true
        viewModelScope.launch {
            val result = runCatching {
                ApiResponseHandler.handle(
                    LoginApiHolder.loginApiService.createTorlaNixMember(
                        route.countryCode, route.areaCode, route.phoneNumber, LoginApiService.PasswordRequest(password), versionCode, "AndroidApp", "Mobile"
                    )
                )
            }
            isLoading.value = false
            val response = result.getOrNull()
            if (response?.ReturnCode == LoginPresenter.SUCCESS && !response.Data.isNullOrEmpty()) {
                registeredMemberId.value = response.Data
            } else {
                errorMessage.value = response?.Message ?: result.exceptionOrNull()?.message.orEmpty()
            }
        }
    }

    /** The member the registration made is logged in: the finish button comes back. */
    fun onLoginFinished() {
        isLoading.value = false
    }

    class Factory(private val route: ThirdPartyRegisterRouteData, private val versionCode: Int) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = LoginRegisterViewModel(route, versionCode) as T
    }

    companion object {
        /** The password rule asked for: the one of a member's password. */
        const val PASSWORD_SETTING = 1
    }
}
