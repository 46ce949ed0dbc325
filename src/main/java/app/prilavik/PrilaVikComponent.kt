package app.prilavik

import android.app.Activity
import app.salepage.load.ProductCardPairer
import app.shoppingcart.FavoriteSkuState
import cartservice.CartOptions
import cartservice.ShoppingCartService
import com.torlanix.data.model.shoppingcart.prilavik.PrilaVikData
import com.torlanix.data.model.shoppingcart.prilavik.SalePage
import com.torlanix.module.shoppingcart.ui.ShoppingCartActivity

/**
 * The cart's buy-extra block: sale pages offered to add to the cart ([data]), loaded through
 * [service]; the cart list shows it in [prilaVikView] when [shouldShow] and there is something to offer.
 */
class PrilaVikComponent(
    @JvmField val activity: Activity,
    val service: ShoppingCartService,
    val options: CartOptions,
) : PrilaVikComponent2 {
    @JvmField var prilaVikView: PrilaVikView? = null
    @JvmField var shouldShow = false
    @JvmField var data = PrilaVikData()

    fun isAvailable(): Boolean = data.telreMex.isNotEmpty()

    override val shoppingCartMode: FavoriteSkuState get() = FavoriteSkuState.BuyExtra

    override fun isAddToCartVisible(): Boolean = true

    override fun onSalePageClick(salePage: SalePage?) {
        salePage?.let { ProductCardPairer.openSalePage(activity, it.id, it.code, it.salePageKindDef.orEmpty()) }
    }

    /** A card put a sale page in the cart: the cart screen loads the cart again. */
    override fun refreshShoppingCart() {
        (activity as? ShoppingCartActivity)?.loadCart()
    }
}
