/*
 * Dialog click handler that navigates the stored route from the given context and runs the
 * select-first-tab action once the route arrives.
 */
package coupon.dialog2

import android.content.Context
import android.content.DialogInterface
import com.torlanix.nineyirouter.RouteMeta
import coupon.main.router.CouponMainSelectFirstTabAction

class RouteDialogClickListener(
    private val route: RouteMeta,
    private val context: Context,
    private val callback: CouponMainSelectFirstTabAction,
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        // The action is passed where a (RouteMeta) -> Unit is expected, and the adapter calls it
        // from onArrival.
        route.navigate(context, RouteCallbackAdapter(callback))
    }
}
