package com.torlanix.backinstockalert.dialog

import alert.AlertDialogHelper
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.ui.callbacks.CheckEmailCoroutine
import app.ui.callbacks.OpenAppSettingsLambda
import app.ui.callbacks.SubscribeBackInStockCoroutine
import appcore.UserPreferences
import com.torlanix.backinstockalert.BackInStockAlertRepository
import com.torlanix.backinstockalert.BackInStockService
import kotlinx.coroutines.launch

/**
 * The back-in-stock alert of a sold-out SKU ([variantId] of sale page [productId]): reads the email
 * the member's notices go to and how many SKUs the member already follows, asks the member to
 * confirm (BackInStockAlertDialogFragment, which asks for an email when none is known) and
 * subscribes; [listener] hears of each subscription made.
 */
class BackInStockHelper(
    val context: Context,
    val productId: Int,
    val variantId: Int,
    val listener: OnFinishListener?,
) {
    fun interface OnFinishListener {
        fun onFinish()
    }

    val memberStore = UserPreferences()
    val registerStatusAction = BackInStockAlertRepository()
    var notifySettings: BackInStockService.NotifySettings? = null

    /** Starts the alert of the product [title], SKU [subtitle]. */
    fun show(title: String, subtitle: String) {
        (context as? FragmentActivity)?.lifecycleScope?.launch {
            CheckEmailCoroutine(true, this@BackInStockHelper, title, subtitle).execute()
        }
    }

    companion object {
        private const val TAG = "BackInStockAlertDialog"

        /** The notice of the subscription goes to [email]. */
        @JvmStatic
        fun buildNotificationInput(helper: BackInStockHelper, email: String) =
            BackInStockAlertRepository.NotificationInput(helper.productId, helper.variantId, email.ifBlank { null })

        /** No email is known: the confirmation asks for one. */
        @JvmStatic
        fun askForEmail(helper: BackInStockHelper, title: String, subtitle: String) = confirmSubscription(helper, title, subtitle, null)

        /** Asks the member to confirm the subscription, with the notices going to [email] (which the member may change). */
        @JvmStatic
        fun confirmSubscription(helper: BackInStockHelper, title: String, subtitle: String, email: String?) {
            val activity = helper.context as? FragmentActivity ?: return
            val dialog = BackInStockAlertDialogFragment.newInstance(title, subtitle, email)
            dialog.listener = BackInStockAlertDialogFragment.Listener {
                val typed = dialog.email
                activity.lifecycleScope.launch { SubscribeBackInStockCoroutine(true, helper, title, subtitle, typed).execute() }
            }
            dialog.show(activity.supportFragmentManager, TAG)
        }

        /** Subscribed: when the app may not show notifications, offers the app's settings to allow them. */
        @JvmStatic
        fun onSubscribeSuccess(helper: BackInStockHelper) {
            val context = helper.context
            if (NotificationManagerCompat.from(context).areNotificationsEnabled()) return
            val open = OpenAppSettingsLambda(helper)
            AlertDialogHelper.create(context, context.getString(com.torlanix.R.string.back_in_stock_notifications_off), true,
                context.getString(com.torlanix.R.string.back_in_stock_open_settings)) { _, _ -> open() }.show()
        }
    }
}
