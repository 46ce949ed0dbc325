package app.member

import account.AccountSession
import android.app.Activity
import androidx.lifecycle.MutableLiveData
import app.login.LoginFlowType
import com.torlanix.base.config.AppConfig2
import m4.CompositeDisposableHelper

/** What follows a successful login: the member id is stored, so the app counts the member as logged in. */
class AfterLoginHelper(val activity: Activity, val versionCode: Int, val disposables: CompositeDisposableHelper) {
    /** A login flow ended well ([loginSucceeded]); [memberId], when given, is logged in. */
    val loginSucceeded = MutableLiveData<Boolean>()

    fun onLoginSuccess(session: AccountSession?, flowType: LoginFlowType, memberId: String) {
        if (memberId.isNotEmpty()) onLoggedIn(memberId)
        loginSucceeded.value = true
    }

    fun onLoggedIn(memberId: String) {
        AppConfig2.setMemberId(memberId)
        activity.setResult(Activity.RESULT_OK)
    }
}
