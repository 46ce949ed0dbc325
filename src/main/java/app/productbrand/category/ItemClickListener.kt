/*
 * Opens the sale page of a clicked product card and ignores the click position.
 */
package app.productbrand.category

import android.content.Context
import cardmodel.ProductCardInfo
import app.productcard.listener.ItemViewClickListener
import navigation.ProductCardNavigator

internal class ItemClickListener(
    private val context: Context,
) : ItemViewClickListener {
    override fun onItemClick(position: Int, info: ProductCardInfo) {
        // A new navigation is built on each click from the card's sale page id.
        ProductCardNavigator.navigateToSalePage(
            info.salePageId,
            false,
        ).navigate(context, null)
    }
}
