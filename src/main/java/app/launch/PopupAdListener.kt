package app.launch

import com.torlanix.MainActivity
import com.torlanix.nineyirouter.Router
import com.torlanix.popupad.PopupAd
import com.torlanix.popupad.PopupAdWrapper

/** The main screen's popup ad listener: a tap opens the ad's link; closing moves the start-up queue on. */
class PopupAdListener(private val activity: MainActivity) : PopupAd.Listener {
    override fun onAdClick(ad: PopupAdWrapper) {
        if (ad.linkUrl.isNotEmpty()) Router.build(ad.linkUrl).navigate(activity, null)
    }

    override fun onClose() {
        activity.popupAdDialog = null
        activity.actionController.onDismissed()
    }
}
