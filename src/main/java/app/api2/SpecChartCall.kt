/*
 * Fetches a spec chart from the FTS service, always passing the fixed string AndroidApp as the
 * third argument.
 */
package app.api2

import app.api2.ApiResponseHandler

suspend fun SpecChartCall(
    shopId: Int,
    brandId: Int,
    salePageId: String,
) = ApiResponseHandler.handleResponse(
    FtsApiServiceHolder.ftsApiService.getSpecChart(
        shopId,
        brandId,
        "AndroidApp",
        salePageId,
    ),
)
