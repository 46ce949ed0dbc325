/*
 * Forwards a tap on the product card, with its row's item, to the holder's listener onItemClick
 * when a listener is set.
 */
package app.backinstock.list

import android.view.View

internal class ProductItemClickListener(
    private val viewHolder: BackInStockItemViewHolder,
    private val productInfo: BackInStockInfo
) : View.OnClickListener {
    override fun onClick(view: View) {
        viewHolder.listener?.onItemClick(productInfo)
    }
}
