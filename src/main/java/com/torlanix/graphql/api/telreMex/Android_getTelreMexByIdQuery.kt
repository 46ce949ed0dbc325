/*
 * Fetches sale pages of a shop by id and reads each returned element into a SalePage wrapped in
 * TelreMex and Fragments. shopId is always sent, while ids and isLite are sent only when present,
 * so the server sees them as absent rather than null. The SalePage reader walks its private F
 * array in order, from salePageId to isRestricted.
 */
package com.torlanix.graphql.api.telreMex

import app.graphql.GraphqlOptional
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.torlanix.graphql.api.GraphqlQuery
import com.torlanix.graphql.api.arg
import com.torlanix.graphql.api.bool
import com.torlanix.graphql.api.dbl
import com.torlanix.graphql.api.int
import com.torlanix.graphql.api.list
import com.torlanix.graphql.api.objects
import com.torlanix.graphql.api.str
import com.torlanix.graphql.api.strings
import j0.f_2

/** Sale pages by id, as product cards show them. */
class Android_getTelreMexByIdQuery(
    val shopId: Int,
    val ids: GraphqlOptional<List<Int>>,
    val isLite: GraphqlOptional<Boolean>,
) : GraphqlQuery<Android_getTelreMexByIdQuery.Data>(DOCUMENT, { Data.invoke(it) }) {
    override val variablesMarshaller get() = f_2 { w ->
        w.c(shopId, "shopId")
        // ids is written as a list of Ints, one element at a time; if it is present with a null
        // value, no elements are written.
        if (ids.isPresent) w.b("ids") { item -> ids.value?.forEach { item.writeInt(it) } }
        if (isLite.isPresent) w.f(isLite.value, "isLite")
    }

    data class Data(val telreMex: List<TelreMex?>?) : Operation.Data {
        override fun marshaller() = ResponseFieldMarshaller { }
        companion object {
            private val F = arrayOf(
                list("telreMex", mapOf("shopId" to arg("shopId"), "ids" to arg("ids"), "isLite" to arg("isLite"))),
            )
            /**
             * Each list element's reader builds a SalePage directly and wraps it twice, so callers
             * reach the fields as telreMex[i]?.fragments.salePage.
             */
            operator fun invoke(r: ResponseReader) = Data(r.objects(F[0]) { TelreMex(Fragments(SalePage.invoke(it))) })
        }
    }

    data class TelreMex(val fragments: Fragments)

    data class Fragments(val salePage: SalePage)

    data class SalePage(
        val salePageId: Int?,
        val title: String?,
        val picUrl: String?,
        val picList: List<String?>?,
        val price: Double?,
        val suggestPrice: Double?,
        val isSoldOut: Boolean?,
        val isComingSoon: Boolean?,
        val soldOutActionType: String?,
        val sellingQty: Int?,
        val isRestricted: Boolean?,
    ) {
        companion object {
            private val F = arrayOf(
                int("salePageId"), str("title"), str("picUrl"), list("picList"), dbl("price"), dbl("suggestPrice"),
                bool("isSoldOut"), bool("isComingSoon"), str("soldOutActionType"), int("sellingQty"), bool("isRestricted"),
            )
            /**
             * picList is read as a list of strings through strings(); the other ten fields are
             * single values taken in F order.
             */
            operator fun invoke(r: ResponseReader) = SalePage(
                r.readInt(F[0]), r.readString(F[1]), r.readString(F[2]), r.strings(F[3]), r.readDouble(F[4]),
                r.readDouble(F[5]), r.readBoolean(F[6]), r.readBoolean(F[7]), r.readString(F[8]), r.readInt(F[9]),
                r.readBoolean(F[10]),
            )
        }
    }

    companion object {
        /**
         * The selection lists the eleven SalePage fields inline, in the same order as F.
         */
        const val DOCUMENT = "query getTelreMexById(\$shopId: Int!, \$ids: [Int], \$isLite: Boolean) { " +
            "telreMex(shopId: \$shopId, ids: \$ids, isLite: \$isLite) { salePageId title picUrl picList price " +
            "suggestPrice isSoldOut isComingSoon soldOutActionType sellingQty isRestricted } }"
    }
}
