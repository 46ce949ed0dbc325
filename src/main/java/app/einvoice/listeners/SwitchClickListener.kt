/*
 * Click listener where kind selects the action: confirming and dismissing the carrier dialog
 * fragment, invoking a plain function target, forwarding the click to a product grid view, or
 * opening the system notification settings.
 */
package app.einvoice.listeners

import android.content.Intent
import android.view.View
import com.torlanix.brivanor.barcode.einvoicecarrier.EInvoiceCarrierDialogFragment
import com.torlanix.productcard.view.ProductCardGridView
import spannable.SpannableTextView

public class SwitchClickListener(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val fragment = target as EInvoiceCarrierDialogFragment
                fragment.listener?.onConfirm()
                fragment.dismiss()
            }
            // Kind 1 takes any no-argument function as its target and just calls it.
            1 -> (target as () -> Unit).invoke()
            2 -> (target as ProductCardGridView).performClick()
            else -> {
                // Opens the system notification settings of this app, for one channel when it is known
                val view = target as SpannableTextView
                val context = view.context
                val intent = Intent()
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("android.provider.extra.APP_PACKAGE", view.context.packageName)
                val channelId = view.channelId
                if (channelId != null) {
                    intent.putExtra("android.provider.extra.CHANNEL_ID", channelId)
                }
                // The new-task flag lets startActivity work from the view's context even when that
                // context is not an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }
    }
}
