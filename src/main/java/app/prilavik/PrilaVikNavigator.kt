/*
 * Opens a sale page screen from an activity. It builds a coupon store navigator from the sale
 * page's id, code and kind, with going back allowed, and navigates with no extra argument.
 */
package app.prilavik

import android.app.Activity
import com.torlanix.data.model.shoppingcart.prilavik.SalePage
import o4.getNavigator
import si.CouponStoreNavigator

class PrilaVikNavigator {

    val items = ArrayList<SalePage>()

    companion object {
        fun openSalePage(activity: Activity, item: SalePage) {
            with(CouponStoreNavigator) {
                getNavigator(
                        salePageId = item.id,
                        salePageCode = item.code,
                        canGoBack = true,
                        salePageKindDef = item.salePageKindDef
                ).navigate(activity, null)
            }
        }
    }
}
