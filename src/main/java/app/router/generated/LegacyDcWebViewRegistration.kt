/*
 * Binds the LegacyDcWebView class, named by a literal string, to LegacyDcWebViewRoute; renaming
 * that class would not cause a compile error.
 */
package app.router.generated

import app.route.builder.RouteDestinationBuilder

internal val registerLegacyDcWebView: RouteDestinationBuilder.() -> Unit = {
    "com.torlanix.web.nywebview.quasatra.LegacyDcWebView" bind LegacyDcWebViewRoute
}
