/*
 * Writes each emitted add-to-cart title into the title TextView that the host looks up by id.
 */
package app.product.ui

import android.widget.TextView
import app.launch.ResourceIds

/**
 * SKU 購物車按鈕文字 Binder
 *
 * 這個 Binder 負責當購買按鈕文字變化時，更新 UI
 */
class SkuAddCartTitleBinder(
    private val host: SkuViewModelHolder
) : (String) -> Unit {

    override fun invoke(title: String) {
        host.findViewById<TextView>(
            ResourceIds.layout_product_sku_addcart_title
        ).text = title
    }
}
