package app.product.ui

import com.torlanix.product.data.SpecChartData

/** A SKU dialog host that can open a product's spec chart. */
interface ProductSkuRouter {
    fun startSpecChartWebActivity(specChartData: SpecChartData)
}
