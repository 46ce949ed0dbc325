/*
 * Handles a dialog button by mode, casting the stored target to match. Mode 0 opens the coupon
 * store route from MainActivity. Mode 1 dismisses the dialog and sends a login-password fragment's
 * activity to the main login route. Any other mode tries to launch the installed Google Pay
 * payment app from a checkout fragment. Each branch returns directly, so nothing runs after the
 * when.
 */
package app.launch

import android.content.DialogInterface
import android.content.Intent
import com.torlanix.MainActivity
import com.torlanix.base.config.AppConfig
import com.torlanix.module.login.password.LoginPasswordFragment
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.ShoppingCartCheckoutAndDeliveryFragment
import com.torlanix.nineyirouter.Router
import navigator.CouponStoreNavigator
import payment.PaymentType
import router.LoginRoutes

class DialogClickHandler : DialogInterface.OnClickListener {
    private val mode: Int
    private val target: Any

    constructor(target: Any, mode: Int) : super() {
        this.mode = mode
        this.target = target
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {
        var intent: Intent? = null
        when (this.mode) {
            0 -> {
                val activity = this.target as MainActivity
                CouponStoreNavigator.buildRoute().navigate(activity, null)
                return
            }

            1 -> {
                val fragment = this.target as LoginPasswordFragment
                dialog!!.dismiss()
                val routeMeta = Router.instance.findRoute(LoginRoutes.routingLoginMainFragment)
                fragment.prepareRouteMeta(routeMeta)
                routeMeta.navigate(fragment.activity, null)
                return
            }

            else -> {
                val fragment = this.target as ShoppingCartCheckoutAndDeliveryFragment
                val webPaymentApp = AppConfig.getPaymentApp(PaymentType.GooglePay)
                val packageName = webPaymentApp?.packageName
                try {
                    val packageManager = fragment.requireContext().getPackageManager()
                    // A missing payment app entry leaves packageName null, and the !! then throws
                    // inside the try. An installed package with no launcher entry returns null
                    // instead. Either way intent stays null and nothing is started.
                    intent = packageManager.getLaunchIntentForPackage(packageName!!)
                } catch (exception: Exception) {
                    // Without a launchable app nothing is started.
                }
                if (intent != null) {
                    fragment.startActivity(intent)
                }
                return
            }
        }
    }
}
