/*
 * Fetches keyword suggestions for the text typed so far and parses them into a list of term
 * strings. variablesMarshaller writes shopId and keyword. Data.invoke reads search, which is bound
 * to shopId; Search.invoke reads suggestKeyword, which is bound to keyword; and SuggestKeyword
 * collects the termText entries. The two variable names written here must match the arg bindings
 * and the $-names in DOCUMENT.
 */
package com.torlanix.graphql.api.search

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

/** Keywords suggested while the user types a search keyword. */
class Android_searchSuggestKeywordsQuery(
    val shopId: Int,
    val keyword: String,
) : GraphqlQuery<Android_searchSuggestKeywordsQuery.Data>(DOCUMENT, { Data.invoke(it) }) {
    override val variablesMarshaller get() = f_2 { w ->
        w.c(shopId, "shopId")
        // keyword is required by DOCUMENT (String!), and the constructor's non-null type always
        // supplies it.
        w.writeString("keyword", keyword)
    }

    data class Data(val search: Search?) : Operation.Data {
        override fun marshaller() = ResponseFieldMarshaller { w -> w.writeObject(F[0], search?.marshaller()) }
        companion object {
            private val F = arrayOf(obj("search", mapOf("shopId" to arg("shopId"))))
            operator fun invoke(r: ResponseReader) = Data(r.obj(F[0]) { Search.invoke(it) })
        }
    }

    data class Search(val suggestKeyword: SuggestKeyword?) {
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeObject(F[0], suggestKeyword?.marshaller()) }
        companion object {
            /**
             * keyword is bound on the nested suggestKeyword field rather than on search, which
             * mirrors the nesting in DOCUMENT.
             */
            private val F = arrayOf(obj("suggestKeyword", mapOf("keyword" to arg("keyword"))))
            operator fun invoke(r: ResponseReader) = Search(r.obj(F[0]) { SuggestKeyword.invoke(it) })
        }
    }

    data class SuggestKeyword(val suggestKeywords: List<SuggestKeyword1>?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeList(F[0], suggestKeywords) { l, lw -> l?.forEach { lw.writeObject(it?.marshaller()) } }
        }
        companion object {
            private val F = arrayOf(list("suggestKeywords"))
            operator fun invoke(r: ResponseReader) = SuggestKeyword(
                r.objects(F[0]) { SuggestKeyword1.invoke(it) }?.filterNotNull(),
            )
        }
    }

    data class SuggestKeyword1(val termText: String?) {
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeString(F[0], termText) }
        companion object {
            private val F = arrayOf(str("termText"))
            /**
             * Reads the single termText field. A suggestion missing that field parses with
             * termText set to null.
             */
            operator fun invoke(r: ResponseReader) = SuggestKeyword1(r.readString(F[0]))
        }
    }

    companion object {
        val DOCUMENT = "query Android_searchSuggestKeywords(\$shopId: Int!, \$keyword: String!) { search(shopId: \$shopId) { suggestKeyword(keyword: \$keyword) { suggestKeywords { termText } } } }"
    }
}
