package app.prilavik

import android.app.Activity
import cartservice.CartOptions
import cartservice.ShoppingCartService

/** The cart's buy-extra gift block: gifts offered once the cart reaches a threshold, loaded through [service]. */
class PrilaVikGiftComponent(
    @JvmField val activity: Activity,
    val service: ShoppingCartService,
    val options: CartOptions,
)
