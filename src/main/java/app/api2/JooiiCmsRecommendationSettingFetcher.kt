/*
 * Requests a shop's recommendation setting from ftsApiService and unwraps the response through
 * ApiResponseHandler.
 */
package app.api2

import app.api2.ApiResponseHandler

class JooiiCmsRecommendationSettingFetcher(
    private val shopId: Int,
) {
    suspend fun fetch() = FtsApiServiceHolder.ftsApiService
        .getJooiiCmsRecommendationSetting(shopId)
        .let { ApiResponseHandler.handle(it) }
}
