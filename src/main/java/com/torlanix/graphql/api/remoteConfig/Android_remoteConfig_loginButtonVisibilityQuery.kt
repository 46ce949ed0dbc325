/*
 * Reads the login-button visibility flags from a shop's remote config. The only variable sent is
 * shopId. The response is read into Data, then RemoteConfig. RemoteConfig's __typename decides
 * whether the AndroidRemoteConfig fragment is filled, and that fragment holds a LoginDisplayConfig
 * with two nullable flags. Each class reads and writes its fields through the same positions of
 * its private F array.
 */
package com.torlanix.graphql.api.remoteConfig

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

/** Which third-party login buttons the Android remote config enables. */
class Android_remoteConfig_loginButtonVisibilityQuery(
    val shopId: Int,
) : GraphqlQuery<Android_remoteConfig_loginButtonVisibilityQuery.Data>(DOCUMENT, { Data.invoke(it) }) {
    // Only shopId is sent, and DOCUMENT declares it as required (Int!).
    override val variablesMarshaller get() = f_2 { w -> w.c(shopId, "shopId") }

    data class Data(val remoteConfig: RemoteConfig?) : Operation.Data {
        override fun marshaller() = ResponseFieldMarshaller { w -> w.writeObject(F[0], remoteConfig?.marshaller()) }
        companion object {
            private val F = arrayOf(obj("remoteConfig", mapOf("shopId" to arg("shopId"))))
            operator fun invoke(r: ResponseReader) = Data(r.obj(F[0]) { RemoteConfig.invoke(it) })
        }
    }

    // remoteConfig is polymorphic in DOCUMENT. __typename is always requested, and
    // asAndroidRemoteConfig is read through an inline fragment on AndroidRemoteConfig. That means
    // it is filled only when the returned type matches; otherwise the login flags are unavailable.
    data class RemoteConfig(val __typename: String?, val asAndroidRemoteConfig: AsAndroidRemoteConfig?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeString(F[0], __typename)
            // Writes the fragment's fields at this object's own level rather than as a nested
            // object, which matches how an inline fragment appears in the response.
            w.writeFragment(asAndroidRemoteConfig?.marshaller())
        }
        companion object {
            private val F = arrayOf(str("__typename"), onType("AndroidRemoteConfig"))
            operator fun invoke(r: ResponseReader) = RemoteConfig(
                r.readString(F[0]),
                r.readFragment(F[1]) { AsAndroidRemoteConfig.invoke(it) },
            )
        }
    }

    data class AsAndroidRemoteConfig(val loginDisplayConfig: LoginDisplayConfig?) {
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeObject(F[0], loginDisplayConfig?.marshaller()) }
        companion object {
            private val F = arrayOf(obj("loginDisplayConfig"))
            operator fun invoke(r: ResponseReader) = AsAndroidRemoteConfig(
                r.obj(F[0]) { LoginDisplayConfig.invoke(it) },
            )
        }
    }

    // Both flags are Boolean?, so a missing flag stays distinct from false and the caller decides
    // the default.
    data class LoginDisplayConfig(val isEnableFaceBookLogin: Boolean?, val isEnableLineLogin: Boolean?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeBoolean(F[0], isEnableFaceBookLogin)
            w.writeBoolean(F[1], isEnableLineLogin)
        }
        companion object {
            private val F = arrayOf(bool("isEnableFaceBookLogin"), bool("isEnableLineLogin"))
            operator fun invoke(r: ResponseReader) = LoginDisplayConfig(r.readBoolean(F[0]), r.readBoolean(F[1]))
        }
    }

    companion object {
        /**
         * The shape of this text, including the ... on AndroidRemoteConfig fragment, must stay in
         * step with the F arrays above.
         */
        val DOCUMENT = "query Android_remoteConfig_loginButtonVisibility(\$shopId: Int!) { remoteConfig(shopId: \$shopId) { __typename ... on AndroidRemoteConfig { loginDisplayConfig { isEnableFaceBookLogin isEnableLineLogin } } } }"
    }
}
