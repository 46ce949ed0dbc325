/*
 * Hosts the v2 shopping cart screen as a Compose Scaffold with CartContent as its top bar and
 * RegisterStatusAction as its body, both reading state held on this activity. onCreate clears
 * cookies, sets up analytics with the barcode values, resets CartTarget.pending and starts the
 * presenter. onNewIntent and onResume both refresh the tracking parameters. onNewIntent also
 * reloads the cart link from the new intent, and onResume enqueues a RefreshTask when
 * CartTarget.pending has been set. The view model and navigation state are public so the action
 * classes can read them.
 */
package com.torlanix.module.shoppingcart.v2

import android.content.Intent
import android.os.Bundle
import android.webkit.CookieManager
import androidx.activity.compose.setContent
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.livedata.observeAsState
import com.torlanix.activity.NyBaseActionBarActivity
import com.torlanix.base.config.AppConfig2
import com.torlanix.base.config.ShoppingCartSettings
import com.torlanix.base.config.ShoppingCartWebViewConfig
import com.torlanix.base.router.args.ShoppingCartV2Arg
import com.torlanix.utils.CookieRemovalCallback
import com.torlanix.utils.TrackingHelper
import cartpresenter.CartPresenter
import cartstate.CartTarget
import app.view.helper.ShoppingCartCountHelper
import tasks.RefreshTask
import analytics.AnalyticsTracker
import barcode.BarCodeHelper
import app.wallet.ActivityLifecycleDelegate
import dialogs.CartDialogs
import viewmodel.CartViewModel
import backpress.BackPressedCallback
import navigation.NavigationState
import googlepay.GooglePayHandler
import activityargs.args

class ShoppingCartV2Activity : NyBaseActionBarActivity() {

    /**
     * Public so DebugToggleAction can reach its debugger and current URL; the Compose content
     * observes its title.
     */
    val cartViewModel = CartViewModel()
    private val trackingHelper by lazy { TrackingHelper(this) }
    /**
     * Starts as Back; BackPressAction forwards presses only while this is not Nothing, and the top
     * bar reads it too.
     */
    val navigationState = mutableStateOf<NavigationState>(NavigationState.Back)
    val backPressedCallback = BackPressedCallback(cartViewModel, onBackPressedDispatcher)
    /**
     * Lazy, so it is first built when onCreate calls start, not during construction.
     */
    private val cartPresenter: CartPresenter by lazy {
        CartPresenter(ActivityLifecycleDelegate(this).delegate())
    }
    private val googlePayHandler = GooglePayHandler()
    /**
     * Sends completed downloads to a toast and failures to the crash logger; built on first
     * access.
     */
    private val cartDialogs by lazy {
        CartDialogs(
            activity = this,
            items = ShoppingCartSettings(this).items,
            doAfterDownloadEvent = DownloadingToastAction(this),
            doAfterFailEvent = LogErrorAction
        )
    }

    /**
     * Adds the auth values that are present, the app version and a trace-fr value to the tracking
     * helper.
     */
    fun updateTrackingParams() {
        with(trackingHelper) {
            val authInfo = authInfo
            authInfo.uAuth?.let { addParam("uAUTH", it) }
            authInfo.auth?.let { addParam("AUTH", it) }
            addParam("appVer", AppConfig2.versionName())
            val adTrackingStore = adTrackingStore
            // A stored ad tracking id is sent only when tracking is active; otherwise "direct" is
            // saved as the tracking id and sent instead.
            if (adTrackingStore.contains("AdTrackingHelper.adtrackid") && adTrackingStore.isTrackingActive()) {
                addParam("trace-fr", adTrackingStore.getAdTrackId())
            } else {
                adTrackingStore.saveTrackingId("direct")
                addParam("trace-fr", "direct")
            }
        }
    }

    /**
     * Reads ShoppingCartV2Arg from the intent by delegation and hands the chosen link to the view
     * model's loadArgs.
     */
    fun loadShoppingCartArg(intent: Intent) {
        val lazyArgs: ShoppingCartV2Arg by intent.args()
        // Fall back to the configured web view link when the argument has none
        val argContainsLink = lazyArgs.link.let {
            it.ifEmpty { ShoppingCartWebViewConfig(this).customWebViewLink }
        }
        cartViewModel.loadArgs(argContainsLink)
    }

    /**
     * After finishing, clears the cart count and sets the exit animation to leave toward the
     * bottom.
     */
    override fun finish() {
        super.finish()
        ShoppingCartCountHelper.update(null)
        overridePendingTransition(baseres.R.anim.none_anim, cartres.R.anim.leave_bottom)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result also goes to the Google Pay handler, after the default handling.
        googlePayHandler.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CookieManager.getInstance().removeAllCookies(CookieRemovalCallback())
        val barCodeHelper = BarCodeHelper(this)
        // Empty barcode values reach the tracker as null through toNullIfEmpty.
        AnalyticsTracker.getInstance().setup(
            context = this, qrCodeFirst = barCodeHelper.firstValue().toNullIfEmpty(),
            qrCodeSecond = barCodeHelper.secondValue().toNullIfEmpty(),
            qrCodeThird = barCodeHelper.thirdValue().toNullIfEmpty()
        )
        // Reset here so onResume enqueues a refresh only if the flag is set again later.
        CartTarget.pending = false
        cartPresenter.start(this)
        setContent {
            val cartState = cartViewModel.title.observeAsState()
            Scaffold(
                topBar = { CartContent(this, cartState) },
                content = { RegisterStatusAction(this).invoke(it) }
            )
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Must come first, because the next lines read this.intent and need the new intent.
        setIntent(intent)
        updateTrackingParams()
        loadShoppingCartArg(this.intent)
        // Drops the current web view's back history, if a web view exists, so back does not return
        // to pages loaded before this intent.
        cartViewModel.currentWebView()?.webView?.clearHistory()
    }

    /**
     * Turns "" into null and returns any other string unchanged.
     */
    private fun String.toNullIfEmpty(): String? {
        return this.ifEmpty { null }
    }

    override fun onResume() {
        super.onResume()
        updateTrackingParams()
        if (CartTarget.pending) {
            // The flag is cleared before enqueueing, so one pending request yields one
            // RefreshTask.
            CartTarget.pending = false
            cartViewModel.taskQueue.enqueue(RefreshTask())
        }
    }
}
