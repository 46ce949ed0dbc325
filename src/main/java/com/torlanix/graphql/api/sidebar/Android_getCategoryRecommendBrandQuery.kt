/*
 * Builds a GraphQL query for a member's recommended brand templates and turns its response into
 * nested data classes. The query passes memberId and, when set, categoryId as variables, and the
 * response's layoutTemplate list is read into LayoutTemplate items, each with an optional
 * PicturePath. Every class keeps its field descriptors in a private F array, and its invoke reader
 * and its marshaller walk F in the same order, so both stay in step with the selection in
 * DOCUMENT.
 */
package com.torlanix.graphql.api.sidebar

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.torlanix.graphql.api.GraphqlQuery
import com.torlanix.graphql.api.arg
import com.torlanix.graphql.api.list
import com.torlanix.graphql.api.obj
import com.torlanix.graphql.api.objects
import com.torlanix.graphql.api.str
import h0.j_2
import j0.f_2

/** The brands recommended for a category in the sidebar, as layout templates with title, picture and link. */
class Android_getCategoryRecommendBrandQuery(
    val memberId: String,
    val categoryId: j_2<String> = j_2(null, false),
) : GraphqlQuery<Android_getCategoryRecommendBrandQuery.Data>(DOCUMENT, { Data.invoke(it) }) {
    override val variablesMarshaller get() = f_2 { w ->
        w.writeString("memberId", memberId)
        // categoryId is added to the variables only when categoryId.b is true; otherwise the
        // variable is left out, which DOCUMENT allows because $categoryId is nullable there.
        if (categoryId.b) w.writeString("categoryId", categoryId.a)
    }

    data class Data(val layoutTemplate: List<LayoutTemplate?>?) : Operation.Data {
        override fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeList(F[0], layoutTemplate) { l, lw -> l?.forEach { lw.writeObject(it?.marshaller()) } }
        }
        companion object {
            /**
             * The layoutTemplate field takes its memberId and categoryId arguments from the
             * operation variables of the same names.
             */
            private val F = arrayOf(
                list("layoutTemplate", mapOf("memberId" to arg("memberId"), "categoryId" to arg("categoryId"))),
            )
            operator fun invoke(r: ResponseReader) = Data(r.objects(F[0]) { LayoutTemplate.invoke(it) })
        }
    }

    data class LayoutTemplate(val title: String?, val picturePath: PicturePath?, val link: String?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeString(F[0], title)
            w.writeObject(F[1], picturePath?.marshaller())
            w.writeString(F[2], link)
        }
        companion object {
            private val F = arrayOf(str("title"), obj("picturePath"), str("link"))
            /**
             * Fields are read in F order, which matches title, picturePath, link in DOCUMENT;
             * picturePath is nullable.
             */
            operator fun invoke(r: ResponseReader) = LayoutTemplate(
                r.readString(F[0]),
                r.obj(F[1]) { PicturePath.invoke(it) },
                r.readString(F[2]),
            )
        }
    }

    data class PicturePath(val fullUrl: String?) {
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeString(F[0], fullUrl) }
        companion object {
            private val F = arrayOf(str("fullUrl"))
            operator fun invoke(r: ResponseReader) = PicturePath(r.readString(F[0]))
        }
    }

    companion object {
        val DOCUMENT = "query Android_getCategoryRecommendBrand(\$memberId: String!, \$categoryId: String) { layoutTemplate(memberId: \$memberId, categoryId: \$categoryId) { title picturePath { fullUrl } link } }"
    }
}
