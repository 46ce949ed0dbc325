/*
 * Spec for the LocationRefereeListFragment key, with LocationRefereeListFragmentArgs as its
 * argument type. It has no interceptors, and each call returns a fresh empty list.
 */
package app.router.generated

import com.torlanix.base.router.args.LocationRefereeListFragmentArgs
import routespec.RouteSpec

object LocationRefereeListFragmentRoute : RouteSpec {
    override fun getInterceptors(): ArrayList<String> = ArrayList()

    override val argsClass = LocationRefereeListFragmentArgs::class

    override val key = "com.torlanix.base.router.args.LocationRefereeListFragment"
}
