package com.torlanix.scan

import android.content.Context
import app.navigation.AppPageType
import app.router.generated.BarcodeScannerActivityRoute
import com.torlanix.data.model.NotifyMessage
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.Router
import determiner.RouteDeterminer
import router.RouteConfig
import kotlin.reflect.KClass

/** Opens the app's own scanner links (`<scheme>://BarcodeScanner`) on the barcode scanner. */
object BarcodeScannerNotifyDeterminer : RouteDeterminer<NotifyMessage>() {
    override val targetClass: KClass<NotifyMessage> get() = NotifyMessage::class

    override fun isTarget(target: NotifyMessage): Boolean = AppPageType.from(target.TargetType) == AppPageType.BarcodeScanner

    override fun getRouteMeta(context: Context, target: NotifyMessage): RouteMeta = Router.build(BarcodeScannerActivityRoute.key)
}

/** Registers the determiner that sends scanner links to the barcode scanner. */
class ScanRouteConfig : RouteConfig() {
    override val interceptors: List<RouteDeterminer<*>>
        get() = listOf(BarcodeScannerNotifyDeterminer)
}
