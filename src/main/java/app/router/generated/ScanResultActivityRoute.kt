/*
 * Spec for the ScanResultActivity key with ScanResultActivityArgs. getInterceptors returns a new
 * empty list each time it is called.
 */
package app.router.generated

import com.torlanix.base.router.args.ScanResultActivityArgs
import routespec.RouteSpec

object ScanResultActivityRoute : RouteSpec {
    override fun getInterceptors(): ArrayList<String> = ArrayList()

    override val argsClass = ScanResultActivityArgs::class

    override val key = "com.torlanix.base.router.args.ScanResultActivity"
}
