package ecarrier

import androidx.fragment.app.FragmentActivity
import router.RouteListener
import com.torlanix.nineyirouter.Router

/** Opens the member's e-invoice carrier barcode screen. */
class QrCodeImageLoader {
    fun open(activity: FragmentActivity, listener: RouteListener?) =
        Router.routeMeta(ROUTE).navigate(activity, listener)

    companion object {
        const val ROUTE = "com.torlanix.base.router.args.EInvoiceCarrierDialogFragment"
    }
}
