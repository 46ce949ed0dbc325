package app.router.generated

import app.route.builder.RouteDestinationBuilder
import com.torlanix.web.nywebview.quasatra.LegacyDcWebView

/**
 * Maps the LegacyDcWebView class name onto LegacyDcWebViewRoute inside the destination builder.
 */
internal val registerLegacyDcWebView: RouteDestinationBuilder.() -> Unit = {
    LegacyDcWebView::class.java.name bind LegacyDcWebViewRoute
}
