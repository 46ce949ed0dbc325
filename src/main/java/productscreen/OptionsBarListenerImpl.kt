package productscreen

import app.ui.holder.ItemClickListener
import com.torlanix.base.config.AppConfig2
import com.torlanix.product.ProductPageActivity
import com.torlanix.product.firstscreen.ProductFirstScreenFragment
import com.torlanix.product.sku.ProductSKUDialogFragment
import productitem.OrderInstructionElement

/** A tap on the options row opens the choice of the product's options (its SKUs), when it can be ordered. */
class OptionsBarListenerImpl(private val fragment: ProductFirstScreenFragment) : ItemClickListener<OrderInstructionElement> {
    override fun bind(position: Int, data: OrderInstructionElement?) {
        if (data?.isOrderable != true) return
        val activity = fragment.activity as? ProductPageActivity ?: return
        val salePageId = fragment.salePageId
        ProductSKUDialogFragment.newInstance(salePageId, AppConfig2.getShopId(), salePageId, activity.salePageRegularOrder, 1, false)
            .show(activity.supportFragmentManager, "SkuFragment")
    }
}
