package gaevent

import android.content.Context
import tracking.R

/** On a product opened to be picked for the cart: the cart's shipping tap. */
class AlternateGaEvent : GaEventSource {
    override fun getCategory(context: Context): String = context.getString(R.string.ga_category_shopping_cart_product)
    override fun getAction(context: Context): String = context.getString(R.string.ga_action_product_page_click_shipping)
}
