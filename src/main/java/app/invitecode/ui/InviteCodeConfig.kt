/*
 * Keeps two invite code switches in their own private preferences file, and each is read and
 * written through PreferenceProperty.
 */
package app.invitecode.ui

import android.content.Context
import com.torlanix.base.config.AppConfig2
import preference.PreferenceProperty

/** Invite code settings of the shop. */
class InviteCodeConfig(context: Context) {
    private val prefs = context.getSharedPreferences("com.torlanix.invitecode.config", Context.MODE_PRIVATE)
    var isE2EGiftEnabled by PreferenceProperty(prefs, "isE2EGiftEnabled", false)
    /**
     * The default comes from the shop settings when this object is built; optBoolean gives false
     * when the key is absent.
     */
    var isSidebarEntranceEnabled by PreferenceProperty(prefs, "isSidebarEntranceEnabled", AppConfig2.shopSettings.optBoolean("isSidebarEntranceEnabled"))
}
