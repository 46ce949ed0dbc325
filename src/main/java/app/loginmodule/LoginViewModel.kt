package app.loginmodule

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torlanix.base.config.LoginMethod
import md.LoginProvider
import p9.LoginRepository

/** State the login screens of one activity share: the sign-in method, a third-party token, progress and leaving. */
class LoginViewModel(val loginProvider: LoginProvider, val repository: LoginRepository) : ViewModel() {
    data class LoginTokenInfo(val id: String, val token: String)

    var tokenInfo: LoginTokenInfo?
        get() = repository.dataSource.tokenInfo
        set(value) {
            repository.dataSource.tokenInfo = value
        }
    var progressVisible = false

    private val navigateUp = MutableLiveData(false)
    val shouldNavigateUp: LiveData<Boolean> get() = navigateUp

    fun updateLoginType(type: LoginMethod) {
        loginProvider.loginApi.loginMethod = type
        repository.dataSource.setLoginType(type)
    }

    /** Asks the screen to leave once the member is logged in. */
    fun navigateUp() = navigateUp.postValue(true)

    fun finishFragment() {
        navigateUp.value = false
    }
}
