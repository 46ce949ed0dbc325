package share

import android.app.Activity
import com.torlanix.navigationpage.R
import com.torlanix.utils.DialogUtils

/** Shows the shop's share link as a QR code, for another phone to scan. */
class ShareQrCodeDialog(private val activity: Activity) {
    fun show() = DialogUtils.showGiftBarcode(
        activity, 0, activity.getString(R.string.sidebar_badges_qrcode), null, ShareLinkHelper.Builder(activity).createLink(), "QRCode", 0,
    )
}
