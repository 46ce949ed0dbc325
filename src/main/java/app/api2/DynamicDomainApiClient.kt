/*
 * Fetches a member's outer points through a shared DynamicApiService and unwraps the response
 * through ApiResponseHandler.
 */
package app.api2

import app.api2.ApiResponseHandler
import com.torlanix.data.model.brand.OuterPoint
import com.torlanix.retrofit.apiservice.DynamicApiService
import kotlinx.coroutines.ExperimentalCoroutinesApi

object DynamicDomainApiClient {
    /**
     * Must be set before getOuterPoint is called, because reading a lateinit property before
     * assignment throws.
     */
    lateinit var dynamicApiService: DynamicApiService

    @ExperimentalCoroutinesApi
    suspend fun getOuterPoint(memberToken: String): OuterPoint {
        return dynamicApiService.getFamilyPoint(memberToken).let {
            ApiResponseHandler.handle(it)
        }
    }
}
