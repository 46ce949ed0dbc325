/*
 * Requests a shop's hot keywords and parses them into a Search that holds a list of keyword and
 * order pairs. variablesMarshaller always writes shopId and writes keywordCount only when it is
 * set. Data.invoke reads search, and Search.invoke reads the list through the count argument bound
 * to that variable.
 */
package com.torlanix.graphql.api.search

import com.apollographql.apollo.api.Input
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

/** The shop's most searched keywords, at most keywordCount of them. */
class Android_searchHotKeywordsQuery(
    val shopId: Int,
    val keywordCount: Input<Int> = Input.absent(),
) : GraphqlQuery<Android_searchHotKeywordsQuery.Data>(DOCUMENT, { Data.invoke(it) }) {
    override val variablesMarshaller get() = f_2 { w ->
        w.c(shopId, "shopId")
        // An absent keywordCount writes no variable at all, which leaves DOCUMENT's nullable
        // $keywordCount unset. A defined Input is passed on even when its value is null.
        if (keywordCount.defined) w.c(keywordCount.value, "keywordCount")
    }

    data class Data(val search: Search?) : Operation.Data {
        override fun marshaller() = ResponseFieldMarshaller { w -> w.writeObject(F[0], search?.marshaller()) }
        companion object {
            private val F = arrayOf(obj("search", mapOf("shopId" to arg("shopId"))))
            operator fun invoke(r: ResponseReader) = Data(r.obj(F[0]) { Search.invoke(it) })
        }
    }

    data class Search(val hotKeywords: List<HotKeyword?>?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeList(F[0], hotKeywords) { l, lw -> l?.forEach { lw.writeObject(it?.marshaller()) } }
        }
        companion object {
            /**
             * The field argument is named count but is bound to the variable keywordCount.
             * Renaming either side means updating this map.
             */
            private val F = arrayOf(list("hotKeywords", mapOf("count" to arg("keywordCount"))))
            /**
             * The list is not filtered, so null keywords remain as null elements.
             */
            operator fun invoke(r: ResponseReader) = Search(r.objects(F[0]) { HotKeyword.invoke(it) })
        }
    }

    data class HotKeyword(val keyword: String?, val order: Int?) {
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeString(F[0], keyword); w.writeInt(F[1], order) }
        companion object {
            private val F = arrayOf(str("keyword"), int("order"))
            operator fun invoke(r: ResponseReader) = HotKeyword(r.readString(F[0]), r.readInt(F[1]))
        }
    }

    companion object {
        val DOCUMENT = "query Android_searchHotKeywords(\$shopId: Int!, \$keywordCount: Int) { search(shopId: \$shopId) { hotKeywords(count: \$keywordCount) { keyword order } } }"
    }
}
