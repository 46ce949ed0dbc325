/*
 * Supplies the router's configuration: three URL determiners, for external-browser, third-party
 * and phone-call links, plus the routing XML resource id.
 */
package app.routing

import com.torlanix.base.router.external.ExternalBrowserUrlDeterminer
import com.torlanix.base.router.external.PhoneCallUrlDeterminer
import com.torlanix.base.router.external.ThirdPartyUrlDeterminer
import determiner.RouteDeterminer as UrlDeterminer
import res.XmlRes
import router.RouteConfig

class RoutingConfig : RouteConfig() {

    /**
     * Builds a new list on each read; the determiners appear in the order they are added.
     */
    override val interceptors: List<UrlDeterminer<*>> get() {
        val interceptors = mutableListOf<UrlDeterminer<*>>()
        interceptors.add(ExternalBrowserUrlDeterminer())
        interceptors.add(ThirdPartyUrlDeterminer())
        interceptors.add(PhoneCallUrlDeterminer())
        return interceptors
    }

    override fun getXmlResId(): Int? = XmlRes.routing_base

}
