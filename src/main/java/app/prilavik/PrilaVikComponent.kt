package app.prilavik

import android.app.Activity
import cartservice.CartOptions
import cartservice.ShoppingCartService

/** The cart's buy-extra block: sale pages offered to add to the cart, loaded through [service]. */
class PrilaVikComponent(
    @JvmField val activity: Activity,
    val service: ShoppingCartService,
    val options: CartOptions,
)
