/*
 * Shows a red hint line with an icon in a member list row, only while the hint data says it is
 * shown and has text. Colours and the click handler are set once in init. bind only toggles
 * visibility and text, so a recycled row keeps the colours and handler.
 */
package app.brivanor.viewholder

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import app.launch.ResourceIds
import app.view.util.ThemeManager
import hint.HintItemData
import brivanor.BaseBrivaNorViewHolder
import zenmetix.DeliveryItemData
import navigation.AppRestarter
import res.ColorRes

class BrivaNorHintViewHolder(view: View) : BaseBrivaNorViewHolder(view) {
    private val subHintView: TextView = itemView.requireViewById(ResourceIds.brivanor_item_sub_hint)
    private val iconView: TextView = itemView.requireViewById(ResourceIds.brivanor_item_icon)
    override fun bind(data: DeliveryItemData) {
        // Rows of any other data type are left as they were last bound.
        if (data !is HintItemData) {
            return
        }
        val isShow = data.hintInfo.isShown
        val text = data.hintInfo.text
        if (isShow && text.isNotEmpty()) {
            iconView.isVisible = true
            subHintView.isVisible = true
            subHintView.text = text
        } else {
            iconView.isVisible = false
            subHintView.isVisible = false
        }
    }

    init {
        val textColor: Int = ThemeManager.getInstance()
            .themeColor(itemView.context.getColor(ColorRes.cms_color_regularRed))
        subHintView.setTextColor(textColor)
        iconView.setTextColor(textColor)

        // Clicking the row opens the membership tier screen, even while the hint is hidden.
        itemView.setOnClickListener {
            AppRestarter.startMembershipTier(itemView.context)
        }
    }
}
