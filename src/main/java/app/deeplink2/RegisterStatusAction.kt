package app.deeplink2

import alert.AlertDialogHelper
import androidx.fragment.app.Fragment

/** Shows the status an in-app payment reports on the pay page. */
class RegisterStatusAction(private val fragment: Fragment) : (String) -> Unit {
    override fun invoke(message: String) {
        val activity = fragment.activity ?: return
        activity.runOnUiThread { AlertDialogHelper.show(activity, message, null) }
    }
}
