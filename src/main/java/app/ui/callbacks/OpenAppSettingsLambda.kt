/*
 * When invoked, opens the system app-details settings screen for the helper's own package from the
 * helper's context.
 */
package app.ui.callbacks

import android.content.Intent
import android.net.Uri
import com.torlanix.backinstockalert.dialog.BackInStockHelper

class OpenAppSettingsLambda(val helper: BackInStockHelper) : () -> Unit {
    override fun invoke() {
        helper.context.startActivity(
            Intent(
                "android.settings.APPLICATION_DETAILS_SETTINGS",
                Uri.fromParts("package", helper.context.packageName, null)
            )
        )
    }
}
