/*
 * Tells ListAdapter how rows changed. Items match only when page id, SKU id and price are all
 * equal, so a price change counts as a removal plus an insertion, and contents differ only on the
 * sold-out flag or the subscribed time value.
 */
package app.backinstock.list

import androidx.recyclerview.widget.DiffUtil

/**
 * Diff Util for updating list
 */
internal class BackInStockDiffCallback : DiffUtil.ItemCallback<BackInStockInfo>() {

    override fun areItemsTheSame(oldItem: BackInStockInfo, newItem: BackInStockInfo): Boolean {
        return oldItem.salePageId == newItem.salePageId &&
            oldItem.saleProductSkuId == newItem.saleProductSkuId &&
            oldItem.saleProductPrice == newItem.saleProductPrice
    }

    override fun areContentsTheSame(oldItem: BackInStockInfo, newItem: BackInStockInfo): Boolean {
        return oldItem.isSoldOut == newItem.isSoldOut &&
            oldItem.backInStockSubscribedTime?.value == newItem.backInStockSubscribedTime?.value
    }
}
