/*
 * Shows a popup ad and records the showing in the popup ad store. The ad id, the current time and
 * a remaining-show count lowered by one are saved first. Then a PopupAd dialog is built from the
 * wrapper, stored on the activity, given a listener and shown.
 */
package app.launch

import android.os.Bundle
import com.torlanix.MainActivity
import com.torlanix.popupad.PopupAd
import store.PopupAdStore as PopupAdPrefs

internal class PopupAdShower(private val activity: MainActivity) : (ShowAdAction) -> Unit {
    override fun invoke(action: ShowAdAction) {
        val wrapper = action.popupAdWrapper
        val prefs = PopupAdPrefs.getInstance(activity)
        prefs.lastShownAdId = wrapper.id
        prefs.sharedPreferences.edit()
            .putLong("com.torlanix.shareprefs.popup.ad.last.show.time", System.currentTimeMillis())
            .commit()
        prefs.remainingShowCount = prefs.remainingShowCount - 1
        val bundle = Bundle()
        bundle.putParcelable("arg_popup_ad_data", wrapper)
        val popupAd = PopupAd()
        popupAd.arguments = bundle
        activity.popupAdDialog = popupAd
        popupAd.setListener(PopupAdListener(activity))
        activity.popupAdDialog?.show(activity.getSupportFragmentManager(), "")
    }
}
