/*
 * Shows one web page under a back-arrow top bar in a Compose Scaffold, with the web view padded by
 * the scaffold's insets. Arguments come from the launching intent's extras through ExtrasLoader.
 * The web view is wired up in its onInitialized callback: first the receivers, then the activity
 * handler, then the URL to load. The back button goes through the back-pressed dispatcher, so it
 * acts like the system back.
 */
package com.torlanix.web.nywebview.salepagebundle

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Modifier
import app.api.WebUrlBuilder
import app.launch.StringIds
import com.torlanix.activity.NyBaseActionBarActivity
import com.torlanix.base.router.args.SalePageBundleWebArgs
import handler.ActivityWebHandler
import na.AppStrings
import navargs.ActivityArgsLazy
import topbar.BackTopAppBar
import webcontroller.NyWebViewController
import webreceiver.CommonReceiver
import webview.NyWebView

/**
 * The sale page bundle's web page (route SalePageBundleWeb), opened from a bundle product page's
 * "view" link and from a bundle card's add to cart: the given url, or else the bundle page of the
 * sale page.
 */
class SalePageBundleWebActivity : NyBaseActionBarActivity() {

    /**
     * One controller per activity instance, shared by the composable that draws the page and by
     * the setup in onInitialized.
     */
    private val webController = NyWebViewController()

    private val args by ActivityArgsLazy(SalePageBundleWebArgs::class, ExtrasLoader(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An empty args.url selects the bundle index page, built from the environment's host, with
        // salePageId as the last path segment and shopId in the query. Receivers and the handler
        // are set before loadUrl, so they are attached when loading starts.
        setContent {
            Scaffold(
                topBar = {
                    BackTopAppBar(
                        titleString = getString(StringIds.salepage_bundle_title),
                        backIcon = getString(AppStrings.icon_common_back),
                        onNavigationAction = { onBackPressedDispatcher.onBackPressed() }
                    )
                }
            ) { paddingValues ->
                NyWebView(
                    controller = webController,
                    modifier = Modifier.padding(paddingValues),
                    onInitialized = {
                        webController.setReceivers(listOf(CommonReceiver()))
                        webController.setWebHandler(ActivityWebHandler(this))
                        val url = args.url.ifEmpty {
                            "https://" + WebUrlBuilder.environment.getHost() + "/SalePageBundle/Index/" + args.salePageId + "?shopId=" + WebUrlBuilder.environment.getShopId()
                        }
                        webController.loadUrl(url)
                    }
                )
            }
        }
    }

    // Supplies the intent extras from which the activity arguments are read.
    private class ExtrasLoader(private val activity: Activity) : () -> Bundle {
        /**
         * Runs when the arguments are read. A missing intent or missing extras throws
         * IllegalStateException naming the activity.
         */
        override fun invoke(): Bundle =
            activity.intent?.extras ?: throw IllegalStateException("Activity $activity has no extras")
    }
}
