/*
 * Receives permission results for the location referee list fragment. A denial is forwarded to the
 * fragment, a rationale request may show a snackbar offering to ask again, and the settings
 * request opens the app settings screen.
 */
package referee2

import app.launch.R
import app.brivanor.viewholder.DialogClickListener
import com.google.android.material.snackbar.Snackbar
import com.torlanix.pelsato.newlocation.NewLocationManager
import com.torlanix.settings.referee.LocationRefereeListFragment
import com.torlanix.utils.DialogUtils
import app.view.helper.PermissionHelper
import permission.PermissionRequest
import app.view.helper.RequestAgainInvokable
import permissionmodel.PermissionInfo
import snackbars.SnackbarHelper

class LocationPermissionListener(private val fragment: LocationRefereeListFragment) :
    PermissionHelper.PermissionResultListener {
    override fun onPermissionDenied(permission: PermissionInfo) {
        fragment.handleLocationPermissionDenied()
    }

    override fun onPermissionPermanentlyDenied() {

    }

    override fun onPermissionRationaleSkipped(requestAgainInvokable: PermissionRequest.PermissionDeniedAction) {

    }

    override fun showPermissionRationale(requestAgainInvokable: RequestAgainInvokable) {
        // The rationale is shown only when the location manager's state for this fragment's name
        // is false.
        val shouldShowRequestPermissionRationale = !NewLocationManager
            .getInstance()
            .getState(fragment.fragmentName)

        if (shouldShowRequestPermissionRationale) {
            // Indefinite length keeps the snackbar up until its action is tapped or it is
            // dismissed; the fragment's callback observes that dismissal.
            val snackbar = Snackbar.make(
                fragment.requireView(),
                R.string.location_permission_snackbar_allow_position_info,
                Snackbar.LENGTH_INDEFINITE
            )
                .setAction(
                    fragment.getString(R.string.ok),
                    DialogClickListener(
                        1,
                        fragment,
                        requestAgainInvokable
                    )
                )
                .addCallback(fragment.snackbarCallback)
            // Style is applied before show so the snackbar appears already styled.
            SnackbarHelper.applyStyle(snackbar)
            snackbar.show()
        }
    }

    override fun openLocationSettings() {
        DialogUtils.openAppSettings(
            fragment.requireActivity(),
            999
        )
    }
}
