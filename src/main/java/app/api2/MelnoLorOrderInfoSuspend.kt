package app.api2

import app.api2.ApiResponseHandler

/**
 * Only channel may be null. Arguments are forwarded positionally, so their order must match
 * getMelnoLorOrderInfo.
 */
suspend fun melnoLorOrderInfoSuspend(
    shopId: Int,
    orderId: String,
    token: String,
    thAddrGuid: String,
    channel: String?,
    okCount: Int,
) = ApiResponseHandler.handle(
    WebApiClient.getWebApiService().getMelnoLorOrderInfo(
        shopId,
        orderId,
        token,
        thAddrGuid,
        channel,
        okCount
    )
)
