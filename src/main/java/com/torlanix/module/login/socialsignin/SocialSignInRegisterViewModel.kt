package com.torlanix.module.login.socialsignin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torlanix.data.model.login.CountryProfile
import com.torlanix.data.model.login.LoginReturnCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import login.social.CheckPhoneNumberFormatCoroutine
import login.social.FacebookRegisterCoroutine
import login.social.LineRegisterCoroutine
import login.social.RegisterStatusAction
import login.social.SocialSignInRegisterRepository

/**
 * State of the social sign-in registration: the check of the cell phone number the member gives,
 * the registration request of the signed-in Facebook or LINE account with it, and what the screen
 * shows for their answers.
 */
class SocialSignInRegisterViewModel(val repository: SocialSignInRegisterRepository) : ViewModel() {
    /** The phone number check: the number may be registered with ([Success]) or not ([Failure]). */
    sealed class RegisterResult {
        object Success : RegisterResult()
        data class Failure(val message: String) : RegisterResult()
    }

    val registerResult = MutableLiveData<RegisterResult>()
    val registerStatus = SingleLiveEvent<RegisterStatusAction>()
    val registerMessage = MutableLiveData<String>()
    val errorMessage = MutableLiveData<String>()
    val showDialog = MutableLiveData<Boolean>()
    val isLoading = MutableLiveData(false)

    /** Checks that [phoneNumber] of [countryProfile] can be registered with. */
    fun checkPhoneNumber(countryProfile: CountryProfile, phoneNumber: String) {
        isLoading.value = true
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(block = CheckPhoneNumberFormatCoroutine(true, null, this, countryProfile, phoneNumber) as suspend CoroutineScope.() -> Unit)
    }

    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    suspend fun registerByFacebook(countryCode: String, countryId: Int, cellPhone: String) =
        coroutineScope(FacebookRegisterCoroutine(true, null, this, repository.mAccessToken, countryId, cellPhone) as suspend CoroutineScope.() -> Unit)

    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    suspend fun registerByLine(countryCode: String, countryId: Int, cellPhone: String) =
        coroutineScope(LineRegisterCoroutine(true, null, this, repository.mAccessToken, countryId, cellPhone) as suspend CoroutineScope.() -> Unit)

    /** A Facebook registration's answer, read as the LINE one is (see LineRegisterCoroutine). */
    fun handleLoginResult(result: LoginReturnCode?) {
        when (result?.ReturnCode) {
            "API3001" -> registerStatus.value = RegisterStatusAction(isSuccess = false, isRegistered = true)
            "API3311" -> registerStatus.value = RegisterStatusAction()
            "API3315" -> registerStatus.value = RegisterStatusAction(isSuccess = true)
            else -> errorMessage.value = result?.Message.orEmpty()
        }
    }
}
