/*
 * Picks the promotion screen for a click. It opens the info page when the clicked view belongs to
 * the more group or the promotion is disabled; otherwise it opens the CRM detail when joined and
 * the promotion page when not.
 */
package app.brivanor.viewholder

import android.view.View
import navigation.AppRestarter
import promotion.PromotionItemData

class PromotionItemClickListener(
    private val holder: PromotionViewHolder,
    private val data: PromotionItemData,
) : View.OnClickListener {
    override fun onClick(p0: View) {
        with(holder) {
            if(binding.moreGroup.referencedIds.contains(p0.id) || !data.isEnabled) {
                AppRestarter.openPromotionInfo(itemView.context, data.promotionId, false)
            }
            else {
                if (data.isJoined) {
                    AppRestarter.openCrmPromotionDetail(itemView.context, data.promotionId, null, false)
                } else {
                    AppRestarter.openPromotionPage(itemView.context, data.promotionId, false)
                }
            }
        }
    }
}
