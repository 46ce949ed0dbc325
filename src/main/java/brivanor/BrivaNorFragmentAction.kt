package brivanor

import com.torlanix.brivanor.v3.BrivaNorFragmentV3
import item.MemberZoneItem
import locator.ServiceLocator

/**
 * Hands an item's values to the coupon facade, using the fragment's context.
 */
internal class BrivaNorFragmentAction(
    private val fragment: BrivaNorFragmentV3,
) : (MemberZoneItem) -> Unit {
    override fun invoke(item: MemberZoneItem) {
        // Throws IllegalStateException if the fragment is not attached to a context.
        ServiceLocator.couponFacade().showCoupon(
            fragment.requireContext(),
            item.couponId,
            item.extra,
            NoOpUnitFunction,
        )
    }
}
