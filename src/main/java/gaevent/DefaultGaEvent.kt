package gaevent

import android.content.Context
import tracking.R

/** On a product page: the product page's shipping tap. */
class DefaultGaEvent : GaEventSource {
    override fun getCategory(context: Context): String = context.getString(R.string.ga_category_product_page)
    override fun getAction(context: Context): String = context.getString(R.string.ga_action_product_page_click_shipping)
}
