/*
 * Shows the stock count text when stock is positive and hides the row otherwise.
 */
package app.product.ui

import android.view.View
import android.widget.TextView
import app.launch.ResourceIds
import app.launch.StringIds

/**
 * SKU 庫存數量顯示 Binder
 *
 * 這個 Binder 負責當庫存數量變化時，更新商品庫存資訊 UI
 */
class SkuStockQtyBinder(
    private val host: SkuViewModelHolder
) : (Int) -> Unit {

    override fun invoke(stockQty: Int) {
        val layoutProductSkuStockQty = host.findViewById<TextView>(
            ResourceIds.layout_product_sku_stock_qty
        )

        // Zero or negative stock sets GONE, so the row takes no space. A stock of 5 passes "5" as
        // the argument of the string resource.
        if (stockQty > 0) {
            layoutProductSkuStockQty.visibility = View.VISIBLE
            layoutProductSkuStockQty.text = host.context.getString(
                StringIds.product_stock_qty,
                stockQty.toString()
            )
        } else {
            layoutProductSkuStockQty.visibility = View.GONE
        }
    }
}
