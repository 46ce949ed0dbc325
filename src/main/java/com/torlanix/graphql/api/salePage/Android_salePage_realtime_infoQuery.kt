/*
 * Fetches the live state of one sale page with a single GraphQL query and maps the reply into
 * nested data classes. The constructor values become the query variables that variablesMarshaller
 * writes. GraphqlQuery receives DOCUMENT and a parser that starts at Data.invoke, which reads
 * SalePage and from there RealTimeData and the SellingQty list. Each class keeps its response
 * fields in a private F array. Both its invoke and its marshaller index that array, so reading and
 * writing use the same names in the same order.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.torlanix.graphql.api.GraphqlQuery
import com.torlanix.graphql.api.arg
import com.torlanix.graphql.api.bool
import com.torlanix.graphql.api.dbl
import com.torlanix.graphql.api.int
import com.torlanix.graphql.api.list
import com.torlanix.graphql.api.obj
import com.torlanix.graphql.api.objects
import com.torlanix.graphql.api.str
import com.torlanix.graphql.api.type.SalePageSourceType
import j0.f_2

/** A sale page's live data: sold-out state, current prices and the quantity sold per SKU. */
class Android_salePage_realtime_infoQuery(
    val shopId: Int,
    val salePageId: String,
    val source: SalePageSourceType,
) : GraphqlQuery<Android_salePage_realtime_infoQuery.Data>(DOCUMENT, { Data.invoke(it) }) {
    override val variablesMarshaller get() = f_2 { w ->
        w.c(shopId, "shopId")
        w.writeString("salePageId", salePageId)
        // The enum is sent as its rawValue string, which fills the SalePageSourceType! variable
        // declared in DOCUMENT.
        w.writeString("source", source.rawValue)
    }

    data class Data(val salePage: SalePage?) : Operation.Data {
        override fun marshaller() = ResponseFieldMarshaller { w -> w.writeObject(F[0], salePage?.marshaller()) }
        companion object {
            private val F = arrayOf(
                obj("salePage", mapOf("shopId" to arg("shopId"), "salePageId" to arg("salePageId"), "source" to arg("source"))),
            )
            operator fun invoke(r: ResponseReader) = Data(r.obj(F[0]) { SalePage.invoke(it) })
        }
    }

    data class SalePage(val realTimeData: RealTimeData?, val sellingQty: List<SellingQty?>?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeObject(F[0], realTimeData?.marshaller())
            // Null entries in sellingQty are kept when the list is read, so each one is written
            // back as a null object rather than skipped.
            w.writeList(F[1], sellingQty) { l, lw -> l?.forEach { lw.writeObject(it?.marshaller()) } }
        }
        companion object {
            private val F = arrayOf(obj("realTimeData"), list("sellingQty"))
            operator fun invoke(r: ResponseReader) = SalePage(
                r.obj(F[0]) { RealTimeData.invoke(it) },
                r.objects(F[1]) { SellingQty.invoke(it) },
            )
        }
    }

    data class RealTimeData(
        val isSoldOut: Boolean?,
        val price: Double?,
        val suggestPrice: Double?,
        val soldOutActionType: String?,
    ) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeBoolean(F[0], isSoldOut)
            w.writeDouble(F[1], price)
            w.writeDouble(F[2], suggestPrice)
            w.writeString(F[3], soldOutActionType)
        }
        companion object {
            private val F = arrayOf(bool("isSoldOut"), dbl("price"), dbl("suggestPrice"), str("soldOutActionType"))
            /**
             * Arguments follow F's order, which follows the constructor's order. Swapping the two
             * readDouble calls would still compile, but it would quietly exchange price and
             * suggestPrice.
             */
            operator fun invoke(r: ResponseReader) = RealTimeData(
                r.readBoolean(F[0]),
                r.readDouble(F[1]),
                r.readDouble(F[2]),
                r.readString(F[3]),
            )
        }
    }

    data class SellingQty(val skuId: Int?, val sellingQty: Int?) {
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeInt(F[0], skuId); w.writeInt(F[1], sellingQty) }
        companion object {
            private val F = arrayOf(int("skuId"), int("sellingQty"))
            operator fun invoke(r: ResponseReader) = SellingQty(r.readInt(F[0]), r.readInt(F[1]))
        }
    }

    companion object {
        val DOCUMENT = "query Android_salePage_realtime_info(\$shopId: Int!, \$salePageId: String!, \$source: SalePageSourceType!) { salePage(shopId: \$shopId, salePageId: \$salePageId, source: \$source) { realTimeData { isSoldOut price suggestPrice soldOutActionType } sellingQty { skuId sellingQty } } }"
    }
}
