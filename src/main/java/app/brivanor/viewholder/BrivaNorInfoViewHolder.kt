/*
 * Binds a BrivaNorInfoItem into one member list row. The title is always set. The subtitle, left
 * icon text, navigation icon and tag are each shown only when their value is non-empty, or for the
 * icon when a click action exists, and are set to GONE otherwise. Every optional view is set to
 * either VISIBLE or GONE on each bind, so a recycled row keeps nothing from the item it showed
 * before.
 */
package app.brivanor.viewholder

import android.view.View
import app.binding.MemberCommonItemBinding
import app.view.util.ThemeManager
import zenmetix.DeliveryItemData
import brivanor.BrivaNorBaseViewHolder
import memberzoneitem.BrivaNorInfoItem

class BrivaNorInfoViewHolder(itemView: View) : BrivaNorBaseViewHolder(itemView) {
    val binding: MemberCommonItemBinding = MemberCommonItemBinding.bind(itemView)

    override fun bindData(data: DeliveryItemData) {
        // Any other DeliveryItemData subtype leaves every view untouched, so the row keeps
        // whatever an earlier bind put there.
        if (data is BrivaNorInfoItem) {
            binding.titleText.setText(data.title)
            data.subtitle.also {
                if (it.isNotEmpty()) {
                    binding.subtitleText.setText(it)
                    binding.subtitleText.visibility = View.VISIBLE
                } else {
                    binding.subtitleText.visibility = View.GONE
                }
            }

            data.leftText.also {
                if (it.isNotEmpty()) {
                    binding.iconText.setText(it)
                    binding.iconText.visibility = View.VISIBLE
                } else {
                    binding.iconText.visibility = View.GONE
                }
            }

            // The listener goes on the whole row, not only the icon, and the icon just signals
            // that the row is clickable. Clearing it to null stops a recycled row from running an
            // earlier item's action.
            data.onClick.also { onClick ->
                val view = binding.navIcon
                if (onClick != null) {
                    itemView.setOnClickListener(IconTextClickListener(onClick,view))
                    view.visibility = View.VISIBLE
                } else {
                    itemView.setOnClickListener(null)
                    view.visibility = View.GONE
                }
            }

            data.tag.also {
                if (it.isNotEmpty()) {
                    // The theme style is applied only when a tag is shown, before its text is set.
                    ThemeManager.getInstance().applyTagStyle(binding.tagText)
                    binding.tagText.setText(it)
                    binding.tagText.visibility = View.VISIBLE
                } else {
                    binding.tagText.visibility = View.GONE
                }
            }
        }
    }
}
