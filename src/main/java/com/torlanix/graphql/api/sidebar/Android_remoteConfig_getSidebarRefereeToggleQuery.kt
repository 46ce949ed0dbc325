/*
 * Asks the remote config of a shop whether the sidebar referee entry is on, and reads the answer
 * through a type condition. Data holds the remoteConfig object, and its __typename decides whether
 * the AndroidRemoteConfig fragment, and with it the toggle, is present.
 */
package com.torlanix.graphql.api.sidebar

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.torlanix.graphql.api.GraphqlQuery
import com.torlanix.graphql.api.arg
import com.torlanix.graphql.api.bool
import com.torlanix.graphql.api.obj
import com.torlanix.graphql.api.onType
import com.torlanix.graphql.api.str
import j0.f_2

/** Whether the Android remote config shows the referee entry in the sidebar. */
class Android_remoteConfig_getSidebarRefereeToggleQuery(
    val shopId: Int,
) : GraphqlQuery<Android_remoteConfig_getSidebarRefereeToggleQuery.Data>(DOCUMENT, { Data.invoke(it) }) {
    // shopId is the only variable, and it is non-null in DOCUMENT.
    override val variablesMarshaller get() = f_2 { w -> w.c(shopId, "shopId") }

    data class Data(val remoteConfig: RemoteConfig?) : Operation.Data {
        override fun marshaller() = ResponseFieldMarshaller { w -> w.writeObject(F[0], remoteConfig?.marshaller()) }
        companion object {
            private val F = arrayOf(obj("remoteConfig", mapOf("shopId" to arg("shopId"))))
            operator fun invoke(r: ResponseReader) = Data(r.obj(F[0]) { RemoteConfig.invoke(it) })
        }
    }

    data class RemoteConfig(val __typename: String?, val asAndroidRemoteConfig: AsAndroidRemoteConfig?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeString(F[0], __typename)
            w.writeFragment(asAndroidRemoteConfig?.marshaller())
        }
        companion object {
            /**
             * The second descriptor is a type condition on AndroidRemoteConfig, matching the
             * inline fragment in DOCUMENT; __typename must be selected so the reader can check it.
             */
            private val F = arrayOf(str("__typename"), onType("AndroidRemoteConfig"))
            /**
             * When __typename is not AndroidRemoteConfig the fragment does not apply and
             * asAndroidRemoteConfig is left null, so callers get no toggle value.
             */
            operator fun invoke(r: ResponseReader) = RemoteConfig(
                r.readString(F[0]),
                r.readFragment(F[1]) { AsAndroidRemoteConfig.invoke(it) },
            )
        }
    }

    data class AsAndroidRemoteConfig(val isSidebarRefereeEnabled: Boolean?) {
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeBoolean(F[0], isSidebarRefereeEnabled) }
        companion object {
            private val F = arrayOf(bool("isSidebarRefereeEnabled"))
            operator fun invoke(r: ResponseReader) = AsAndroidRemoteConfig(r.readBoolean(F[0]))
        }
    }

    companion object {
        val DOCUMENT = "query Android_remoteConfig_getSidebarRefereeToggle(\$shopId: Int!) { remoteConfig(shopId: \$shopId) { __typename ... on AndroidRemoteConfig { isSidebarRefereeEnabled } } }"
    }
}
