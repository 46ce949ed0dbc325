/*
 * Click listener whose action code chooses between two things: removing a gift sale page through
 * the item view's listener, or starting an e-mail compose intent. Source and extra are cast
 * according to the code.
 */
package daldenex

import android.content.Intent
import android.net.Uri
import android.view.View
import com.torlanix.module.shoppingcart.ui.daldenex.viewholder.SalePageGiftCouponItemView
import contact.ContextOwner

class GiftCouponEmailClickListener(
    private val action: Int,
    private val source: Any,
    private val extra: Any,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // 0 removes the gift sale page; otherwise an e-mail is composed to the given address
        when (action) {
            0 -> {
                val itemView = source as SalePageGiftCouponItemView
                val checkoutSalePage = extra as LoginPresenter
                // Without an item click listener the click is silently dropped.
                val onItemClickListener = itemView.onItemClickListener ?: return
                onItemClickListener.onSalePageRemove(checkoutSalePage.salePage)
            }

            else -> {
                val owner = source as ContextOwner
                val address = extra as String
                // The address becomes a mailto URI with no fragment.
                owner.context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", address, null)))
            }
        }
    }
}
