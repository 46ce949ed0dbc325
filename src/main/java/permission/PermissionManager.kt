package permission

import androidx.core.app.ActivityCompat

/** The screen part that asked for a runtime permission and is handed the answer. */
object PermissionManager {
    @JvmStatic
    var handler: ActivityCompat.OnRequestPermissionsResultCallback? = null
}
