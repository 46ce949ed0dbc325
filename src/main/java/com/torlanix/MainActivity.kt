package com.torlanix

import android.content.Intent
import android.net.Uri
import android.app.AlertDialog
import android.content.SharedPreferences
import android.os.Bundle
import android.widget.LinearLayout
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import app.binding.FragmentOrderBinding
import app.launch.HandleDeepLinkIntent
import app.launch.LaunchEvent
import app.launch.AppUpdateClickListener
import app.launch.AppUpdateFailureListener
import app.launch.AppUpdateInfoCallback
import app.launch.AnnouncementDialogFunction
import app.launch.AnnouncementRepository
import app.launch.ShowAnnouncementAction
import app.launch.CreditCardData
import app.launch.FinishOnCancelListener2
import app.launch.ForceLogoutDialogFunction
import app.launch.ForceLogoutEvent
import app.launch.FunctionSuccessListener
import app.launch.MainActivityDismissListener
import app.launch.OnQuasaTraInit
import app.launch.MarketRedirectClickListener
import app.launch.PopupAdShower
import app.launch.PostNotificationPermissionRequester
import app.launch.ScreenshotRequestEvent
import app.launch.ScreenshotRequestShower
import app.launch.ShowAdAction
import app.launch.StringIds
import app.launch.WalletLauncherCallback
import app.quasatra.ui.QuasaTraInitializer
import app.telrinex.ui.SheetAction
import app.telrinex.ui.StatusPanelController
import app.util.DownloadController
import app.version.AppVersionChecker
import app.view.helper.PermissionHelper
import app.wallet.ActionReducer
import app.wallet.ActivityLifecycleDelegate
import appinfo.AppInfoResult
import cms.AnalyticsPage
import cms.ComposeNodeEmitter
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.torlanix.activity.NyBaseActionBarActivity
import com.torlanix.base.config.AppConfig2
import com.torlanix.data.model.shopapp.ShopStatus
import com.torlanix.popupad.PopupAd
import com.torlanix.views.NyBottomNavigationView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import preferences.PreferencesProvider
import rx.BaseSubscriber

/**
 * The app's main screen. On first creation it runs the start-up actions: the shop's enable check,
 * the in-app update check, and the popup ad and VIP display settings, which with the employee
 * referral feed the [actionController]; it queues the start-up dialogs (popup ad, screenshot
 * detection, the order status panel) and, once they are done, asks for the notification permission.
 */
class MainActivity : NyBaseActionBarActivity(), ActionHandler {
    class Prefs(val sharedPreferences: SharedPreferences)

    val actionController = ActionController(::showAction, ::onActionsDone)
    val prefs by lazy { Prefs(PreferencesProvider.get(this)) }
    val permissionHelper by lazy { PermissionHelper(this) }
    private val disposables = CompositeDisposable()
    private lateinit var walletReducer: ActionReducer

    /** The member's orders in progress, in a panel above the bottom navigation. */
    val statusPanel = StatusPanelController(this, this)

    var popupAdDialog: PopupAd? = null
    var forceLogoutHelper: AppVersionChecker? = null
    var isDialogShowing = false
    var screenshotPermissionGranted = false
    var isScreenshotDetectionRequested = false
    var isPostNotificationPermissionRequested = false
    var skipPermissionRequestAgain = false

