package com.torlanix.product.data

/**
 * Reference to a sale page's size/spec chart: its id, title and version, and the page that shows
 * it ([url]; its chart picture [chartImage], when the shop gives one).
 */
data class SpecChartData(
    val specChartId: Int?,
    val title: String?,
    val specChartVersion: Int?,
    val url: String? = null,
    val chartImage: String = "",
)
