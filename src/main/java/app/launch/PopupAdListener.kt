package app.launch

import com.torlanix.MainActivity
import com.torlanix.popupad.PopupAd
import com.torlanix.popupad.PopupAdWrapper
import linkopener.LinkOpener

/** The main screen's popup ad listener: a tap opens the ad's link; closing moves the start-up queue on. */
class PopupAdListener(private val activity: MainActivity) : PopupAd.Listener {
    override fun onAdClick(ad: PopupAdWrapper) {
        if (ad.linkUrl.isNotEmpty()) LinkOpener.open(ad.linkUrl, activity)
    }

    override fun onClose() {
        activity.popupAdDialog = null
        activity.actionController.onDismissed()
    }
}
