/*
 * Handles a click by an integer action code and casts source and extra to the types that code
 * expects. A mismatched pair therefore throws ClassCastException only when the view is clicked,
 * not when the listener is built. Both branches take their Context from the source object.
 */
package daldenex

import android.view.View
import contact.ContextOwner
import app.deeplink.MessagingApp
import alert.AlertDialogHelper
import locale.LocaleConfig
import navigator.CouponStoreNavigator
import app.resources.StringResources
import util.AppPackageChecker

class ClickActionListener(
    private val action: Int,
    private val source: Any,
    private val extra: Any,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // 0 explains the payment currency; otherwise WhatsApp is opened, or its store page if it is missing
        when (action) {
            0 -> {
                // For code 0, source must be a View and extra a LocaleConfig, as SummaryViewHolder
                // passes them.
                val itemView = source as View
                val localeConfig = extra as LocaleConfig
                AlertDialogHelper.show(
                    itemView.context,
                    itemView.context.getString(
                        StringResources.shopping_cart_pay_use_ntd_detail,
                        localeConfig.currencyCode()
                    ),
                    null
                )
            }

            else -> {
                val owner = source as ContextOwner
                val url = extra as String
                // When the WhatsApp package is absent, the supplied url is ignored entirely.
                val appUrl = if (!AppPackageChecker.isInstalled(owner.context, MessagingApp.WhatsApp.packageName)) {
                    "market://details?id=${MessagingApp.WhatsApp.packageName}"
                } else {
                    url
                }
                CouponStoreNavigator.externalUrlRoute(appUrl, 268435456, "android.intent.action.VIEW", 20).navigate(owner.context, null)
            }
        }
    }
}
