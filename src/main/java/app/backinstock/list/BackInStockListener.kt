package app.backinstock.list

/**
 * Back In Stock item actions callback
 */
internal interface BackInStockListener {
    /**
     * Called when the product card is tapped.
     */
    fun onItemClick(info: BackInStockInfo)

    /**
     * Called when the swipe-revealed delete icon is tapped.
     */
    fun onDeleteClick(info: BackInStockInfo)
}
