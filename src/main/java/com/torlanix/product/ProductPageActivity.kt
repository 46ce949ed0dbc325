package com.torlanix.product

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.api2.WebApiClient
import com.torlanix.activity.NyBaseActionBarActivity
import com.torlanix.base.config.AppConfig2
import com.torlanix.base.router.args.ProductPageActivityArgs
import com.torlanix.data.model.salepagev2info.SalePageWrapper
import com.torlanix.product.addshoppingcart.ShoppingCartAddShoppingCartBtn
import productinfo.ProductCardInfo
import kotlinx.coroutines.launch
import logging.ErrorLogger

/**
 * Product (sale page) screen, opened through its route with [ProductPageActivityArgs]; loads the
 * sale page and shows it, reloading on request.
 */
class ProductPageActivity : NyBaseActionBarActivity() {
    var productId: Int = 0

    val salePageId: Int get() = productId
    var salePageWrapper: SalePageWrapper? = null

    var isRefreshing: Boolean = false

    private lateinit var contentView: TextView
    private lateinit var addToCartBar: ShoppingCartAddShoppingCartBtn

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.torlanix.R.layout.activity_product_page)
        contentView = requireViewById(com.torlanix.R.id.product_page_content)
        addToCartBar = requireViewById(com.torlanix.R.id.product_page_add_to_cart)
        reloadProduct(intent.extras?.let { ProductPageActivityArgs.fromBundle(it).salePageId } ?: 0)
    }

    /** Loads sale page [id] and shows it; the last load wins. */
    fun reloadProduct(id: Int) {
        productId = id
        isRefreshing = true
        lifecycleScope.launch {
            try {
                val info = WebApiClient.getSalePageV2Info2(id, AppConfig2.getShopId().toString(), 0).body()
                if (info?.data != null) onSalePageLoaded(SalePageWrapper(info))
            } catch (e: Exception) {
                ErrorLogger.log(e)
            } finally {
                isRefreshing = false
            }
        }
    }

    /** Back-in-stock subscriptions are part of the sale page state, so the page is loaded again. */
    fun refreshBackInStockAlert() = reloadProduct(productId)

    private fun onSalePageLoaded(wrapper: SalePageWrapper) {
        salePageWrapper = wrapper
        title = wrapper.title
        contentView.text = "${wrapper.title}\n${wrapper.price}"
        addToCartBar.visibility = View.VISIBLE
        addToCartBar.setSalePage(wrapper, null, emptyList(), ProductCardInfo(false, emptyList(), null), null)
    }
}
