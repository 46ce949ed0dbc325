package app.shoppingcart

import android.content.Context
import na.AppStrings

/** Where a SKU picker adds its choice: to the cart, or to the cart from the cart's buy-extra block. */
enum class FavoriteSkuState {
    ShoppingCart,
    BuyExtra;

    fun getGaCategory(context: Context): String = context.getString(AppStrings.ga_navibar_action_shoppingcart)

    fun getGaAction(context: Context): String = name
}