    val currentFragment: Fragment?
        get() = supportFragmentManager.fragments.lastOrNull()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        walletReducer = ActivityLifecycleDelegate(this).provideReducer()
        walletReducer.observeState(this)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(ComposeNodeEmitter(context, AnalyticsPage.ShopHome, null, null, null, null), LinearLayout.LayoutParams(-1, 0, 1f))
            statusPanel.binding = FragmentOrderBinding.inflate(layoutInflater, this, true)
            // The member tab opens the member's wallet.
            addView(NyBottomNavigationView(context, null).apply { setOnWalletPageClickListener(WalletLauncherCallback(walletReducer)) })
        })
        statusPanel.viewFrom = AnalyticsPage.ShopHome.name
        lifecycle.addObserver(statusPanel)
        if (savedInstanceState == null) runStartUpActions()
        // With the shop's Design Cloud site on, its home page replaces the shop home once the kernel is set up.
        QuasaTraInitializer.quasaTraApp?.let { app -> app.addInitListener { runOnUiThread { OnQuasaTraInit(this, app)(it) } } }
    }

    fun getActionReducer(): ActionReducer = walletReducer

    private fun runStartUpActions() {
        val shopId = AppConfig2.getShopId()
        forceLogoutHelper = AppVersionChecker(this)
        addDisposable(AnnouncementRepository.getAnnouncements(shopId).subscribeWith(AnnouncementSubscriber()))
        addDisposable(AnnouncementRepository.getShopStatus(shopId).subscribeWith(ShopStatusSubscriber()))
        if (AppConfig2.getSettings().isInAppUpdateEnabled) {
            appUpdateManager.appUpdateInfo
                .addOnSuccessListener(FunctionSuccessListener(AppUpdateInfoCallback(this)))
                .addOnFailureListener(AppUpdateFailureListener())
        }
        // No referral binding is pending at start-up, so that source counts as reported.
        actionController.employeeReferralPending = true
        addDisposable(AnnouncementRepository.getPopupAd(shopId).subscribeWith(PopupAdSubscriber(this)))
        addDisposable(AnnouncementRepository.getVipSettings(shopId).subscribeWith(VipSettingsSubscriber(this)))
        // A link the app was started with (DeepLinkActivity hands it on as an extra) opens its page over the shop home.
        val link = intent?.data ?: intent?.getStringExtra("com.torlanix.welcomepageactivity.url")?.let(Uri::parse)
        if (link != null) HandleDeepLinkIntent(Intent(Intent.ACTION_VIEW, link), app.launch.ComposeNodeEmitter(this))()
    }

    /** A member still logged in from before a forced-logout version is logged out. */
    private inner class AnnouncementSubscriber : BaseSubscriber<AppInfoResult>() {
        override fun onNext(result: AppInfoResult) {
            result.announcementList.forEach {
                AnnouncementDialogFunction(this@MainActivity)(ShowAnnouncementAction(it.code, it.message.orEmpty()))
            }
            forceLogoutHelper?.findForceLogoutVersion(result.forceLogoutList, installedVersion())?.let {
                ForceLogoutDialogFunction(this@MainActivity)(ForceLogoutEvent(it.displayName))
            }
        }
    }

    /** A disabled shop gets a dialog that closes the app. */
    private inner class ShopStatusSubscriber : BaseSubscriber<ShopStatus>() {
        override fun onNext(status: ShopStatus) {
            if (status.IsEnable || isFinishing) return
            AlertDialog.Builder(this@MainActivity)
                .setTitle(StringIds.announcement_closeapp)
                .setPositiveButton(StringIds.ok) { _, _ -> finish() }
                .setOnCancelListener(FinishOnCancelListener2(this@MainActivity))
                .show()
        }
    }

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    fun runPendingActions() {
        if (!isDialogShowing) actionController.runActions()
    }

    fun recordScreenshotRequest() {
        prefs.sharedPreferences.edit { putBoolean(SCREENSHOT_PERMISSION_KEY, true) }
    }

    private fun showAction(type: ActionController.ActionType) {
        when (type) {
            ActionController.ActionType.Ad -> actionController.popupAd?.let { PopupAdShower(this)(ShowAdAction(it)) }
                ?: actionController.runNext()
            ActionController.ActionType.ScreenshotDetect -> {
                // The dialog's dismiss and permission callbacks move the queue on themselves.
                actionController.isDialogShowing = false
                ScreenshotRequestShower(this)(ScreenshotRequestEvent)
            }
            ActionController.ActionType.TelriNex -> {
                statusPanel.viewModel.resultEvent.value?.value?.let { statusPanel.setMode(it.action) }
                actionController.runNext()
            }
            else -> actionController.runNext()
        }
    }

    /** The order status panel asks for its turn in the start-up queue. */
    override fun handleAction(actionType: ActionController.ActionType) {
        actionController.addAction(actionType)
        actionController.execute()
    }

    override fun onReload() {
        statusPanel.viewModel.refresh()
    }

    /** Runs the start-up queue again once its sources have reported (a no-op before). */
    override fun onRetry() {
        actionController.execute()
    }

    /** The order status panel is to be hidden (closed, or no member is logged in). */
    override fun onCancel() {
        statusPanel.setMode(SheetAction.Dismiss)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        statusPanel.viewModel.launchEvent.value = LaunchEvent
    }

    /** Once the start-up dialogs are done, asks once for the notification permission. */
    private fun onActionsDone() {
        if (!isFinishing && !prefs.sharedPreferences.getBoolean(POST_NOTIFICATION_PERMISSION_KEY, false)) {
            PostNotificationPermissionRequester(this)(CreditCardData)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    companion object {
        const val SCREENSHOT_PERMISSION_KEY = "com.torlanix.reuqest.screenshot.detect.permission"
        const val POST_NOTIFICATION_PERMISSION_KEY = "com.torlanix.reuqest.post.notification.permission"

        @JvmStatic
        fun proceedAfterPermission(activity: MainActivity) {
            activity.actionController.runActions()
        }

        /** Offers the update when [appVersion] is newer than the installed one; else, with the V2 flag, asks for notifications. */
        @JvmStatic
        fun handleUpdateAlert(
            activity: MainActivity,
            appVersion: String?,
            isEnablePostNotificationDialogV2: Boolean,
            builder: AlertDialog.Builder,
            downloadController: DownloadController,
        ) {
            if (isNewer(appVersion, activity.installedVersion())) {
                activity.isDialogShowing = true
                builder.setTitle(StringIds.announcement_announce)
                    .setPositiveButton(
                        StringIds.ok,
                        AppUpdateClickListener(downloadController.isDirectDownload, downloadController, activity.packageName, activity)
                    )
                    .setNegativeButton(StringIds.cancel, null)
                    .setOnDismissListener(MainActivityDismissListener(activity))
                    .show()
            } else if (isEnablePostNotificationDialogV2) {
                PostNotificationPermissionRequester(activity)(CreditCardData)
            }
        }

        /** The forced update: a newer [appVersion] gets a dialog that only leads to the update. */
        @JvmStatic
        fun handleUpdateAlertFromApi(
            activity: MainActivity,
            appVersion: String?,
            isEnablePostNotificationDialogV2: Boolean,
            builder: AlertDialog.Builder,
            downloadController: DownloadController,
        ) {
            if (isNewer(appVersion, activity.installedVersion())) {
                activity.isDialogShowing = true
                builder.setTitle(StringIds.announcement_closeapp)
                    .setCancelable(false)
                    .setPositiveButton(
                        StringIds.ok,
                        MarketRedirectClickListener(downloadController.isDirectDownload, downloadController, activity.packageName, activity)
                    )
                    .show()
            } else if (isEnablePostNotificationDialogV2) {
                PostNotificationPermissionRequester(activity)(CreditCardData)
            }
        }

        /** Compares dotted versions part by part; a missing or non-numeric part counts as 0. */
        private fun isNewer(version: String?, installed: String): Boolean {
            val a = version.orEmpty().split('.').map { it.trim().toIntOrNull() ?: 0 }
            val b = installed.split('.').map { it.trim().toIntOrNull() ?: 0 }
            for (i in 0 until maxOf(a.size, b.size)) {
                val d = a.getOrElse(i) { 0 } - b.getOrElse(i) { 0 }
                if (d != 0) return d > 0
            }
            return false
        }
    }

    private fun installedVersion(): String = packageManager.getPackageInfo(packageName, 0).versionName ?: ""
}
