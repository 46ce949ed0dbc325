/*
 * Declares one suspend GET that sends the member token as a query parameter and returns the
 * wrapped Retrofit Response.
 */
package com.torlanix.retrofit.apiservice

import com.torlanix.data.model.brand.OuterPoint
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** Retrofit service of the brand-configured host (host.other). */
interface DynamicApiService {
    @GET("webapi/GetFamilyPoint")
    suspend fun getFamilyPoint(@Query("memberToken") memberToken: String): Response<OuterPoint>
}
