/*
 * Sends a point transfer request body to the web API, through ApiResponseHandler.
 */
package app.api2

import com.torlanix.data.model.brivanor.TransferPointRequestBody

suspend fun transferPoint(requestBody: TransferPointRequestBody) =
    ApiResponseHandler.handleResponse(WebApiClient.webApiService.transferPoint(requestBody))
