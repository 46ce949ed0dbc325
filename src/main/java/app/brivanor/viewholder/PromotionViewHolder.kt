/*
 * Binds a promotion to a common member item row and attaches click handling. The whole row uses
 * PromotionItemClickListener, and the more group, when shown, uses DispatchClickListener kind 0.
 * binding is public because PromotionItemClickListener reads the more group's referenced ids.
 */
package app.brivanor.viewholder

import android.view.View
import androidx.core.view.isVisible
import app.binding.MemberCommonItemBinding
import app.util.ViewUtils
import brivanor.BaseBrivaNorViewHolder
import zenmetix.DeliveryItemData
import promotion.PromotionItemData

class PromotionViewHolder(view: View) : BaseBrivaNorViewHolder(view) {
    val binding = MemberCommonItemBinding.bind(view)

    override fun bind(data: DeliveryItemData) {
        // Other data types leave the row untouched.
        if (data is PromotionItemData) {
            with(data) {
                binding.titleText.text = title
                // An empty icon text hides the icon view, so a recycled row does not show the
                // previous promotion's icon.
                iconText.apply {
                    if (isNotEmpty()) {
                        binding.iconText.text = iconText
                        binding.iconText.isVisible = true
                    } else {
                        binding.iconText.isVisible = false
                    }
                }

                // The subtitle is made visible on every bind, whatever its text.
                binding.subtitleText.apply {
                    isVisible = true
                    text = data.subtitle
                }
                itemView.setOnClickListener(
                    PromotionItemClickListener(
                        this@PromotionViewHolder,
                        data
                    )
                )
                if (showMore) {
                    binding.moreGroup.apply {
                        isVisible = true
                        ViewUtils.setAllOnClickListener(
                            this,
                            DispatchClickListener(
                                this@PromotionViewHolder,
                                data,
                                0
                            )
                        )
                    }
                } else {
                    binding.moreGroup.isVisible = false
                }
            }
        }
    }
}
