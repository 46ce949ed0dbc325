/*
 * Fetches a ranked list of sale pages for a shop, category and period string, each row carrying
 * title, image, prices, points and sold-out state. Data.invoke reads the top-level list through
 * objects into HotSaleRankingList rows, and marshaller writes them back in the same shape.
 */
package com.torlanix.graphql.api.hotsale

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
import j0.f_2

/** The best-selling products of a category over a period such as "weekly". */
class HotSaleRankingListQuery(
    val shopId: Int,
    val categoryId: Int,
    val period: String,
) : GraphqlQuery<HotSaleRankingListQuery.Data>(DOCUMENT, { Data.invoke(it) }) {
    // c writes Int variables with the value first; the names shopId, categoryId and period must
    // match both DOCUMENT and the arg bindings at Data.F.
    override val variablesMarshaller get() = f_2 { w ->
        w.c(shopId, "shopId")
        w.c(categoryId, "categoryId")
        w.writeString("period", period)
    }

    data class Data(val hotSaleRankingList: List<HotSaleRankingList?>?) : Operation.Data {
        override fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeList(F[0], hotSaleRankingList) { l, lw -> l?.forEach { lw.writeObject(it?.marshaller()) } }
        }
        companion object {
            private val F = arrayOf(
                list("hotSaleRankingList", mapOf("shopId" to arg("shopId"), "categoryId" to arg("categoryId"), "period" to arg("period"))),
            )
            /**
             * Unlike the back-in-stock query, null rows are kept, so callers get
             * List<HotSaleRankingList?> and must skip nulls themselves.
             */
            operator fun invoke(r: ResponseReader) = Data(r.objects(F[0]) { HotSaleRankingList.invoke(it) })
        }
    }

    data class HotSaleRankingList(
        val salePageId: Int?,
        val title: String?,
        val picUrl: String?,
        val price: Double?,
        val suggestPrice: Double?,
        val priceDisplayType: String?,
        val pairsPrice: Double?,
        val pairsPoint: Int?,
        val isSoldOut: Boolean?,
    ) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeInt(F[0], salePageId)
            w.writeString(F[1], title)
            w.writeString(F[2], picUrl)
            w.writeDouble(F[3], price)
            w.writeDouble(F[4], suggestPrice)
            w.writeString(F[5], priceDisplayType)
            w.writeDouble(F[6], pairsPrice)
            w.writeInt(F[7], pairsPoint)
            w.writeBoolean(F[8], isSoldOut)
        }
        companion object {
            /**
             * Holds nine fields that invoke reads and marshaller writes by index 0 to 8. Adding a
             * field means extending this array, the constructor call, the writer and the selection
             * in DOCUMENT together.
             */
            private val F = arrayOf(
                int("salePageId"), str("title"), str("picUrl"), dbl("price"), dbl("suggestPrice"),
                str("priceDisplayType"), dbl("pairsPrice"), int("pairsPoint"), bool("isSoldOut"),
            )
            operator fun invoke(r: ResponseReader) = HotSaleRankingList(
                r.readInt(F[0]),
                r.readString(F[1]),
                r.readString(F[2]),
                r.readDouble(F[3]),
                r.readDouble(F[4]),
                r.readString(F[5]),
                r.readDouble(F[6]),
                r.readInt(F[7]),
                r.readBoolean(F[8]),
            )
        }
    }

    companion object {
        /**
         * The selection order matches F, and the operation name HotSaleRankingList becomes name()
         * through the regex in GraphqlQuery.
         */
        val DOCUMENT = "query HotSaleRankingList(\$shopId: Int!, \$categoryId: Int!, \$period: String!) { hotSaleRankingList(shopId: \$shopId, categoryId: \$categoryId, period: \$period) { salePageId title picUrl price suggestPrice priceDisplayType pairsPrice pairsPoint isSoldOut } }"
    }
}
