/*
 * Turns each member-zone UI event into navigation from the fragment: opening a coupon, the
 * collected coupon list, a shop, or a dialog.
 */
package brivanor

import com.torlanix.data.model.cytero.v2.CouponType
import com.torlanix.brivanor.v3.BrivaNorFragmentV3
import com.torlanix.utils.DialogUtils
import p4.CouponListPage
import coupon.CouponListRouter
import router.RouterInstaller
import uistate.MemberZoneEvent

internal class BrivaNorNavigationLambda(
    private val fragment: BrivaNorFragmentV3,
) : Function1<MemberZoneEvent, Unit> {
    override fun invoke(event: MemberZoneEvent) {
        when (event) {
            is MemberZoneEvent.OpenCoupon -> {
                // Opens the coupon by the event id with false as the second argument, from the
                // fragment's activity, which is null when the fragment is detached.
                RouterInstaller
                    .openCoupon(event.id, false)
                    .open(fragment.activity, null)
            }

            is MemberZoneEvent.OpenCouponList -> {
                // requireContext throws if the fragment is not attached to a context.
                val context = fragment.requireContext()
                CouponListRouter(context)
                    .openCouponList(CouponListPage.CollectedCouponList, CouponType.All)
                    .open(fragment.requireContext(), null)
            }

            is MemberZoneEvent.OpenShop -> {
                // Passes 0L and the arg_from_other marker along with the shop id.
                RouterInstaller
                    .openShop(event.id, 0L, "arg_from_other")
                    .open(fragment.activity, null)
            }

            is MemberZoneEvent.OpenDialog -> {
                DialogUtils.show(fragment.activity, false)
            }
        }
    }
}
