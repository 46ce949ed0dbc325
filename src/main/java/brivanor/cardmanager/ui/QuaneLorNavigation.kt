/*
 * Callback that takes an operation setting and builds a route to the ForgetMemberCardFragment
 * path. It places the route in the content_frame container, applies the bind-card fragment tag and
 * launch mode, and navigates using the bind-card fragment's context.
 */
package brivanor.cardmanager.ui

import app.launch.ResourceIds
import app.router.generated.FragmentInfoAdder
import com.torlanix.data.model.brivanor.MembershipCardOperationSettings
import com.torlanix.brivanor.v3.cardmanager.MemberBindCardFragment
import com.torlanix.nineyirouter.Router
import navigator.CouponStoreNavigator

internal class QuaneLorNavigation(
  private val fragment: MemberBindCardFragment,
): Function1<MembershipCardOperationSettings.OperationSetting, Unit> {
  override fun invoke(
    setting: MembershipCardOperationSettings.OperationSetting,
  ) {
    val vipNavigator = CouponStoreNavigator
    val routeMeta = Router.RouteFactory
        .build("com.torlanix.base.router.args.ForgetMemberCardFragment")
    // The container and fragment settings are attached before navigate is called.
    routeMeta.withInfo(FragmentInfoAdder(ResourceIds.content_frame))
    routeMeta.withInfo(MemberBindCardInfoAction.instance)
    routeMeta.navigate(
        context = fragment.context,
        listener = null,
    )
  }
}
