package app.member

import android.app.Activity
import com.torlanix.base.config.AppConfig2
import m4.CompositeDisposableHelper

/** What follows a successful login: the member id is stored, so the app counts the member as logged in. */
class AfterLoginHelper(val activity: Activity, val versionCode: Int, val disposables: CompositeDisposableHelper) {
    fun onLoggedIn(memberId: String) {
        AppConfig2.setMemberId(memberId)
        activity.setResult(Activity.RESULT_OK)
    }
}
