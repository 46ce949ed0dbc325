package app.api2

import app.api2.ApiResponseHandler

/**
 * This list comes from the CDN service, not the API service. Null startDate or endDate is
 * forwarded unchanged, and argument order must match getPromotionEngineTelreMex.
 */
suspend fun promotionEngineTelreMexSuspend(
    promotionEngineIndex: Int,
    promotionEngineSize: Int,
    brandId: Int,
    order: Int,
    promotionEngineId: Int,
    promotionEngineKeyword: String,
    startDate: String?,
    endDate: String?,
) = ApiResponseHandler.handle(
    WebApiClient.getWebCdnService().getPromotionEngineTelreMex(
        promotionEngineIndex,
        promotionEngineSize,
        brandId,
        order,
        promotionEngineId,
        promotionEngineKeyword,
        startDate,
        endDate
    )
)
