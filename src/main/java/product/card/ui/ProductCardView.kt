/*
 * Contract a card view meets for ProductCardBinder: setup renders card info, the two buttons
 * receive click handlers, and the nullable listeners, when set, get card info on clicks.
 */
package product.card.ui

import android.view.View
import app.productcard.listener.ItemViewClickListener
import com.torlanix.productcard.view.component.ProductCardFavButton
import cardmodel.ProductCardInfo

interface ProductCardView {
    fun setup(info: ProductCardInfo)

    val onShoppingCartButtonClickListener: ((ProductCardInfo) -> Unit)?
    val onFavoriteButtonClickListener: ((ProductCardInfo) -> Unit)?
    val itemViewClickListener: ItemViewClickListener?

    val favoriteButton: ProductCardFavButton
    val addShoppingCartButton: View
}
