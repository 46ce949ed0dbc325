package com.torlanix.brivanor.barcode.einvoicecarrier

import app.router.generated.KeyRoute
import args.SharedRouteArgs
import com.torlanix.base.router.LoginInterceptor
import com.torlanix.nineyirouter.RouteFactory
import ecarrier.QrCodeImageLoader
import router.RouteConfig
import routing.RouteDestination

/** The route of the carrier dialog, by the key QrCodeImageLoader opens; the member must be logged in. */
object EInvoiceCarrierRoute : KeyRoute(QrCodeImageLoader.ROUTE, SharedRouteArgs::class, LoginInterceptor::class.java.name)

/** Registers the carrier dialog, shown in the content holder, with class names under [packageName]. */
class EInvoiceCarrierRouteConfig(private val packageName: String) : RouteConfig() {
    override val routeArguments: List<RouteDestination>
        get() = RouteFactory.createRoutes(packageName) { builder ->
            builder.fragment { it.bind(EInvoiceCarrierDialogFragment::class.java.name, EInvoiceCarrierRoute) }
        }
}
