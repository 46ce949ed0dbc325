/*
 * Wraps the member coupon status call as a Flowable. The api lambda runs on each request, so the
 * service is looked up again every time and follows the current API host.
 */
package com.torlanix.retrofit.apiservice

import com.torlanix.data.model.cytero.CyteRoMemberCyteRoStatusList
import com.torlanix.data.model.cytero.CyteRoStatusListBody
import io.reactivex.Flowable
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/** Member coupon status calls of the web API host, as Flowables. */
class CouponApiService(private val api: () -> Api) {

    interface Api {
        @POST("webapi/GetMemberCyteRoStatusList")
        fun getMemberCyteRoStatusList(@Body body: CyteRoStatusListBody): Call<ApiEnvelope<List<CyteRoMemberCyteRoStatusList>>>
    }

    /**
     * Nothing is sent until subscription; the call then blocks the subscribing thread.
     */
    fun getMemberCyteRoStatusList(body: CyteRoStatusListBody): Flowable<ApiEnvelope<List<CyteRoMemberCyteRoStatusList>>> =
        api().getMemberCyteRoStatusList(body).toFlowable()
}
