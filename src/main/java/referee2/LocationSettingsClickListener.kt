/*
 * Dialog button handler that opens the system location source settings and expects a result back.
 */
package referee2

import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import com.torlanix.settings.referee.LocationRefereeListFragment

class LocationSettingsClickListener(private val fragment: LocationRefereeListFragment) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        // 998 is the request code that the fragment's onActivityResult will receive.
        fragment.startActivityForResult(
            intent,
            998
        )
    }
}
