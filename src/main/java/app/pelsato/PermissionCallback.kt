/*
 * Handles permission results for the map fragment. A request-again and a grant both go through
 * CustomMapFragment.requestLocationPermission, each with its own follow-up action. A denied
 * location permission falls back to locationManagerV2.requestLocation, while cancellation and
 * permanent denial do nothing.
 */
package app.pelsato

import android.Manifest
import com.torlanix.pelsato.dotNet.CustomMapFragment
import com.torlanix.utils.DialogUtils
import app.view.helper.PermissionDeniedAction
import app.view.helper.PermissionHelper
import app.view.helper.RequestAgainInvokable
import permissionmodel.PermissionInfo

class PermissionCallback(private val fragment: CustomMapFragment) : PermissionHelper.PermissionResultListener {
    override fun onRequestAgain(requestAgainInvokable: RequestAgainInvokable) {
        CustomMapFragment.requestLocationPermission(fragment, RequestAgainAction(requestAgainInvokable))
    }

    override fun onGranted() {
        CustomMapFragment.requestLocationPermission(fragment, RequestLocationPermissionAction(fragment))
    }

    override fun onDenied(permission: PermissionInfo) {
        // Only the fine or coarse location permission triggers the fallback; any other denied
        // permission is ignored.
        if (permission.name == Manifest.permission.ACCESS_FINE_LOCATION
                || permission.name == Manifest.permission.ACCESS_COARSE_LOCATION) {
            fragment.locationManagerV2.requestLocation()
        }
    }

    override fun onCancelled() {}

    override fun onPermanentlyDenied(requestAgainInvokable: PermissionDeniedAction) {
    }

    class RequestLocationPermissionAction(private val fragment: CustomMapFragment) : () -> Unit {

        override fun invoke() {
            // Shows the permission request dialog on the fragment's activity; requireActivity
            // throws if the fragment is not attached.
            DialogUtils.showPermissionRequest(fragment.requireActivity(), 999)
        }
    }
}
