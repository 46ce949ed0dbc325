package com.torlanix.notify

import com.google.gson.annotations.SerializedName
import com.torlanix.base.config.AppConfig2
import com.torlanix.data.model.NotifyMessage
import com.torlanix.retrofit.TorlaNixApiClient
import notify.NotifyType
import retrofit2.http.GET
import retrofit2.http.Query

/** The member's notification messages, from the shop API (host.api). */
class NotifyRepository {
    interface Service {
        @GET("webapi/GetNotifyMessageList")
        suspend fun getNotifyMessageList(@Query("shopId") shopId: Int, @Query("memberId") memberId: String, @Query("notifyType") notifyType: String): NotifyMessageList
    }

    /** The shop API's answer: its return code and the messages, newest first. */
    data class NotifyMessageList(
        @SerializedName("ReturnCode") val returnCode: String? = null,
        @SerializedName("Message") val message: String? = null,
        @SerializedName("Data") val data: List<NotifyMessage>? = null,
    )

    /** The member's messages of [type]; throws when the call fails or the shop answers an error. */
    suspend fun fetch(type: NotifyType): List<NotifyMessage> {
        val result = TorlaNixApiClient.service(Service::class.java, AppConfig2.KEY_API_HOST)
            .getNotifyMessageList(AppConfig2.getShopId(), AppConfig2.getMemberId(), type.name)
        if (result.returnCode != "API0001") throw IllegalStateException(result.message ?: "notify list failed")
        return result.data.orEmpty()
    }
}
