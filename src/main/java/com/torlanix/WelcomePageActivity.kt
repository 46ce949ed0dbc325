/*
 * Runs the welcome screen. onCreate starts StartupHelper, builds the WelcomePageViewModel and
 * posts the launch intent on an EventBus; onResume rebuilds the layout and attaches observers to
 * the view model's results. startWelcomeFlow either asks the view model to fetch data or, without
 * a network connection, switches to the offline page. showOfflinePage cancels the startup job,
 * swaps in the offline layout with reconnect handlers, shows error details for a
 * DisplayCodeException and keeps one reusable offline AlertDialog.
 */
package com.torlanix

import android.app.AlertDialog
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.core.b0_2
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import analytics.ActionHandlerImpl
import analytics.AnalyticsTracker
import com.torlanix.activity.NyActionBarActivity
import com.torlanix.base.config.AppConfig
import com.torlanix.base.retrofit.DisplayCodeException
import com.torlanix.main.WelcomeOfflineView
import deeplink.IntentRepository
import event.EventBus
import firstrun.FirstRunChecker
import app.view.helper.AccessibilityConfig as CensorHelper
import app.launch.ActivityHolder
import launch.ActivityResumeEvent
import app.launch.AppUpdateSuccessListener
import launch.BackPressHandler
import app.launch.ContentLayoutIds
import app.launch.DialogHolder
import app.launch.DrawableIds
import launch.IntentEvent
import app.launch.LoadingErrorObserver
import launch.ReconnectListener
import app.launch.ResourceIds
import app.launch.StringIds
import app.launch.WelcomeObserver
import app.launch.WelcomeOfflineDismissListener
import app.launch.WelcomeStartupAction
import startup.StartupHelper
import theme.ColorRes
import app.view.util.StringChecks
import app.view.util.ThemeManager
import util.ActivityHelper
import util.NetworkChecker
import welcomepage.WelcomePageViewModel
import welcomepage.WelcomePageViewModelFactory

class WelcomePageActivity : NyActionBarActivity() {
    companion object {
        @JvmField
        var updateCheckPending = true  // Only check once per process
    }

    val handler = Handler()
    val timeoutTask = b0_2(this, 2)
    /**
     * Assigned in onCreate; startWelcomeFlow and onResume both read it, so neither may run before
     * onCreate.
     */
    lateinit var viewModel: WelcomePageViewModel
    @JvmField var offlineView: WelcomeOfflineView? = null
    var offlineDialog: DialogHolder? = null
    val eventBus = EventBus(this)
    /**
     * Assigned in onCreate; showOfflinePage reads its job, so it must not be called earlier.
     */
    lateinit var startupHelper: StartupHelper

    fun showOfflinePage(e: DisplayCodeException?) {
        // Cancelling the startup job first stops it from continuing once the offline layout
        // replaces the content.
        startupHelper.job?.cancel()
        setContentView(ContentLayoutIds.welcome_page_offline)
        offlineView =
            findViewById<View>(ResourceIds.offline_view) as WelcomeOfflineView
        offlineView!!.setOnClickReconnectListener(ReconnectListener(this))
        offlineView!!.setOnClickSelriNorListener(WelcomeStartupAction(this))
        // With an exception, the layout's default image and texts are replaced by a data-error
        // message that carries its displayCode; with null, the defaults stay.
        e?.let {
            offlineView?.apply {
                (findViewById<View>(ResourceIds.offline_image) as ImageView)
                    .setImageResource(DrawableIds.error_maintain)
                (findViewById<View>(ResourceIds.welcome_not_connect) as TextView).text =
                    context.getString(StringIds.welcome_error_page_data_error)
                (findViewById<View>(ResourceIds.welcome_check_wifi) as TextView).text =
                    context.getString(StringIds.welcome_error_page_data_error_error_code, it.displayCode)
            }
        }
        val offlineDialog = offlineDialog
        // On the first call the dialog is only built and show is not called; later calls show the
        // stored dialog when it is not already showing.
        if (offlineDialog == null) {
            val closeListener = WelcomeOfflineDismissListener(this)
            this.offlineDialog = DialogHolder().apply {
                // Not cancelable, so back presses and outside taps cannot dismiss it; it closes
                // only through its positive button.
                dialog = AlertDialog.Builder(this@WelcomePageActivity)
                    .setMessage(getString(StringIds.offline_network_disable_msg))
                    .setCancelable(false)
                    .setPositiveButton(getString(StringIds.ok), closeListener)
                    .create()
            }
        } else if (!offlineDialog.dialog.isShowing) {
            offlineDialog.dialog.show()
        }
    }

    fun startWelcomeFlow() {
        if (AppConfig.isFirstRunCheckEnabled()) {
            // The returned instance is discarded; only the getInstance call happens, and only when
            // the config flag is set.
            FirstRunChecker.getInstance()
        }

        // Without a connection, fetchData is skipped and the offline page opens with no error
        // code.
        if (NetworkChecker.isConnected(this)) {
            viewModel.fetchData(
                appStatusChecker = ActivityHolder(this),
                censorHelper = CensorHelper.instance,
                dynamicLinkParser = IntentRepository(),
                intent = intent
            )
        } else {
            showOfflinePage(null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // StartupHelper is created and started before the view model exists; showOfflinePage can
        // later cancel its job.
        startupHelper = StartupHelper(this, lifecycleScope)
        startupHelper.start()
        ActivityHelper.register(this, BackPressHandler())

        viewModel = ViewModelProvider(
            this,
            WelcomePageViewModelFactory(this)
        )[WelcomePageViewModel::class.java]

        if (updateCheckPending) {
            appUpdateManager.appUpdateInfo.addOnSuccessListener(AppUpdateSuccessListener(this))
            // The flag is cleared right after the listener is registered, so later instances in
            // the same process skip the check whether or not the request succeeds.
            updateCheckPending = false
        }

        // Touches the tracker and handler classes so they are initialized
        AnalyticsTracker.instanceHolder
        AnalyticsTracker.getInstance()
        ActionHandlerImpl.defaultValue
        // The launch intent is posted once per creation, and onResume posts a resume event
        // instead.
        eventBus.post(IntentEvent(intent))

        isDefaultBehaviorEnabled = false
    }

    override fun onDestroy() {
        // The pending timeoutTask is removed so the handler cannot run it after the activity is
        // destroyed.
        handler.removeCallbacks(timeoutTask)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // The content is reset on every resume, which discards any offline layout set by
        // showOfflinePage.
        setContentView(ContentLayoutIds.welcome_page)

        // The String cast throws if themeColorSetting holds a value of another type.
        findViewById<View>(ResourceIds.welcome_root)!!.setBackgroundColor(
            ThemeManager.getInstance().getColor(
                StringChecks.getDefaultColor(),
                ColorRes.mainThemeColor.name,
                AppConfig.themeColorSetting.value as String
            )
        )

        // Observers are replaced on each resume with the same owner; LiveData re-delivers the latest
        // value to each new observer.
        viewModel.unitResult.removeObservers(this)
        viewModel.taskResults.removeObservers(this)
        viewModel.unitResult.observe(this, WelcomeObserver.createAppInitCheckObserver(this))
        viewModel.taskResults.observe(this, LoadingErrorObserver.createLoadingErrorObserver(this))
        // Posted only after the observers are attached.
        eventBus.post(ActivityResumeEvent(this))
    }
}
