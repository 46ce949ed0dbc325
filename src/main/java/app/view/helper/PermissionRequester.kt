package app.view.helper

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import runtimepermission.PermissionInfo

/**
 * Asks for a runtime permission on behalf of [fragment] and reports the answer to [listener]: granted, denied with
 * the way to ask again while the system still shows its prompt, else denied for good. The fragment passes its
 * permission results to [onRequestPermissionsResult].
 */
class PermissionRequester(private val fragment: Fragment, private val listener: PermissionHelper.PermissionResultListener) {
    /** Asks for the permission once more. */
    fun interface RequestAgain {
        operator fun invoke()
    }

    /** Reports a grant at once when [permission] is held already; otherwise asks the system. */
    fun request(permission: String) {
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
            listener.onPermissionGranted()
        } else {
            @Suppress("DEPRECATION")
            fragment.requestPermissions(arrayOf(permission), REQUEST_CODE)
        }
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        val permission = permissions.firstOrNull()
        if (requestCode != REQUEST_CODE || permission == null) return
        when {
            grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED -> listener.onPermissionGranted()
            fragment.shouldShowRequestPermissionRationale(permission) -> {
                listener.onPermissionDenied(PermissionInfo(permission))
                listener.onShowRequestAgain { request(permission) }
            }
            else -> listener.onPermissionPermanentlyDenied()
        }
    }

    companion object {
        const val REQUEST_CODE = 4002
    }
}
