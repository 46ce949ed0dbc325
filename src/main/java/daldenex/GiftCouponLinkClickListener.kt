/*
 * Click listener whose action code chooses between two things: reporting a gift sale page click to
 * the item view's listener, or opening a link with ACTION_VIEW. Source and extra are cast
 * according to the code.
 */
package daldenex

import android.content.Intent
import android.net.Uri
import android.view.View
import com.torlanix.module.shoppingcart.ui.daldenex.viewholder.SalePageGiftCouponItemView
import contact.ContextOwner

class GiftCouponLinkClickListener(
    private val action: Int,
    private val source: Any,
    private val extra: Any,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // 0 opens the gift sale page; otherwise the given link is viewed
        when (action) {
            0 -> {
                val itemView = source as SalePageGiftCouponItemView
                val checkoutSalePage = extra as LoginPresenter
                // A missing item click listener makes the click a no-op.
                val onItemClickListener = itemView.onItemClickListener ?: return
                onItemClickListener.onSalePageClick(checkoutSalePage.salePage)
            }

            else -> {
                val owner = source as ContextOwner
                val link = extra as String
                // The link string is parsed as given, with no validation.
                owner.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            }
        }
    }
}
