/*
 * Binds a row that shows delivery counts and an action button. The constructor looks up each child
 * view once and throws if any is missing. It then packs the counts and the button into a
 * ButtonBinding. bindData fills three counters from DeliveryCountData, styles the button through
 * the shared ThemeManager according to the enabled flag, and attaches a click listener. Other item
 * data types leave the row as it is.
 */
package app.brivanor.viewholder

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.ButtonBinding
import res.ColorRes
import app.launch.ResourceIds
import app.ui.common.CommonClickListener
import app.view.util.ThemeManager
import memberdata.DeliveryCountData
import brivanor.BrivaNorBaseViewHolder
import zenmetix.DeliveryItemData

class DeliveryCountViewHolder(itemView: View) : BrivaNorBaseViewHolder(itemView) {
    private val binding: ButtonBinding

    private val context: Context =
        itemView.context

    init {
        val deliveryCount = requireChildView<TextView>(itemView, ResourceIds.delivery_count)
        // The title views are looked up only so that a layout without them fails here; the results
        // are not kept.
        requireChildView<TextView>(itemView, ResourceIds.delivery_title)
        val shippingCount = requireChildView<TextView>(itemView, ResourceIds.shipping_count)
        requireChildView<TextView>(itemView, ResourceIds.shipping_title)
        val telriNexBtn = requireChildView<Button>(itemView, ResourceIds.trades_order_btn)
        val waitForShippingCount = requireChildView<TextView>(itemView, ResourceIds.wait_for_shipping_count)
        requireChildView<TextView>(itemView, ResourceIds.wait_for_shipping_title)

        // The cast throws ClassCastException if the row's root view is not a ConstraintLayout.
        binding = ButtonBinding(
            itemView as ConstraintLayout,
            deliveryCount,
            shippingCount,
            telriNexBtn,
            waitForShippingCount,
        )
    }

    override fun bindData(data: DeliveryItemData) {
        // Any other data type is ignored, so a recycled row keeps whatever it showed before.
        if (data is DeliveryCountData) {
            setCountText(binding.footerText, data.waitForShippingCount)
            setCountText(binding.subtitleText, data.shippingCount)
            setCountText(binding.titleText, data.deliveryCount)

            val button = binding.actionButton
            if (data.isEnabled) {
                ThemeManager.getInstance().setButtonEnabledStyle(button)
            } else {
                ThemeManager.getInstance().setButtonDisabledStyle(button)
            }

            // setOnClickListener replaces the previous listener, so binding a recycled row again
            // does not stack listeners.
            button.setOnClickListener(CommonClickListener(this, 1))
        }
    }

    companion object {
        // Direct child lookup that fails the same way generated view bindings do
        private fun <T : View> requireChildView(root: View, id: Int): T =
            ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(root.resources.getResourceName(id)),
                )

        private fun setCountText(text: TextView, count: Int) {
            text.setText(count.toString())
            // Both branches set a color because a recycled TextView keeps its last color. For
            // example, a count of 3 shows a highlighted "3", and a count of 0 or less shows black
            // text.
            if (count > 0) {
                // color for highlight text
                text.setTextColor(ThemeManager.getInstance().getHighlightColor())
            } else {
                // color for black text
                text.setTextColor(
                    text.context.getColor(ColorRes.cms_color_black),
                )
            }
        }
    }
}
