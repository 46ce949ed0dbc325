/*
 * Reads the coupon center switch for an id via the CDN service.
 */
package app.api2

suspend fun getNewCouponCenterSwitch(id: Int) =
    ApiResponseHandler.handleResponse(
        WebApiClient.webCdnService.getNewCouponCenterSwitch(id)
    )
