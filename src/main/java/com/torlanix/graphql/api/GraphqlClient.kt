/*
 * Sends one GraphQL operation as a blocking JSON POST over the shared OkHttp client and parses the
 * reply into an Apollo Response. flowable wraps execute, so the request runs only when someone
 * subscribes and runs again for each subscription. A thrown IOException then reaches subscribers
 * as onError.
 */
package com.torlanix.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Response
import com.torlanix.base.config.AppConfig2
import com.torlanix.retrofit.TorlaNixApiClient
import io.reactivex.Flowable
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** Posts a query to the shop's GraphQL endpoint (host.api, path "graphql") and reads the answer with the query's own mapper. */
object GraphqlClient {
    fun <D : Operation.Data> execute(query: GraphqlQuery<D>): Response<D> {
        val body = query.composeRequestBody().toByteArray().toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url(AppConfig2.hostUrl(AppConfig2.KEY_API_HOST) + "graphql").post(body).build()
        TorlaNixApiClient.httpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("GraphQL ${query.name().name()}: HTTP ${response.code}")
            // Parsing happens inside use, before the response is closed, because the source reads
            // from the live body.
            return query.parse(response.body.source())
        }
    }

    fun <D : Operation.Data> flowable(query: GraphqlQuery<D>): Flowable<Response<D>> = Flowable.fromCallable { execute(query) }
}
