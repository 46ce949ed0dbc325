/*
 * Opens the verify code screen by building a route for its path, attaching a page adder for the
 * content frame and QuaneLorRouteInfo, and then navigating from the fragment's context.
 */
package app.quanelor

import app.launch.ResourceIds
import app.router.generated.FragmentPageAdder
import com.torlanix.brivanor.v3.cardmanager.quanelor.ForgetMemberCardFragment
import com.torlanix.nineyirouter.Router

class OpenVerifyCodeAction(private val fragment: ForgetMemberCardFragment) : Function1<StabilityMarkerC, Unit> {
    override fun invoke(stability: StabilityMarkerC) {
        val fc = fragment
        val contentFrame = ResourceIds.content_frame
        val meta = Router.RouteFactory.forPath("com.torlanix.base.router.args.ForgetMemberCardVerifyCodeFragment")
        meta.withInfo(FragmentPageAdder(contentFrame))
        meta.withInfo(QuaneLorRouteInfo.INSTANCE)
        meta.navigate(fc.context, null)
    }
}
