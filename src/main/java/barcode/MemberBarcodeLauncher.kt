package barcode

import androidx.fragment.app.FragmentActivity
import ecarrier.QrCodeImageLoader

/** Shows the member's barcode over [activity]: the barcode dialog the side menu's member barcode opens. */
class MemberBarcodeLauncher {
    fun launch(activity: FragmentActivity) = QrCodeImageLoader().showBarcodeDialog(activity)
}
