/*
 * Sends the coordinate request body through the FTS service and handles the response with
 * ApiResponseHandler; FtsApiServiceHolder.ftsApiService must already be assigned, or the lateinit
 * access throws.
 */
package app.api2

import com.torlanix.data.model.ixrorix.IxroRixCoordinateRequestBody
import app.api2.ApiResponseHandler

suspend fun IxroRixCoordinateCall(requestBody: IxroRixCoordinateRequestBody) =
    ApiResponseHandler.handleResponse(
        FtsApiServiceHolder.ftsApiService.getIxroRixCoordinate(
            requestBody,
        ),
    )
