/*
 * Fetches the member's subscription count. At the limit, it shows an alert whose button opens the
 * trace list through LoginChecksumDialogListener kind 0. Below the limit, it goes on to the
 * subscription confirmation with the email that CheckEmailCoroutine cached on the helper.
 */
package app.ui.callbacks

import alert.AlertDialogHelper
import app.launch.StringIds
import com.torlanix.backinstockalert.dialog.BackInStockHelper
import kotlin.coroutines.cancellation.CancellationException
import logging.ErrorLogger

class CheckIsOverLimitCoroutine(val logErrors: Boolean, val dialog: BackInStockHelper, val title: String, val subtitle: String) {
    suspend fun execute() {
        try {
            val result = dialog.registerStatusAction.getSubscriptionCount(dialog.memberStore.memberCode)

            // The bound is inclusive: a count of 99 goes on to confirmation, and 100 shows the
            // alert.
            if (result >= 100) {
                val context = dialog.context
                val message = context.resources.getString(StringIds.over_limit_and_goto_management)
                val positiveButton = context.resources.getString(StringIds.goto_management)
                val alert = AlertDialogHelper.create(context, message, true, positiveButton, LoginChecksumDialogListener(dialog, 0))
                alert.show()
                return
            } else {
                val email = dialog.notifySettings?.emailNotification?.email
                BackInStockHelper.confirmSubscription(dialog, title, subtitle, email)
            }
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation propagates instead of being swallowed by the
            // Throwable catch below.
            throw e
        } catch (e: Throwable) {
            if (logErrors) {
                ErrorLogger.log(e)
            }
        }
    }
}
