/*
 * Asks whether one shop's app is enabled by reading appState, then appEnableStatus, then the
 * isEnable flag. Every level is nullable, so a caller gets null rather than false when any part of
 * the reply is missing and must decide how to treat that.
 */
package com.torlanix.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.torlanix.graphql.api.GraphqlQuery
import com.torlanix.graphql.api.arg
import com.torlanix.graphql.api.bool
import com.torlanix.graphql.api.obj
import j0.f_2

/** Whether the shop's app is enabled. */
class AppEnableStatusQuery(
    val shopId: Int,
) : GraphqlQuery<AppEnableStatusQuery.Data>(DOCUMENT, { Data.invoke(it) }) {
    override val variablesMarshaller get() = f_2 { w -> w.c(shopId, "shopId") }

    data class Data(val appState: AppState?) : Operation.Data {
        override fun marshaller() = ResponseFieldMarshaller { w -> w.writeObject(F[0], appState?.marshaller()) }
        companion object {
            /**
             * shopId is passed to appState, the one root field, just as DOCUMENT calls it.
             */
            private val F = arrayOf(obj("appState", mapOf("shopId" to arg("shopId"))))
            operator fun invoke(r: ResponseReader) = Data(r.obj(F[0]) { AppState.invoke(it) })
        }
    }

    data class AppState(val appEnableStatus: AppEnableStatus?) {
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeObject(F[0], appEnableStatus?.marshaller()) }
        companion object {
            private val F = arrayOf(obj("appEnableStatus"))
            operator fun invoke(r: ResponseReader) = AppState(r.obj(F[0]) { AppEnableStatus.invoke(it) })
        }
    }

    // isEnable is a nullable Boolean: true, false, or null when the value is absent.
    data class AppEnableStatus(val isEnable: Boolean?) {
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeBoolean(F[0], isEnable) }
        companion object {
            private val F = arrayOf(bool("isEnable"))
            operator fun invoke(r: ResponseReader) = AppEnableStatus(r.readBoolean(F[0]))
        }
    }

    companion object {
        /**
         * The query selects only isEnable, the single leaf the F arrays read.
         */
        val DOCUMENT = "query AppEnableStatus(\$shopId: Int!) { appState(shopId: \$shopId) { appEnableStatus { isEnable } } }"
    }
}
