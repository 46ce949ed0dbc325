package featuremodule

import module.RouteModule
import app.routing.RoutingConfig
import app.wallet.ActivityLifecycleDelegate
import app.wallet.WalletController
import routing.RouteAtlas

/** Feature set-up: the feature routes declared in the base routing XML and the links handed to other apps, given to the router. */
class AppFeatureModule : FeatureModule, RouteModule {
    private var atlas: RouteAtlas? = null

    override fun init() {
        atlas = RoutingConfig().toRouteAtlas()
        ActivityLifecycleDelegate.factory = { WalletController(it) }
    }

    override fun getRouteAtlas(): RouteAtlas? = atlas
}
