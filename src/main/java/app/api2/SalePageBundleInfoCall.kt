/*
 * Reads sale page bundle info by ID and key from the FTS service, which must already be assigned.
 */
package app.api2

import app.api2.ApiResponseHandler

suspend fun SalePageBundleInfoCall(
    salePageId: Int,
    key: String,
) = ApiResponseHandler.handleResponse(FtsApiServiceHolder.ftsApiService.getSalePageBundleInfo(salePageId, key))
