/*
 * Fetches one shop's forced-logout version list under welcomePage, the same root field and shopId
 * argument that AppAnnouncementQuery uses. Data.invoke reads welcomePage, then
 * forcedLogoutVersionList, then each versionList entry into a version and message pair. Each level
 * may be null, and the list may hold null entries. The marshallers write the tree back with the
 * same descriptors.
 */
package com.torlanix.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.torlanix.graphql.api.GraphqlQuery
import com.torlanix.graphql.api.arg
import com.torlanix.graphql.api.list
import com.torlanix.graphql.api.obj
import com.torlanix.graphql.api.objects
import com.torlanix.graphql.api.str
import j0.f_2

/** The app versions whose users are logged out at launch, each with the message shown. */
class AppForcedLogoutVersionListQuery(
    val shopId: Int,
) : GraphqlQuery<AppForcedLogoutVersionListQuery.Data>(DOCUMENT, { Data.invoke(it) }) {
    override val variablesMarshaller get() = f_2 { w -> w.c(shopId, "shopId") }

    data class Data(val welcomePage: WelcomePage?) : Operation.Data {
        override fun marshaller() = ResponseFieldMarshaller { w -> w.writeObject(F[0], welcomePage?.marshaller()) }
        companion object {
            private val F = arrayOf(obj("welcomePage", mapOf("shopId" to arg("shopId"))))
            operator fun invoke(r: ResponseReader) = Data(r.obj(F[0]) { WelcomePage.invoke(it) })
        }
    }

    data class WelcomePage(val forcedLogoutVersionList: ForcedLogoutVersionList?) {
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeObject(F[0], forcedLogoutVersionList?.marshaller()) }
        companion object {
            private val F = arrayOf(obj("forcedLogoutVersionList"))
            operator fun invoke(r: ResponseReader) = WelcomePage(r.obj(F[0]) { ForcedLogoutVersionList.invoke(it) })
        }
    }

    // A null entry in versionList stays null in the parsed list, and marshaller passes null back
    // for it.
    data class ForcedLogoutVersionList(val versionList: List<VersionList?>?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeList(F[0], versionList) { l, lw -> l?.forEach { lw.writeObject(it?.marshaller()) } }
        }
        companion object {
            private val F = arrayOf(list("versionList"))
            operator fun invoke(r: ResponseReader) = ForcedLogoutVersionList(r.objects(F[0]) { VersionList.invoke(it) })
        }
    }

    // version is kept as the server's text; nothing here parses it or compares it with any app
    // version.
    data class VersionList(val version: String?, val message: String?) {
        /**
         * The two writes use F[0] and then F[1], the same order invoke reads.
         */
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeString(F[0], version); w.writeString(F[1], message) }
        companion object {
            private val F = arrayOf(str("version"), str("message"))
            operator fun invoke(r: ResponseReader) = VersionList(r.readString(F[0]), r.readString(F[1]))
        }
    }

    companion object {
        val DOCUMENT = "query AppForcedLogoutVersionList(\$shopId: Int!) { welcomePage(shopId: \$shopId) { forcedLogoutVersionList { versionList { version message } } } }"
    }
}
