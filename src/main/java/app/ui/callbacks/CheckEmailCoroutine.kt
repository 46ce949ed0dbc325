/*
 * Looks up the member's notify settings by the stored guid and caches them on the helper, then
 * goes on to the subscription-limit check when an email is on file, or asks for one otherwise.
 * Errors other than cancellation are swallowed and logged only when logErrors is set.
 */
package app.ui.callbacks

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.torlanix.backinstockalert.dialog.BackInStockHelper
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException
import logging.ErrorLogger

class CheckEmailCoroutine(val logErrors: Boolean, val dialog: BackInStockHelper, val title: String, val subtitle: String) {
    suspend fun execute() {
        try {
            val guid = dialog.memberStore.getString("com.torlanix.app.guid")
            dialog.notifySettings = dialog.registerStatusAction.getNotifySettings(guid)

            // Null settings or a null or empty email all count as no email.
            val email = dialog.notifySettings?.emailNotification?.email
            if (email?.isNotEmpty() == true) {
                (dialog.context as? AppCompatActivity)?.lifecycleScope?.launch {
                    CheckIsOverLimitCoroutine(logErrors, dialog, title, subtitle).execute()
                }
            } else {
                BackInStockHelper.askForEmail(dialog, title, subtitle)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            if (logErrors) {
                ErrorLogger.log(e)
            }
        }
    }
}
