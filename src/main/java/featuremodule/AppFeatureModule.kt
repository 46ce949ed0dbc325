package featuremodule

import module.RouteModule
import res.XmlRes
import routing.RouteAtlas

/** Feature set-up: the feature routes declared in the base routing XML, handed to the router. */
class AppFeatureModule : FeatureModule, RouteModule {
    private var atlas: RouteAtlas? = null

    override fun init() {
        atlas = object : RouteAtlas {
            override fun getNavigationResId(): Int = XmlRes.routing_base
        }
    }

    override fun getRouteAtlas(): RouteAtlas? = atlas
}
