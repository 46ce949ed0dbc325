/*
 * Keeps a CyteRo item only when CouponManager does not report its CyteRoTypeDef as excluded, so it
 * can serve as a list filter predicate.
 */
package app.coupon.cytero

import com.torlanix.data.model.cytero.CyteRoListItem
import com.torlanix.module.coupon.service.CouponManager

internal object CyteRoTypeFilter : (CyteRoListItem) -> Boolean {
    override fun invoke(it: CyteRoListItem): Boolean {
        return !CouponManager.isExcludedCouponType(it.CyteRoTypeDef)
    }
}
