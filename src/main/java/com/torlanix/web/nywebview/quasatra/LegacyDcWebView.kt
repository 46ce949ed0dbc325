/*
 * An activity that shows one web page in a Compose scaffold with a top app bar, a bottom
 * navigation bar and a web view between them. Launch arguments supply the URL to load and an
 * optional title. A single WebViewController is shared by the top bar, which reads its URL and web
 * view, and by the web view composable, which drives it. When the web view mounts, JavaScript
 * receivers and a download listener are attached before the launch URL is loaded, so the page has
 * its handlers from the first load.
 */
package com.torlanix.web.nywebview.quasatra

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.torlanix.activity.NyBaseActionBarActivity
import com.torlanix.base.router.args.LegacyDcWebArgs
import com.torlanix.views.NyBottomNavigationView
import action.ActionHandlerImpl
import navargs.ActivityArgsLazy
import quasatra.DcWebViewTopAppBar
import quasatra.LegacyDcWebViewListener
import dcweb.SidebarExtras
import download.DownloadListener
import app.view.helper.FavoriteSkuSet
import favoritereceiver.FavoriteReceiver
import favoritereceiver.SkuSetReceiver
import receiver.ReceiverManager
import res.R
import router.navigationPageRoute
import shopreceiver.CartReceiver
import shopreceiver.LogReceiver
import analytics.AnalyticsTracker
import webcontroller.WebViewController
import webreceiver.NavigationReceiver
import webreceiver.ShareReceiver
import webreceiver.ToastReceiver
import webview.WebViewComposable

class LegacyDcWebView : NyBaseActionBarActivity() {
    /**
     * Shared by the top bar's title and refresh action and by WebViewComposable, so it must stay
     * one instance for the activity's lifetime.
     */
    private val controller = WebViewController()

    // Launch arguments read from the intent extras
    private val args by ActivityArgsLazy(LegacyDcWebArgs::class) {
        // A null intent makes this let yield null, so the next line throws the null-intent error.
        // An intent without extras throws here instead.
        val extras = intent?.let {
            it.extras ?: throw IllegalStateException("Activity $this has null extras")
        }
        extras ?: throw IllegalStateException("Activity $this has null intent")
    }
    /**
     * Built on first access, which happens inside onMounted, so the ReceiverManager is created and
     * initialized only once the web view exists.
     */
    private val receiverManagerLazy = lazy { ReceiverManager(this) }
    private val dependencyLazy = lazy { ActionHandlerImpl(this).create() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // The title uses args.title when present. Otherwise it observes the controller's url
            // LiveData, so the title follows page navigation, and it shows an empty string while
            // both are null. The side-menu action logs an analytics event and then navigates to
            // the navigation page with SidebarExtras.
            Scaffold(
                topBar = {
                    val title = args.title ?: controller.url.observeAsState().value

                    DcWebViewTopAppBar(
                        title = title ?: "",
                        onClickSideMenu = {
                            AnalyticsTracker.getInstance().trackEvent(
                                getString(R.string.fa_hamburger_content_type),
                                null,
                                null,
                                getString(R.string.fa_sidebar),
                                null,
                                null
                            )
                            val routeMeta = navigationPageRoute()
                            routeMeta.withExtras(SidebarExtras)
                            routeMeta.navigate(this@LegacyDcWebView, null)
                        },
                        onClickRefresh = {
                            controller.webView?.apply {
                                // This runs only when the controller has a web view. It reads the
                                // current URL and loads it again to refresh the page.
                                val currentUrl = controller.webView?.currentUrl ?: ""
                                webView.loadUrl(currentUrl)
                            }
                        },
                        onClickClose = {
                            finish()
                        }
                    )
                },
                bottomBar = {
                    AndroidView(
                        factory = { context ->
                            val bottomNavigationView = NyBottomNavigationView(context, null)
                            bottomNavigationView.setOnWalletPageClickListener(
                                LegacyDcWebViewListener(this)
                            )
                            bottomNavigationView
                        },
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            ) { paddingValues ->
                val paddingModifier = Modifier.padding(
                    top = paddingValues.calculateTopPadding(),
                    bottom = 56.dp
                )
                // The top padding comes from the scaffold, but the bottom padding is fixed at
                // 56.dp rather than taken from paddingValues. In onMounted, every receiver and the
                // download listener are registered before controller.loadUrl(args.url), so the
                // first page load already sees them. Both favorite receivers get the same
                // FavoriteSkuSet, so they work on one shared set.
                WebViewComposable(
                    controller = controller,
                    modifier = paddingModifier,
                    onMounted = {
                        receiverManagerLazy.value.initialize()
                        val jsReceivers = listOf(
                            ShareReceiver(),
                            ToastReceiver(),
                            NavigationReceiver(this),
                            CartReceiver(this),
                            LogReceiver()
                        )
                        controller.addReceivers(jsReceivers)

                        val favoriteSkuSet = FavoriteSkuSet(this)
                        controller.addReceivers(
                            listOf(
                                FavoriteReceiver(favoriteSkuSet),
                                SkuSetReceiver(favoriteSkuSet)
                            )
                        )
                        controller.setDownloadListener(
                            DownloadListener(
                                this@LegacyDcWebView
                            )
                        )

                        controller.loadUrl(args.url)
                    }
                )
            }
        }
    }
}
