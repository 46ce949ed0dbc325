/*
 * When a route is intercepted, shows a login alert for a coupon tab, titled with that tab's login
 * dialog message. Its OK button passes the route, the context and a select-first-tab action to
 * RouteDialogClickListener.
 */
package coupon.main.router

import android.app.AlertDialog
import android.app.Dialog
import app.launch.StringIds
import com.torlanix.module.coupon.ui.main.CouponMainFragment
import com.torlanix.nineyirouter.RouteMeta
import coupon.dialog2.RouteDialogClickListener
import coupon.list.CouponListType

internal class CouponLoginDialogAction(
    private val tab: CouponListType,
    private val fragment: CouponMainFragment
) : Function1<RouteMeta, Unit> {

    override fun invoke(route: RouteMeta) {

        val context = fragment.requireContext()
        val action = CouponMainSelectFirstTabAction(fragment)
        val builder = AlertDialog.Builder(context)
        builder.setTitle(context.getString(tab.loginDialogMessageResId))
        builder.setPositiveButton(
            StringIds.ok,
            RouteDialogClickListener(route, context, action)
        )
        // Because the dialog is not cancelable, back presses and outside touches do not dismiss
        // it.
        builder.setCancelable(false)
        val dialog: Dialog = builder.create()
        dialog.show()
    }
}
