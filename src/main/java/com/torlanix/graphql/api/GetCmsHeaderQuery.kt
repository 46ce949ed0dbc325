/*
 * Fetches one shop's CMS theme: an image route path and a header whose data entries each hold an
 * attributes object with a content string. Parsing runs cmsTheme, header, the data list,
 * attributes, then content, and every step is nullable. The content is kept as the raw string, and
 * nothing here decodes it.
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

/** The shop's CMS theme header modules; each module's attributes content is JSON. */
class GetCmsHeaderQuery(
    val shopId: Int,
) : GraphqlQuery<GetCmsHeaderQuery.Data>(DOCUMENT, { Data.invoke(it) }) {
    override val variablesMarshaller get() = f_2 { w -> w.c(shopId, "shopId") }

    data class Data(val cmsTheme: CmsTheme?) : Operation.Data {
        override fun marshaller() = ResponseFieldMarshaller { w -> w.writeObject(F[0], cmsTheme?.marshaller()) }
        companion object {
            private val F = arrayOf(obj("cmsTheme", mapOf("shopId" to arg("shopId"))))
            operator fun invoke(r: ResponseReader) = Data(r.obj(F[0]) { CmsTheme.invoke(it) })
        }
    }

    // imageRoutePath and header are read side by side under cmsTheme, as F[0] and then F[1].
    data class CmsTheme(val imageRoutePath: String?, val header: Header?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeString(F[0], imageRoutePath)
            w.writeObject(F[1], header?.marshaller())
        }
        companion object {
            private val F = arrayOf(str("imageRoutePath"), obj("header"))
            operator fun invoke(r: ResponseReader) = CmsTheme(r.readString(F[0]), r.obj(F[1]) { Header.invoke(it) })
        }
    }

    // The list's item type is named Data1 because Data is already the operation's root class in
    // this scope; a null item stays null.
    data class Header(val data: List<Data1?>?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeList(F[0], data) { l, lw -> l?.forEach { lw.writeObject(it?.marshaller()) } }
        }
        companion object {
            private val F = arrayOf(list("data"))
            operator fun invoke(r: ResponseReader) = Header(r.objects(F[0]) { Data1.invoke(it) })
        }
    }

    data class Data1(val attributes: Attributes?) {
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeObject(F[0], attributes?.marshaller()) }
        companion object {
            private val F = arrayOf(obj("attributes"))
            operator fun invoke(r: ResponseReader) = Data1(r.obj(F[0]) { Attributes.invoke(it) })
        }
    }

    // content is kept as one string exactly as sent; nothing here splits it into fields.
    data class Attributes(val content: String?) {
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeString(F[0], content) }
        companion object {
            private val F = arrayOf(str("content"))
            operator fun invoke(r: ResponseReader) = Attributes(r.readString(F[0]))
        }
    }

    companion object {
        /**
         * The query selects exactly the fields the F arrays read: imageRoutePath, header, data,
         * attributes and content.
         */
        val DOCUMENT = "query GetCmsHeader(\$shopId: Int!) { cmsTheme(shopId: \$shopId) { imageRoutePath header { data { attributes { content } } } } }"
    }
}
