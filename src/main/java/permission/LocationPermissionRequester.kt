package permission

import android.content.Context
import androidx.fragment.app.Fragment

/** The screen that asks for the location permission: its context is where the answer is checked. */
class LocationPermissionRequester(private val fragment: Fragment) {
    val context: Context get() = fragment.requireContext()
}
