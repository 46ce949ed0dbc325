package app.product.model

/** Where a product's spec chart page is and the title it opens with. */
data class SpecChartLink(val url: String, val title: String)
