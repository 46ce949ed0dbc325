/*
 * Routes clicks from several screens through one View.OnClickListener, where clickType fixes the
 * types that target and payload are cast to. Type 0 logs a staff board tap and shows a dialog, and
 * type 1 opens the invite code detail screen. Any other value forwards a promotion basket pick to
 * that holder's listener. A mismatch between clickType and the passed objects throws
 * ClassCastException on click, not at construction.
 */
package app.cms.viewholder

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import app.cms.CmsAdapter
import cmsui.R
import com.torlanix.data.model.promotion.v3.PromotionEngineCalculateSalePage
import com.torlanix.invitecode.detail.InviteCodeDetailFragment
import com.torlanix.module.promotion.ui.v3.basket.PromotionBasketViewHolder
import com.torlanix.utils.DialogUtils
import invitecodelist.InviteCodeItem
import navigation.FragmentIntentBuilder
import ixrorix.IxroRixData
import trackingres.R as TrackingR

/**
 * Shared click listener: [clickType] selects how [target] and [payload] are handled
 * (0 staff board card, 1 invite code item, otherwise promotion basket item).
 */
class MultiClickListener(
    val clickType: Int,
    val target: Any,
    val payload: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when(clickType) {
            0 -> { // IxroRixViewHolder
                val vh = target as IxroRixViewHolder
                val ixroRix = payload as IxroRixData
                // The listener must be a CmsAdapter.IxroRixClickListener, because its adapter
                // supplies the context, page title and page code for tracking and for the dialog.
                with(vh.onCmsIxroRixItemClickListener as CmsAdapter.IxroRixClickListener) {
                    AnalyticsTracker.instance().trackClick(
                        adapter.context.getString(TrackingR.string.fa_cms_board_a),
                        ixroRix.title,
                        adapter.context.getString(R.string.staff_board_list_title) + "_" + ixroRix.title,
                        adapter.pageTitle,
                        adapter.pageCode,
                        null
                    )
                    DialogUtils.createDialog(ixroRix.title, ixroRix.id)
                        .show(adapter.context)
                }
            }
            1 -> { // InviteCodeItem
                val vh = target as InviteCodeItem
                val view = payload as View
                // The promotion engine id travels in the Bundle under the key string, and the
                // detail fragment is started from the clicked view's context.
                val bundle = Bundle().apply {
                    putLong("com.torlanix.invitecode.detail.InviteCodeDetailFragment.PromotionEngineId", vh.promotionEngineId)
                }
                FragmentIntentBuilder.create(InviteCodeDetailFragment::class.java).apply {
                    setExtras(bundle)
                }.start(view.context)
            }
            else -> { // PromotionBasketViewHolder
                // Here target is the sale item and payload is the holder, the reverse of the order
                // used by types 0 and 1.
                val saleItem = target as PromotionEngineCalculateSalePage
                val vh = payload as PromotionBasketViewHolder
                // A quantity of exactly 1 selects the sale product at the holder's adapter
                // position. Any other quantity, zero included, opens SKU selection with the ids
                // converted by toInt(), and null titles or a null image URL are sent as empty
                // strings.
                if (saleItem.qty == 1) {
                    vh.listener.onSaleProductSelected(
                        vh.getAdapterPosition(),
                        saleItem.salePageId,
                        saleItem.saleProductSKUId,
                        saleItem.saleProductTitle ?: ""
                    )
                } else {
                    vh.listener.onSkuSelected(
                        saleItem.salePageId.toInt(),
                        saleItem.saleProductSKUId.toInt(),
                        saleItem.skuDisplayTitle ?: "",
                        saleItem.salePageImageUrl ?: "",
                        saleItem.saleProductTitle ?: "",
                        saleItem.price,
                    )
                }
            }
        }
    }
}
