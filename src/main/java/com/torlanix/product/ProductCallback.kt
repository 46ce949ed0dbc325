package com.torlanix.product

import com.torlanix.product.data.SpecChartViewData

/** Shows the product's spec chart for the first screen. */
interface ProductCallback {
    fun showSpecChart(specChartViewData: SpecChartViewData?)
}
