/*
 * Loads the shop's password rule into passwordRegexNumbers, with isLoading true while the request
 * runs. A failed request leaves the rule null, and the reset page then allows lengths 1 to 128.
 */
package com.torlanix.module.login.forceresetpassword

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api2.getPasswordRegexSetting
import com.torlanix.data.model.login.RegexNumbers
import com.torlanix.module.login.fragments.LoginRegisterViewModel
import kotlinx.coroutines.launch

/** The shop's password rule, which the new password must meet. */
class ForceResetPasswordViewModel : ViewModel() {
    val passwordRegexNumbers = MutableLiveData<RegexNumbers?>()
    val isLoading = MutableLiveData(false)

    fun loadPasswordRule() {
        isLoading.value = true
        viewModelScope.launch {
            passwordRegexNumbers.value = runCatching { getPasswordRegexSetting(LoginRegisterViewModel.PASSWORD_SETTING).body() }.getOrNull()
            isLoading.value = false
        }
    }
}
