package listeners

import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import com.torlanix.pelsato.newlocation.O2OLocationListFragment

/** "Enable now" on the store list's location dialog (action 1): opens the device's location settings; back on the list, they are checked again. */
class LocationSettingsListener(private val fragment: O2OLocationListFragment, private val action: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.needsLocationRecheck = true
        fragment.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }
}
