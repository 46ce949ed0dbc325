/*
 * Fetches a shop's favorite sale pages as a top-level list. Each Favorite carries prices, a points
 * pairing, display tags, promotion prices and selling dates. Data.invoke reads the list, and
 * Favorite.invoke reads fifteen fields by F index, wraps the two date longs in TimeInstant and
 * hands nested entries to DisplayTag and PromotionPrice. DisplayTag delegates both reading and
 * writing to the displayTag fragment type. PromotionPrice reads its three fragment fields itself
 * into a DiscountPrice, converting Double to BigDecimal on the way in and back on the way out.
 */
package com.torlanix.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.torlanix.data.model.promotionprice.DiscountPrice
import com.torlanix.graphql.api.GraphqlQuery
import com.torlanix.graphql.api.arg
import com.torlanix.graphql.api.bool
import com.torlanix.graphql.api.dbl
import com.torlanix.graphql.api.int
import com.torlanix.graphql.api.list
import com.torlanix.graphql.api.lng
import com.torlanix.graphql.api.objects
import com.torlanix.graphql.api.str
import datetime.TimeInstant
import j0.f_2

/** The member's favourite (traced) sale pages of a shop. */
class FavoriteListQuery(
    val shopId: Int,
) : GraphqlQuery<FavoriteListQuery.Data>(DOCUMENT, { Data.invoke(it) }) {
    override val variablesMarshaller get() = f_2 { w -> w.c(shopId, "shopId") }

    data class Data(val favorite: List<Favorite?>?) : Operation.Data {
        override fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeList(F[0], favorite) { l, lw -> l?.forEach { lw.writeObject(it?.marshaller()) } }
        }
        companion object {
            /**
             * The argument sits on the list field itself, because favorite is the query's root and
             * returns a list directly.
             */
            private val F = arrayOf(list("favorite", mapOf("shopId" to arg("shopId"))))
            operator fun invoke(r: ResponseReader) = Data(r.objects(F[0]) { Favorite.invoke(it) })
        }
    }

    data class Favorite(
        val salePageId: Int?,
        val title: String?,
        val picUrl: String?,
        val suggestPrice: Double?,
        val price: Double?,
        val shopId: Int?,
        val priceDisplayType: String?,
        val pairsPrice: Double?,
        val pairsPoints: Int?,
        val displayTags: List<DisplayTag?>?,
        val promotionPrices: List<PromotionPrice?>?,
        val sellingStartDateTime: TimeInstant?,
        val listingStartDateTime: TimeInstant?,
        val isShowSellingStartDateTime: Boolean?,
        val enableIsComingSoon: Boolean?,
    ) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeInt(F[0], salePageId)
            w.writeString(F[1], title)
            w.writeString(F[2], picUrl)
            w.writeDouble(F[3], suggestPrice)
            w.writeDouble(F[4], price)
            w.writeInt(F[5], shopId)
            w.writeString(F[6], priceDisplayType)
            w.writeDouble(F[7], pairsPrice)
            w.writeInt(F[8], pairsPoints)
            w.writeList(F[9], displayTags) { l, lw -> l?.forEach { lw.writeObject(it?.marshaller()) } }
            w.writeList(F[10], promotionPrices) { l, lw -> l?.forEach { lw.writeObject(it?.marshaller()) } }
            // Dates go back out as the TimeInstant's long value, the same number that was read in,
            // so a round trip leaves them unchanged.
            w.writeLong(F[11], sellingStartDateTime?.value)
            w.writeLong(F[12], listingStartDateTime?.value)
            w.writeBoolean(F[13], isShowSellingStartDateTime)
            w.writeBoolean(F[14], enableIsComingSoon)
        }
        companion object {
            /**
             * There are fifteen descriptors, and each index is shared by marshaller and invoke.
             * For example, F[3] is suggestPrice and F[4] is price here, the reverse of the smart
             * tag query's ProductList.
             */
            private val F = arrayOf(
                int("salePageId"), str("title"), str("picUrl"), dbl("suggestPrice"), dbl("price"), int("shopId"),
                str("priceDisplayType"), dbl("pairsPrice"), int("pairsPoints"), list("displayTags"),
                list("promotionPrices"), lng("sellingStartDateTime"), lng("listingStartDateTime"),
                bool("isShowSellingStartDateTime"), bool("enableIsComingSoon"),
            )
            /**
             * A null date long leaves its TimeInstant null; otherwise the raw long is wrapped as
             * is, with no unit conversion here.
             */
            operator fun invoke(r: ResponseReader) = Favorite(
                r.readInt(F[0]),
                r.readString(F[1]),
                r.readString(F[2]),
                r.readDouble(F[3]),
                r.readDouble(F[4]),
                r.readInt(F[5]),
                r.readString(F[6]),
                r.readDouble(F[7]),
                r.readInt(F[8]),
                r.objects(F[9]) { DisplayTag.invoke(it) },
                r.objects(F[10]) { PromotionPrice.invoke(it) },
                r.readLong(F[11])?.let { TimeInstant(it) },
                r.readLong(F[12])?.let { TimeInstant(it) },
                r.readBoolean(F[13]),
                r.readBoolean(F[14]),
            )
        }
    }

    /** A display tag with its displayTag fragment. */
    data class DisplayTag(val fragments: Fragments) {
        data class Fragments(val displayTag: com.torlanix.graphql.api.fragment.DisplayTag)
        /**
         * Writing is handed wholly to the fragment object, so the fields written are whatever that
         * type's marshaller writes.
         */
        fun marshaller() = fragments.displayTag.marshaller()
        companion object {
            /**
             * The fragment type reads straight from this reader, so this level needs no F array.
             */
            operator fun invoke(r: ResponseReader) = DisplayTag(Fragments(com.torlanix.graphql.api.fragment.DisplayTag(r)))
        }
    }

    /** A promotion price with its promotionPrice fragment. */
    data class PromotionPrice(val fragments: Fragments) {
        data class Fragments(val promotionPrice: DiscountPrice)
        fun marshaller() = ResponseFieldMarshaller { w ->
            fragments.promotionPrice.let {
                w.writeDouble(F[0], it.price?.toDouble()); w.writeDouble(F[1], it.suggestPrice?.toDouble()); w.writeString(F[2], it.promotionLabel)
            }
        }
        companion object {
            private val F = arrayOf(dbl("price"), dbl("suggestPrice"), str("promotionLabel"))
            /**
             * Double.toBigDecimal goes through the Double's string form, so 0.1 becomes BigDecimal
             * 0.1 rather than its binary expansion; a null price or suggestPrice stays null.
             */
            operator fun invoke(r: ResponseReader) = PromotionPrice(
                Fragments(DiscountPrice(r.readDouble(F[0])?.toBigDecimal(), r.readDouble(F[1])?.toBigDecimal(), r.readString(F[2]))),
            )
        }
    }

    companion object {
        /**
         * The query uses two named fragments. The fields inside fragment promotionPrice must match
         * PromotionPrice's F array, and those inside fragment displayTag must match what the
         * fragment DisplayTag type reads.
         */
        val DOCUMENT = "query FavoriteList(\$shopId: Int!) { favorite(shopId: \$shopId) { salePageId title picUrl suggestPrice price shopId priceDisplayType pairsPrice pairsPoints displayTags { ...displayTag } promotionPrices { ...promotionPrice } sellingStartDateTime listingStartDateTime isShowSellingStartDateTime enableIsComingSoon } } fragment displayTag on DisplayTag { group text } fragment promotionPrice on PromotionPrice { price suggestPrice promotionLabel }"
    }
}
