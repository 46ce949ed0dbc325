package com.torlanix

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.torlanix.activity.NyBaseActionBarActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import preferences.PreferencesProvider

/**
 * The app's main screen. It owns the [actionController] that queues the start-up dialogs (popup
 * ad, screenshot detection, employee referral) fed by the launch subscribers, and the state those
 * dialogs share.
 */
class MainActivity : NyBaseActionBarActivity() {
    class Prefs(val sharedPreferences: SharedPreferences)

    val actionController = ActionController(::showAction)
    val prefs by lazy { Prefs(PreferencesProvider.get(this)) }
    val appUpdateManager: AppUpdateManager by lazy { AppUpdateManagerFactory.create(this) }
    private val disposables = CompositeDisposable()

    var isDialogShowing = false
    var screenshotPermissionGranted = false
    var isScreenshotDetectionRequested = false
    var isPostNotificationPermissionRequested = false
    var skipPermissionRequestAgain = false

    val currentFragment: Fragment?
        get() = supportFragmentManager.fragments.lastOrNull()

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    fun runPendingActions() {
        if (!isDialogShowing) actionController.runActions()
    }

    fun recordScreenshotRequest() {
        prefs.sharedPreferences.edit { putBoolean(SCREENSHOT_PERMISSION_KEY, true) }
    }

    /** Dialogs of the queued types come from app/launch; a type with none moves the queue on. */
    private fun showAction(type: ActionController.ActionType) {
        actionController.runNext()
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    companion object {
        const val SCREENSHOT_PERMISSION_KEY = "com.torlanix.reuqest.screenshot.detect.permission"

        @JvmStatic
        fun proceedAfterPermission(activity: MainActivity) {
            activity.actionController.runActions()
        }
    }
}
