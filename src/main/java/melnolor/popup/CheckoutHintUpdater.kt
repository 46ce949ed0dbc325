/*
 * Switches the popup's hint area between two layouts, based on a Boolean flag and the popup's
 * store type. A retail store with a false flag shows the tertiary group and hides the primary
 * group and its label. Every other combination shows the primary group and sets a formatted hint
 * on its label. That hint has two inserted phrases, the SMS hint and the notification hint,
 * colored with cms_color_regularRed.
 */
package melnolor.popup

import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import app.launch.StringIds
import com.torlanix.module.shoppingcart.ui.melnolor.MelnoLorOrderInfoPopup
import spannable.SpanUtils
import store.StoreType
import res.ColorRes

internal class CheckoutHintUpdater(
    private val popup: MelnoLorOrderInfoPopup
) : (Boolean) -> Unit {

    override fun invoke(type: Boolean) {
        when {
            // For example, RetailStore with false takes this branch, while RetailStore with true,
            // or any other store type, falls to the else branch.
            popup.storeType == StoreType.RetailStore && !type -> {
                popup.binding.groupPrimary.visibility = View.GONE
                popup.binding.groupTertiary.visibility = View.VISIBLE
                popup.binding.labelPrimary.visibility = View.GONE
            }

            else -> {
                popup.binding.groupPrimary.visibility = View.VISIBLE
                popup.binding.groupTertiary.visibility = View.GONE
                popup.binding.labelPrimary.visibility = View.VISIBLE
                // The root view's context is used only to resolve the red color for the two spans.
                val context = popup.binding.root.context
                val hint = popup.getString(
                    StringIds.quick_checkout_info_popup_checkout_hint
                )
                // Each phrase is built in its own builder so that it carries its color span when
                // passed to SpanUtils.formatSpanned along with the hint template.
                val smsHint = SpannableStringBuilder()
                SpanUtils.appendStyled(
                    smsHint,
                    popup.getString(
                        StringIds.quick_checkout_info_popup_checkout_hint_sms
                    ),
                    ForegroundColorSpan(
                        context.getColor(
                            ColorRes.cms_color_regularRed
                        )
                    )
                )
                val notificationHint = SpannableStringBuilder()
                SpanUtils.appendStyled(
                    notificationHint,
                    popup.getString(
                        StringIds.quick_checkout_info_popup_checkout_hint_notification
                    ),
                    ForegroundColorSpan(
                        context.getColor(
                            ColorRes.cms_color_regularRed
                        )
                    )
                )
                popup.binding.labelPrimary.text =
                    SpanUtils.formatSpanned(hint, smsHint, notificationHint)
            }
        }
    }
}
