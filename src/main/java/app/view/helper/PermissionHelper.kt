package app.view.helper

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import runtimepermission.PermissionInfo

/**
 * Asks for runtime permissions on behalf of a screen and reports the outcome to a
 * [PermissionListener]; the screen passes its permission results to [onRequestPermissionsResult].
 */
class PermissionHelper(val context: Context) {
    /** Asks on behalf of the screen that [requester] holds. */
    constructor(requester: permission.LocationPermissionRequester) : this(requester.context)

    interface PermissionListener {
        fun onRationaleShown()
        fun onPermissionDenied(permission: PermissionInfo)
        fun onRequestAgainPrompt(requestAgainInvokable: RequestAgainInvokable)
        fun onPermissionDismissed()
        fun onRequestAgainDenied(requestAgainInvokable: PermissionDeniedAction)
        fun onComplete()
    }

    /**
     * A screen's listener: a grant, a denial, a permanent denial, a skipped or shown rationale, the way to ask again,
     * and the way to the app's settings; a listener handles the ones its requester reports ([PermissionRequester]).
     */
    interface PermissionResultListener {
        fun onPermissionGranted() {}
        fun onPermissionDenied(permission: permissionmodel.PermissionInfo)
        fun onPermissionPermanentlyDenied()
        fun onPermissionRationaleSkipped(requestAgainInvokable: permission.PermissionRequest.PermissionDeniedAction) {}
        fun showPermissionRationale(requestAgainInvokable: RequestAgainInvokable) {}
        fun onShowRequestAgain(requestAgainInvokable: RequestAgainInvokable) {}
        fun onRequestAgain(requestAgainInvokable: PermissionRequester.RequestAgain) {}
        fun openLocationSettings() {}
    }

    private var activity: Activity? = null
    private var listener: PermissionListener? = null

    fun hasPermissions(vararg permissions: String) =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    /** Completes at once when everything is granted already; otherwise asks the system. */
    fun requestPermissions(activity: Activity, listener: PermissionListener, vararg permissions: String) {
        val missing = permissions.filterNot { hasPermissions(it) }
        if (missing.isEmpty()) {
            listener.onComplete()
            return
        }
        this.activity = activity
        this.listener = listener
        ActivityCompat.requestPermissions(activity, missing.toTypedArray(), REQUEST_CODE)
    }

    /** As above, for a screen that may have left its activity already: then nothing is asked. */
    @JvmName("requestPermissionsIfAttached")
    fun requestPermissions(activity: Activity?, listener: PermissionListener, vararg permissions: String) {
        requestPermissions(activity ?: return, listener, *permissions)
    }

    /**
     * All granted completes. Each denied permission is reported; if the system would still show
     * its prompt the listener may ask again, else it gets the way to the app's settings.
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        val activity = activity ?: return
        val listener = listener ?: return
        if (requestCode != REQUEST_CODE) return
        this.listener = null
        if (permissions.isEmpty()) {
            listener.onPermissionDismissed()
            return
        }
        val denied = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED }
        if (denied.isEmpty()) {
            listener.onComplete()
            return
        }
        denied.forEach { listener.onPermissionDenied(PermissionInfo(it)) }
        if (denied.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }) {
            listener.onRationaleShown()
            listener.onRequestAgainPrompt { requestPermissions(activity, listener, *denied.toTypedArray()) }
        } else {
            listener.onRequestAgainDenied {
                activity.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
                )
            }
        }
    }

    companion object {
        const val REQUEST_CODE = 4001

        @JvmField
        val notificationPermissions: Array<String> =
            if (Build.VERSION.SDK_INT >= 33) arrayOf(Manifest.permission.POST_NOTIFICATIONS) else emptyArray()

        /** What a position fix needs. */
        @JvmField
        val permissions: Array<String> = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

        /** Reading screenshots needs access to the device's images. */
        @JvmField
        val STORAGE_PERMISSIONS: Array<String> =
            if (Build.VERSION.SDK_INT >= 33) arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
            else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

        /** What screenshot detection needs. */
        @JvmField
        val requiredPermissions: Array<String> = STORAGE_PERMISSIONS
    }
}
