/*
 * Saves the inserted referee's location and name to settings, then finishes the host activity.
 */
package referee2

import android.content.DialogInterface
import com.torlanix.settings.referee.LocationRefereeListFragment
import com.torlanix.utils.DialogUtils

class RefereeSaveClickListener(private val fragment: LocationRefereeListFragment) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val shopSettingsSharePreference = fragment.settings
        // Throws if refereeInsert is null; the location name is stored even when null, while the
        // name below is stored only if present.
        shopSettingsSharePreference.setRefereeLocationName(fragment.refereeInsert!!.data?.locationName)
        if (fragment.refereeInsert!!.data?.name != null) {
            shopSettingsSharePreference.setRefereeName(fragment.refereeInsert!!.data?.name)
        }
        val activity = fragment.activity
        activity?.finish()
        DialogUtils.onActivityFinish(fragment.activity)
    }
}
