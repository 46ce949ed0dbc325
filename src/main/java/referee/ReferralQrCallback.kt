/*
 * Puts a loaded QR bitmap into the referral popup's image; a null bitmap or a failed load leaves
 * the popup unchanged.
 */
package referee

import android.app.Activity
import android.graphics.Bitmap
import com.torlanix.referee.EmployeeReferralCodePopup
import qrcode.QrCodeImageLoader
import screen.ActivityWindowHelper

internal class ReferralQrCallback constructor(
    private val popup: EmployeeReferralCodePopup
) : QrCodeImageLoader.QrCodeLoadListener {

    override fun onQrBitmapLoaded(bitmap: Bitmap?) {
        if (bitmap != null) {
            val context = popup.context
            // Window dimming needs an Activity, so other contexts skip it, though the image is
            // still set.
            if (context is Activity) {
                ActivityWindowHelper(context).apply { dim(1f) }
            }
            popup.binding.qrCodeImage.setImageBitmap(bitmap)
        }
    }

    override fun onQrLoadFailed() {}
    
}
