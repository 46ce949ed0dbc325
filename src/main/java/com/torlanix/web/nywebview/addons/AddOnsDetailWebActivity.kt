/*
 * Shows an add-ons sale page in a web view below a top bar with a back button. Nothing is loaded
 * until the web view reports that it is initialized. At that point the presenter is registered, a
 * receiver and a web handler are attached, and the page url is built from the arguments read out
 * of the intent extras.
 */
package com.torlanix.web.nywebview.addons

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import app.api.WebUrlBuilder
import com.torlanix.activity.NyBaseActionBarActivity
import com.torlanix.base.router.args.AddOnsDetailWebArgs
import handler.ActivityWebHandler
import na.AppStrings
import app.web.CookieInjector as FacebookLoginObserver
import navargs.ActivityArgsLazy
import navigation.NavigationType
import app.launch.StringIds
import topbar.BackTopAppBar
import webcontroller.NyWebViewController
import webreceiver.CommonReceiver
import webview.NyWebView

class AddOnsDetailWebActivity : NyBaseActionBarActivity() {

    private val webController = NyWebViewController()
    /**
     * This is Compose state that starts as Back. The back action reads it at the moment of the
     * press, so changing it to Nothing blocks back presses from the top bar.
     */
    private val navigationState = mutableStateOf(NavigationType.Back)

    /**
     * The arguments are read from the bundle that ExtrasLoader supplies. If the intent or its
     * extras are null, that read throws IllegalStateException.
     */
    private val args by ActivityArgsLazy(AddOnsDetailWebArgs::class, ExtrasLoader(this))

    private val presenter by lazy { FacebookLoginObserver(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            Scaffold(
                topBar = { BackTopAppBar(
                    titleString = getString(StringIds.title_add_ons_detail),
                    backIcon = getString(AppStrings.icon_common_back),
                    onNavigationAction = {
                        if (navigationState.value != NavigationType.Nothing) {
                            onBackPressedDispatcher.onBackPressed()
                        }
                    }
                )}
            ) { paddingValues ->
                NyWebView(
                    controller = webController,
                    modifier = Modifier.padding(paddingValues),
                    onInitialized = {
                        presenter.register()
                        val list = listOf(CommonReceiver())
                        webController.setReceivers(list)
                        webController.setWebHandler(ActivityWebHandler(this))

                        val url = "https://" + WebUrlBuilder.environment.getHost() + "/AddOnsSalePage/Index/" + args.salePageId + "?shopId=" + WebUrlBuilder.environment.getShopId()
                        webController.loadUrl(url)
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
                // An intent that exists but carries no extras fails here, with the extras message.
                intent.extras ?: throw IllegalStateException("Activity $activity has null extras")
            } else {
                null
            }
            // `extras` is null only when the intent itself is null, so this throw reports the
            // missing intent.
            return extras ?: throw IllegalStateException("Activity $activity has null intent")
        }
    }
}
