/*
 * Shows the add-ons extra-purchase list in a web view, with the top bar title following the title
 * that the web controller publishes. When the web view reports that it is initialized, the
 * activity does its setup in order. It registers the presenter, attaches five receivers, two
 * JavaScript interfaces and an activity web handler, and sets web contents debugging. Only then
 * does it load a page: the url from the arguments, or one built from the sale page id. The
 * arguments come from the intent extras through ExtrasLoader, which throws IllegalStateException
 * when the intent or its extras are null.
 */
package com.torlanix.web.nywebview.addons

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import addonsreceiver.PageActionReceiver
import addonsreceiver.PageRouteReceiver
import addonsreceiver.PageStateReceiver
import app.api.WebUrlBuilder
import backpress.WebBackPressHandler
import bridge.CommonBridge
import buildinfo.BuildFlags
import com.torlanix.activity.NyBaseActionBarActivity
import com.torlanix.base.config.AppConfig
import com.torlanix.base.router.args.AddOnsExtraPurchaseListWebArgs
import com.torlanix.nineyiwebview.core.receiver.JsReceiverAnnotation
import handler.ActivityWebHandler
import na.AppStrings
import jsinterface.CommonJsInterface
import jsinterface.NavigationJsInterface
import app.web.CookieInjector as FacebookLoginObserver
import navargs.ActivityArgsLazy
import navigation.NavigationBridge
import navigation.NavigationType
import topbar.BackTopAppBar
import webcontroller.NyWebViewController
import webreceiver.ActivityReceiver
import webreceiver.CommonReceiver
import webview.NyWebView

class AddOnsExtraPurchaseListWebActivity : NyBaseActionBarActivity() {

    private val webController = NyWebViewController()
    private val navigationState = mutableStateOf(NavigationType.Back)

    /**
     * This is built at construction time from the same controller the web view uses and from this
     * activity's back dispatcher.
     */
    private val backPressHandler = WebBackPressHandler(webController, onBackPressedDispatcher)

    /**
     * The arguments are read from the bundle that ExtrasLoader supplies. That read is where a null
     * intent or null extras raises IllegalStateException.
     */
    private val args by ActivityArgsLazy(AddOnsExtraPurchaseListWebArgs::class, ExtrasLoader(this))

    private val presenter by lazy {
        FacebookLoginObserver(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // The title comes from the controller's LiveData, so the bar recomposes whenever the
            // page changes it, and shows an empty string until a value arrives. Each JavaScript
            // interface is given the JsReceiverAnnotation of its bridge class, or null when that
            // class carries none.
            Scaffold(
                topBar = {
                    val titleResource by webController.title.observeAsState()
                    BackTopAppBar(
                        titleString = titleResource ?: "",
                        backIcon = getString(AppStrings.icon_common_back),
                        onNavigationAction = {
                            if (navigationState.value != NavigationType.Nothing) {
                                // This runs only while navigationState is not Nothing. The state
                                // starts as Back.
                                onBackPressedDispatcher.onBackPressed()
                            }
                        }
                    )
                }
            ) { paddingValues ->
                NyWebView(
                    controller = webController,
                    modifier = Modifier.padding(paddingValues),
                    onInitialized = {
                        presenter.register()
                        val list = listOf(
                            ActivityReceiver(this),
                            CommonReceiver(),
                            PageActionReceiver(this),
                            PageRouteReceiver(this),
                            PageStateReceiver(this),
                        )
                        webController.setReceivers(list)
                        webController.addJsInterface(CommonJsInterface(CommonBridge::class.annotations.filterIsInstance<JsReceiverAnnotation>().firstOrNull(), this))
                        webController.addJsInterface(NavigationJsInterface(NavigationBridge::class.annotations.filterIsInstance<JsReceiverAnnotation>().firstOrNull(), this))
                        val debuggable = AppConfig.isDebugEnabled() || BuildFlags.isDebuggable()
                        webController.getWebView()?.let {
                            // setWebContentsDebuggingEnabled is static and applies to every
                            // WebView in the process. It is called only once the controller
                            // exposes a WebView. It is turned on when either the app config debug
                            // flag or the build debuggable flag is true.
                            WebView.setWebContentsDebuggingEnabled(debuggable)
                        }
                        webController.setWebHandler(ActivityWebHandler(this))
                        // A given url is loaded as is; otherwise the list page url is built from the sale page id.
                        var extraPurchaseNo = args.url
                        if (extraPurchaseNo.isEmpty()) {
                            extraPurchaseNo = "https://" + WebUrlBuilder.environment.getHost() + "/V2/AddOnsSalePage/ExtraPurchaseList/" + args.salePageId + "?shopId=" + WebUrlBuilder.environment.getShopId()
                        }
                        webController.loadUrl(extraPurchaseNo)
                    }
                )
            }
        }
    }

    // Supplies the intent extras from which the activity arguments are read.
    private class ExtrasLoader(private val activity: Activity) : () -> Bundle {
        override fun invoke(): Bundle {
            val intent = activity.intent
            val extras = if (intent != null) {
                // An intent that exists but has no extras fails here, with the extras message.
                intent.extras ?: throw IllegalStateException("Activity $activity has null extras")
            } else {
                null
            }
            // This is reached as null only when the intent is null, so the message names the
            // missing intent.
            return extras ?: throw IllegalStateException("Activity $activity has null intent")
        }
    }
}
