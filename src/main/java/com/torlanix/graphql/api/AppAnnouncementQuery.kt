/*
 * Reads one shop's announcement actions. The reply nests welcomePage, then appAnnouncementList,
 * then a list of actions. The shopId given to the constructor is the only variable. Data.invoke
 * reads down that tree with every level nullable, and each marshaller writes the same tree back
 * with the same descriptors.
 */
package com.torlanix.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.torlanix.graphql.api.GraphqlQuery
import com.torlanix.graphql.api.arg
import com.torlanix.graphql.api.int
import com.torlanix.graphql.api.list
import com.torlanix.graphql.api.obj
import com.torlanix.graphql.api.objects
import com.torlanix.graphql.api.str
import j0.f_2

/** The announcements shown at app launch. */
class AppAnnouncementQuery(
    val shopId: Int,
) : GraphqlQuery<AppAnnouncementQuery.Data>(DOCUMENT, { Data.invoke(it) }) {
    override val variablesMarshaller get() = f_2 { w -> w.c(shopId, "shopId") }

    data class Data(val welcomePage: WelcomePage?) : Operation.Data {
        override fun marshaller() = ResponseFieldMarshaller { w -> w.writeObject(F[0], welcomePage?.marshaller()) }
        companion object {
            /**
             * welcomePage takes shopId as its argument, as in DOCUMENT. Every level below it may
             * be null, so a reader of the result checks each step before reaching the actions.
             */
            private val F = arrayOf(obj("welcomePage", mapOf("shopId" to arg("shopId"))))
            operator fun invoke(r: ResponseReader) = Data(r.obj(F[0]) { WelcomePage.invoke(it) })
        }
    }

    data class WelcomePage(val appAnnouncementList: AppAnnouncementList?) {
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeObject(F[0], appAnnouncementList?.marshaller()) }
        companion object {
            private val F = arrayOf(obj("appAnnouncementList"))
            operator fun invoke(r: ResponseReader) = WelcomePage(r.obj(F[0]) { AppAnnouncementList.invoke(it) })
        }
    }

    data class AppAnnouncementList(val actions: List<Action?>?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeList(F[0], actions) { l, lw -> l?.forEach { lw.writeObject(it?.marshaller()) } }
        }
        companion object {
            private val F = arrayOf(list("actions"))
            /**
             * The actions list may be null or hold null entries; each non-null entry becomes one
             * Action.
             */
            operator fun invoke(r: ResponseReader) = AppAnnouncementList(r.objects(F[0]) { Action.invoke(it) })
        }
    }

    // Each action is read as four nullable fields. announcementId is an Int, and frequency stays
    // raw text that nothing here turns into a type.
    data class Action(val code: String?, val message: String?, val announcementId: Int?, val frequency: String?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeString(F[0], code)
            w.writeString(F[1], message)
            w.writeInt(F[2], announcementId)
            w.writeString(F[3], frequency)
        }
        companion object {
            private val F = arrayOf(str("code"), str("message"), int("announcementId"), str("frequency"))
            /**
             * The arguments follow F's order: code, message, announcementId, then frequency.
             */
            operator fun invoke(r: ResponseReader) = Action(
                r.readString(F[0]),
                r.readString(F[1]),
                r.readInt(F[2]),
                r.readString(F[3]),
            )
        }
    }

    companion object {
        /**
         * The fields selected here must match the F arrays one for one.
         */
        val DOCUMENT = "query AppAnnouncement(\$shopId: Int!) { welcomePage(shopId: \$shopId) { appAnnouncementList { actions { code message announcementId frequency } } } }"
    }
}
