package com.torlanix.product.data

/** Reference to a sale page's size/spec chart: its id, title and version. */
data class SpecChartData(
    val specChartId: Int?,
    val title: String?,
    val specChartVersion: Int?,
)
