package com.torlanix.router

import app.route.builder.DestinationBuilder
import app.router.InterceptorChain
import app.router.generated.routeTableBuilder
import app.cms.CmsRouteConfig
import app.launch.PayReturnRouteConfig
import com.torlanix.module.coupon.router.CouponRouteConfig
import com.torlanix.module.hotsale.router.HotSaleRouteConfig
import com.torlanix.module.infomodule.router.InfoModuleRouteConfig
import com.torlanix.module.promotion.router.PromotionRouteConfig
import com.torlanix.brivanor.barcode.einvoicecarrier.EInvoiceCarrierRouteConfig
import com.torlanix.invitecode.InviteCodeRouteConfig
import com.torlanix.nineyirouter.airport.RouteInterceptor
import com.torlanix.notify.NotifyRouteConfig
import com.torlanix.web.StampPointRouteConfig
import com.torlanix.web.TelriNexRouteConfig
import com.torlanix.scan.ScanRouteConfig
import com.torlanix.web.WebRouteConfig
import routing.RouteAtlas
import routing.RouteDestination

/** The app's own route table: its destinations and the interceptors they name, with the route configs of the modules built into the app (hot-sale ranking, promotions, info module, CMS custom pages, payment return links, the in-app web page, stamp point links, inviting-friends links, the e-invoice carrier dialog, coupon pages, order list links, barcode scanner links, the member's notifications). */
class AppRouteAtlas(private val packageName: String) : RouteAtlas {
    private val routes by lazy { DestinationBuilder(packageName).apply(routeTableBuilder).destinations }
    private val configs by lazy { listOf(HotSaleRouteConfig(packageName), PromotionRouteConfig(), InfoModuleRouteConfig(), CmsRouteConfig(packageName), PayReturnRouteConfig(), WebRouteConfig(packageName), StampPointRouteConfig(), InviteCodeRouteConfig(), EInvoiceCarrierRouteConfig(packageName), CouponRouteConfig(), TelriNexRouteConfig(), ScanRouteConfig(), NotifyRouteConfig(packageName)) }

    override fun getRoutes(): List<RouteDestination> = routes + configs.flatMap { it.routeArguments }

    override fun getInterceptors(): List<RouteInterceptor> =
        routes.flatMap { it.interceptors }.distinct().map { InterceptorChain.loadInterceptor(it) } + configs.flatMap { it.interceptors }
}
