/*
 * Spec for SalePageBundleWeb with no interceptors. Its key matches the literal that
 * salePageBundleWebRoute passes to Router.routeMeta.
 */
package app.router.generated

import com.torlanix.base.router.args.SalePageBundleWebArgs
import routespec.RouteSpec

object SalePageBundleWebRoute : RouteSpec {
    override fun getInterceptors(): ArrayList<String> = ArrayList()

    override val argsClass = SalePageBundleWebArgs::class

    override val key = "com.torlanix.base.router.args.SalePageBundleWeb"
}
