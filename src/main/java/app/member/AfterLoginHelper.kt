package app.member

import account.AccountSession
import android.app.Activity
import androidx.lifecycle.MutableLiveData
import app.login.LoginFlowType
import barcode.BarCodeHelper
import com.torlanix.base.config.AppConfig2
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import m4.CompositeDisposableHelper
import o4.MemberDataSource

/**
 * What follows a successful login: the member id is stored, so the app counts the member as logged in, and the member's barcode, its
 * type and source and the member type are kept from the member's VIP info.
 */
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
        // Outlives the login screen, which closes now; a failed load leaves the values as they were.
        val helper = BarCodeHelper(activity)
        MainScope().launch {
            runCatching { MemberDataSource().getVipInfo(AppConfig2.getShopId()) }.getOrNull()?.takeIf { it.returnCode == "API0001" }?.datum?.let(helper::saveBarCode)
        }
    }
}
