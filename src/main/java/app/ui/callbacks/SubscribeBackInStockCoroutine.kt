/*
 * Sends the back-in-stock subscription with the member code, title, subtitle, guid and the
 * notification input built for the listener string, then reports the outcome. A success reply runs
 * the helper's listener, logs an analytics event, shows a confirmation toast and calls
 * onSubscribeSuccess. Any other reply, or a thrown error, shows the retry toast. Only cancellation
 * escapes.
 */
package app.ui.callbacks

import analytics.AnalyticsTracker
import app.launch.StringIds
import app.util.ToastHelper
import com.torlanix.backinstockalert.dialog.BackInStockHelper
import kotlin.coroutines.cancellation.CancellationException
import logging.ErrorLogger
import na.AppStrings

class SubscribeBackInStockCoroutine(val logErrors: Boolean, val dialog: BackInStockHelper, val title: String, val subtitle: String, val listener: String) {
    suspend fun execute() {
        try {
            val result = dialog.registerStatusAction.subscribe(
                dialog.memberStore.memberCode,
                title,
                subtitle,
                dialog.memberStore.getString("com.torlanix.app.guid"),
                BackInStockHelper.buildNotificationInput(dialog, listener)
            )

            // The comparison ignores case, so "SUCCESS" or "Success" also count as success; every
            // other reply is treated as a failure.
            if (!result.equals("success", ignoreCase = true)) {
                val context = dialog.context
                val string = context.getString(AppStrings.retry_message)
                ToastHelper.show(context, string)
            } else {
                // With no listener set, this step is skipped and the remaining steps still run.
                dialog.listener?.onFinish()

                val context = dialog.context
                AnalyticsTracker.AnalyticsCompanion.getInstance().logEvent(
                    context.getString(AppStrings.fa_back_in_stock_alert),
                    title,
                    context.getString(AppStrings.fa_back_in_stock_alert_button_default_wording),
                    dialog.productId,
                    dialog.variantId,
                    null
                )

                val string = context.getString(StringIds.subscribe_back_in_stock_alert)
                ToastHelper.show(context, string)

                BackInStockHelper.onSubscribeSuccess(dialog)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            if (logErrors) {
                ErrorLogger.log(e)
            }
            // A thrown error, including one raised partway through the success steps above, ends
            // in the same retry toast as a non-success reply, whether or not logErrors is set.
            val context = dialog.context
            val string = context.getString(AppStrings.retry_message)
            ToastHelper.show(context, string)
        }
    }
}
