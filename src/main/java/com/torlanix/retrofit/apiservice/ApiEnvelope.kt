package com.torlanix.retrofit.apiservice

import com.google.gson.annotations.SerializedName
import io.reactivex.Flowable
import retrofit2.Call
import retrofit2.HttpException

/** The web API's usual envelope. */
data class ApiEnvelope<T>(
    @SerializedName("ReturnCode") val returnCode: String? = null,
    @SerializedName("Message") val message: String? = null,
    @SerializedName("Data") val data: T? = null
)

/** Runs a Retrofit call when the returned Flowable is subscribed, emitting its body. */
fun <T : Any> Call<T>.toFlowable(): Flowable<T> = Flowable.fromCallable {
    val response = clone().execute()
    response.body() ?: throw HttpException(response)
}
