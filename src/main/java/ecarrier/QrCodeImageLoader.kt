package ecarrier

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import barcode.BarCodeHelper
import com.torlanix.utils.DialogUtils
import router.RouteListener
import com.torlanix.nineyirouter.Router

/** Opens the member's e-invoice carrier barcode screen, and shows the member's barcodes. */
class QrCodeImageLoader {
    fun open(activity: FragmentActivity, listener: RouteListener?) =
        Router.routeMeta(ROUTE).navigate(activity, listener)

    /** Opens the carrier screen, where a carrier is set up. */
    fun showCarrierEditDialog(activity: Activity?, listener: RouteListener?) {
        (activity as? FragmentActivity)?.let { open(it, listener) }
    }

    /** Shows the member's barcode, in its type (a QR code or Code 128). */
    fun showBarcodeDialog(activity: Activity?) {
        val helper = BarCodeHelper(activity ?: return)
        DialogUtils.showGiftBarcode(activity, 0, null, null, helper.barCode, helper.barCodeType, 0)
    }

    /** Shows the member's e-invoice carrier as a barcode. */
    fun showCarrierDialog(activity: Activity?) {
        DialogUtils.showGiftBarcode(activity, 0, null, null, BarCodeHelper(activity ?: return).carrierNumber, null, 0)
    }

    companion object {
        const val ROUTE = "com.torlanix.base.router.args.EInvoiceCarrierDialogFragment"
    }
}
