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
 * The cart's buy-extra gift block: gifts offered once the cart reaches a threshold ([data], with the
 * threshold and what is still missing in [info]), loaded through [service]; shown in [prilaVikGiftView].
 */
class PrilaVikGiftComponent(
    @JvmField val activity: Activity,
    val service: ShoppingCartService,
    val options: CartOptions,
) : PrilaVikComponent2 {
    @JvmField var prilaVikGiftView: PrilaVikGiftView? = null
    @JvmField var shouldShow = false
    @JvmField var data = PrilaVikData()
    @JvmField var info: PrilaVikData? = null

    fun isAvailable(): Boolean = data.telreMex.isNotEmpty()

    override val shoppingCartMode: FavoriteSkuState get() = FavoriteSkuState.BuyExtra

    override fun isAddToCartVisible(): Boolean = true

    override fun onSalePageClick(salePage: SalePage?) {
        salePage?.let { ProductCardPairer.openSalePage(activity, it.id, it.code, it.salePageKindDef.orEmpty()) }
    }

    override fun refreshShoppingCart() {
        (activity as? ShoppingCartActivity)?.loadCart()
    }
}
