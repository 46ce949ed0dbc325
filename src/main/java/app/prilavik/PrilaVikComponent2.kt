package app.prilavik

import app.shoppingcart.FavoriteSkuState
import com.torlanix.data.model.shoppingcart.prilavik.SalePage

/** What a buy-extra card asks of the cart block it sits in. */
interface PrilaVikComponent2 {
    /** The mode the card's SKU picker runs in. */
    val shoppingCartMode: FavoriteSkuState

    fun isAddToCartVisible(): Boolean

    fun onSalePageClick(salePage: SalePage?)

    fun refreshShoppingCart()
}
