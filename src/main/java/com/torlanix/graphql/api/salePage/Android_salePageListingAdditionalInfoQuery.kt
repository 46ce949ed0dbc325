/*
 * Fetches the extra listing data for one sale page: whether loyalty points are excluded, its
 * promotion entries and its spec chart reference. variablesMarshaller writes three required
 * variables (shopId, saleCode and sourceType), which are bound into the
 * salePageListingAdditionalInfo field. The response is read into Data, then
 * SalePageListingAdditionalInfo, with its PromotionInfoList entries and its SpecChartData. Each
 * class reads and writes by the positions of its private F array, so F must stay aligned with the
 * constructor and with DOCUMENT.
 */
package com.torlanix.graphql.api.salePage

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.torlanix.graphql.api.GraphqlQuery
import com.torlanix.graphql.api.arg
import com.torlanix.graphql.api.bool
import com.torlanix.graphql.api.int
import com.torlanix.graphql.api.list
import com.torlanix.graphql.api.obj
import com.torlanix.graphql.api.objects
import com.torlanix.graphql.api.str
import com.torlanix.graphql.api.type.SalePageSourceType
import j0.f_2

/** A listed sale page's extra info for product cards: loyalty point exclusion, promotion tags and spec chart. */
class Android_salePageListingAdditionalInfoQuery(
    val shopId: Int,
    val saleCode: String,
    val sourceType: SalePageSourceType,
) : GraphqlQuery<Android_salePageListingAdditionalInfoQuery.Data>(DOCUMENT, { Data.invoke(it) }) {
    // All three variables are non-null properties, so each is always written. sourceType is sent
    // as its rawValue string, because the request carries the enum as text.
    override val variablesMarshaller get() = f_2 { w ->
        w.c(shopId, "shopId")
        w.writeString("saleCode", saleCode)
        w.writeString("sourceType", sourceType.rawValue)
    }

    data class Data(val salePageListingAdditionalInfo: SalePageListingAdditionalInfo?) : Operation.Data {
        override fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeObject(F[0], salePageListingAdditionalInfo?.marshaller())
        }
        companion object {
            /**
             * The server argument is named source, but the variable is sourceType. This map links
             * the two, matching source: $sourceType in DOCUMENT, so renaming either side means
             * changing this entry too.
             */
            private val F = arrayOf(
                obj("salePageListingAdditionalInfo", mapOf("shopId" to arg("shopId"), "saleCode" to arg("saleCode"), "source" to arg("sourceType"))),
            )
            operator fun invoke(r: ResponseReader) = Data(r.obj(F[0]) { SalePageListingAdditionalInfo.invoke(it) })
        }
    }

    // isLoyaltyPointExcluded is Boolean?, so null means the server sent no value, which is not the
    // same as false.
    data class SalePageListingAdditionalInfo(
        val isLoyaltyPointExcluded: Boolean?,
        val promotionInfoList: List<PromotionInfoList?>?,
        val specChartData: SpecChartData?,
    ) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeBoolean(F[0], isLoyaltyPointExcluded)
            // writeList receives a null list directly. For a non-null list, every entry is
            // written, and null entries are written as null objects so positions are kept.
            w.writeList(F[1], promotionInfoList) { l, lw -> l?.forEach { lw.writeObject(it?.marshaller()) } }
            w.writeObject(F[2], specChartData?.marshaller())
        }
        companion object {
            private val F = arrayOf(bool("isLoyaltyPointExcluded"), list("promotionInfoList"), obj("specChartData"))
            operator fun invoke(r: ResponseReader) = SalePageListingAdditionalInfo(
                r.readBoolean(F[0]),
                r.objects(F[1]) { PromotionInfoList.invoke(it) },
                r.obj(F[2]) { SpecChartData.invoke(it) },
            )
        }
    }

    // One element of promotionInfoList. id is read as an Int, and the other three fields are read
    // as strings.
    data class PromotionInfoList(
        val id: Int?,
        val promotionType: String?,
        val label: String?,
        val memberCollectionId: String?,
    ) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeInt(F[0], id)
            w.writeString(F[1], promotionType)
            w.writeString(F[2], label)
            w.writeString(F[3], memberCollectionId)
        }
        companion object {
            private val F = arrayOf(int("id"), str("promotionType"), str("label"), str("memberCollectionId"))
            operator fun invoke(r: ResponseReader) = PromotionInfoList(
                r.readInt(F[0]),
                r.readString(F[1]),
                r.readString(F[2]),
                r.readString(F[3]),
            )
        }
    }

    // Holds the spec chart's id, version and title exactly as returned. Nothing here loads the
    // chart itself.
    data class SpecChartData(val specChartId: Int?, val specChartVersion: Int?, val title: String?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeInt(F[0], specChartId)
            w.writeInt(F[1], specChartVersion)
            w.writeString(F[2], title)
        }
        companion object {
            private val F = arrayOf(int("specChartId"), int("specChartVersion"), str("title"))
            operator fun invoke(r: ResponseReader) = SpecChartData(r.readInt(F[0]), r.readInt(F[1]), r.readString(F[2]))
        }
    }

    companion object {
        /**
         * The field names here must match the str, int, bool, list and obj descriptors above,
         * including the nesting of promotionInfoList and specChartData.
         */
        val DOCUMENT = "query Android_salePageListingAdditionalInfo(\$shopId: Int!, \$saleCode: String!, \$sourceType: SalePageSourceType!) { salePageListingAdditionalInfo(shopId: \$shopId, saleCode: \$saleCode, source: \$sourceType) { isLoyaltyPointExcluded promotionInfoList { id promotionType label memberCollectionId } specChartData { specChartId specChartVersion title } } }"
    }
}
