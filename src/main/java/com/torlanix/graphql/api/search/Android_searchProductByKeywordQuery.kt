package com.torlanix.graphql.api.search

import com.apollographql.apollo.api.Input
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
import com.torlanix.graphql.api.obj
import com.torlanix.graphql.api.objects
import com.torlanix.graphql.api.str
import com.torlanix.graphql.api.strings
import com.torlanix.graphql.api.type.PagingInput
import com.torlanix.graphql.api.type.SearchQueryOptions
import com.torlanix.graphql.api.type.SearchType
import datetime.TimeInstant
import j0.f_2

/**
 * The products a keyword finds, one page of them, sorted and narrowed by the options; with the
 * price range, copyright notice and product tag groups of the whole result.
 */
class Android_searchProductByKeywordQuery(
    val shopId: Int,
    val keyword: String,
    val type: Input<SearchType> = Input.absent(),
    val options: Input<SearchQueryOptions> = Input.absent(),
    val paging: Input<PagingInput> = Input.absent(),
) : GraphqlQuery<Android_searchProductByKeywordQuery.Data>(DOCUMENT, { Data.invoke(it) }) {
    override val variablesMarshaller get() = f_2 { w ->
        w.c(shopId, "shopId")
        w.writeString("keyword", keyword)
        // type is sent as the enum's rawValue. If the Input is defined but holds null, null is
        // passed instead.
        if (type.defined) w.writeString("type", type.value?.rawValue)
        // options and paging are input objects, so they are written through their own marshaller()
        // rather than as scalars.
        if (options.defined) w.a("options", options.value?.marshaller())
        if (paging.defined) w.a("paging", paging.value?.marshaller())
    }

    data class Data(val search: Search?) : Operation.Data {
        override fun marshaller() = ResponseFieldMarshaller { w -> w.writeObject(F[0], search?.marshaller()) }
        companion object {
            /**
             * Only shopId is bound on search. The other four variables are bound on the nested
             * product field, in Search.
             */
            private val F = arrayOf(obj("search", mapOf("shopId" to arg("shopId"))))
            operator fun invoke(r: ResponseReader) = Data(r.obj(F[0]) { Search.invoke(it) })
        }
    }

    data class Search(val product: Product?) {
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeObject(F[0], product?.marshaller()) }
        companion object {
            private val F = arrayOf(obj("product", mapOf("keyword" to arg("keyword"), "type" to arg("type"), "options" to arg("options"), "paging" to arg("paging"))))
            /**
             * SearchResultResponse(it) calls its companion invoke on the product reader. The
             * result is wrapped twice, so callers reach it as
             * product.fragments.searchResultResponse.
             */
            operator fun invoke(r: ResponseReader) = Search(r.obj(F[0]) { Product(Product.Fragments(SearchResultResponse(it))) })
        }
    }

    /** The search result, read through its searchResultResponse fragment. */
    data class Product(val fragments: Fragments) {
        data class Fragments(val searchResultResponse: SearchResultResponse)
        /**
         * Product has no fields of its own beyond the fragment, so marshalling is handed entirely
         * to it.
         */
        fun marshaller() = fragments.searchResultResponse.marshaller()
    }

    data class SearchResultResponse(
        val telreMex: List<TelreMex>?,
        val paging: PagingHolder?,
        val priceRange: PriceRangeHolder?,
        val copyrightNotice: String?,
        val tags: TagsHolder?,
    ) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeList(F[0], telreMex) { l, lw -> l?.forEach { lw.writeObject(it.fragments.salePageFromSearch.marshaller()) } }
            w.writeObject(F[1], paging?.fragments?.paging?.marshaller())
            w.writeObject(F[2], priceRange?.fragments?.priceRangeFromSearch?.marshaller())
            w.writeString(F[3], copyrightNotice)
            w.writeObject(F[4], tags?.fragments?.productTag?.marshaller())
        }
        companion object {
            private val F = arrayOf(list("telreMex"), obj("paging"), obj("priceRange"), str("copyrightNotice"), obj("tags"))
            operator fun invoke(r: ResponseReader) = SearchResultResponse(
                r.objects(F[0]) { TelreMex(TelreMex.Fragments(SalePageFromSearch(it))) }?.filterNotNull(),
                r.obj(F[1]) { PagingHolder(PagingHolder.Fragments(Paging(it))) },
                r.obj(F[2]) { PriceRangeHolder(PriceRangeHolder.Fragments(PriceRangeFromSearch(it))) },
                r.readString(F[3]),
                r.obj(F[4]) { TagsHolder(TagsHolder.Fragments(ProductTag(it))) },
            )
        }
    }

    // Holder for one listed sale page. telreMex is the field name that the searchResultResponse
    // fragment selects.
    data class TelreMex(val fragments: Fragments) {
        data class Fragments(val salePageFromSearch: SalePageFromSearch)
    }

    data class PagingHolder(val fragments: Fragments) {
        data class Fragments(val paging: Paging)
    }

    data class PriceRangeHolder(val fragments: Fragments) {
        data class Fragments(val priceRangeFromSearch: PriceRangeFromSearch)
    }

    data class TagsHolder(val fragments: Fragments) {
        data class Fragments(val productTag: ProductTag)
    }

    /** A sale page as the search lists it. */
    data class SalePageFromSearch(
        val salePageId: Int?,
        val title: String?,
        val picList: List<String>?,
        val picUrl: String?,
        val isSoldOut: Boolean?,
        val sellingStartDateTime: TimeInstant?,
        val price: Double?,
        val suggestPrice: Double?,
        val priceDisplayType: String?,
        val pairsPoints: Int?,
        val pairsPrice: Double?,
        val displayTags: List<DisplayTag?>?,
        val soldOutActionType: String?,
        val salePageGroup: SalePageGroup?,
        val promotionPrices: List<PromotionPrice?>?,
        val isRestricted: Boolean?,
        val listingStartDateTime: TimeInstant?,
        val isShowSellingStartDateTime: Boolean?,
        val enableIsComingSoon: Boolean?,
    ) {
        /**
         * Writes fields in F's order. The two timestamps are written as the long held in
         * TimeInstant.value, the same form in which invoke read them.
         */
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeInt(F[0], salePageId)
            w.writeString(F[1], title)
            w.writeList(F[2], picList) { l, lw -> l?.forEach { lw.writeString(it) } }
            w.writeString(F[3], picUrl)
            w.writeBoolean(F[4], isSoldOut)
            w.writeLong(F[5], sellingStartDateTime?.value)
            w.writeDouble(F[6], price)
            w.writeDouble(F[7], suggestPrice)
            w.writeString(F[8], priceDisplayType)
            w.writeInt(F[9], pairsPoints)
            w.writeDouble(F[10], pairsPrice)
            // Each display tag is unwrapped to its displayTag fragment. A null tag or a null
            // fragment is written as a null object.
            w.writeList(F[11], displayTags) { l, lw -> l?.forEach { lw.writeObject(it?.fragments?.displayTag?.marshaller()) } }
            w.writeString(F[12], soldOutActionType)
            w.writeObject(F[13], salePageGroup?.marshaller())
            w.writeList(F[14], promotionPrices) { l, lw -> l?.forEach { lw.writeObject(it?.marshaller()) } }
            w.writeBoolean(F[15], isRestricted)
            w.writeLong(F[16], listingStartDateTime?.value)
            w.writeBoolean(F[17], isShowSellingStartDateTime)
            w.writeBoolean(F[18], enableIsComingSoon)
        }
        companion object {
            /**
             * The 19 descriptors are indexed 0 to 18 in constructor order. Adding a field means
             * adding it here, in invoke, in marshaller and in the salePageFromSearch fragment in
             * DOCUMENT.
             */
            private val F = arrayOf(
                int("salePageId"), str("title"), list("picList"), str("picUrl"), bool("isSoldOut"), lng("sellingStartDateTime"),
                dbl("price"), dbl("suggestPrice"), str("priceDisplayType"), int("pairsPoints"), dbl("pairsPrice"), list("displayTags"),
                str("soldOutActionType"), obj("salePageGroup"), list("promotionPrices"), bool("isRestricted"),
                lng("listingStartDateTime"), bool("isShowSellingStartDateTime"), bool("enableIsComingSoon"),
            )
            operator fun invoke(r: ResponseReader) = SalePageFromSearch(
                r.readInt(F[0]),
                r.readString(F[1]),
                r.strings(F[2])?.filterNotNull(),
                r.readString(F[3]),
                r.readBoolean(F[4]),
                r.readLong(F[5])?.let { TimeInstant(it) },
                r.readDouble(F[6]),
                r.readDouble(F[7]),
                r.readString(F[8]),
                r.readInt(F[9]),
                r.readDouble(F[10]),
                r.objects(F[11]) { DisplayTag(DisplayTag.Fragments(com.torlanix.graphql.api.fragment.DisplayTag(it))) },
                r.readString(F[12]),
                r.obj(F[13]) { SalePageGroup(it) },
                r.objects(F[14]) { PromotionPrice(it) },
                r.readBoolean(F[15]),
                r.readLong(F[16])?.let { TimeInstant(it) },
                r.readBoolean(F[17]),
                r.readBoolean(F[18]),
            )
        }
    }

    data class DisplayTag(val fragments: Fragments) {
        data class Fragments(val displayTag: com.torlanix.graphql.api.fragment.DisplayTag)
    }

    /** A promotion price with its promotionPrice fragment. */
    data class PromotionPrice(val fragments: Fragments) {
        /**
         * DiscountPrice is a model class from outside the graphql package, so the fragment's
         * fields are copied into it by hand below.
         */
        data class Fragments(val promotionPrice: DiscountPrice)
        fun marshaller() = ResponseFieldMarshaller { w ->
            fragments.promotionPrice.let {
                // Prices are converted from BigDecimal back to Double for writing, so any digits
                // beyond a Double's precision are lost.
                w.writeDouble(F[0], it.price?.toDouble()); w.writeDouble(F[1], it.suggestPrice?.toDouble()); w.writeString(F[2], it.promotionLabel)
            }
        }
        companion object {
            private val F = arrayOf(dbl("price"), dbl("suggestPrice"), str("promotionLabel"))
            operator fun invoke(r: ResponseReader) = PromotionPrice(
                Fragments(DiscountPrice(r.readDouble(F[0])?.toBigDecimal(), r.readDouble(F[1])?.toBigDecimal(), r.readString(F[2]))),
            )
        }
    }

    /** The sale page group a listed sale page belongs to: its title and the sale pages in it. */
    data class SalePageGroup(val groupTitle: String?, val groupItems: List<GroupItem>?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeString(F[0], groupTitle)
            w.writeList(F[1], groupItems) { l, lw -> l?.forEach { lw.writeObject(it.marshaller()) } }
        }
        companion object {
            private val F = arrayOf(str("groupTitle"), list("groupItems"))
            /**
             * Null group items are removed. The group title may still be null.
             */
            operator fun invoke(r: ResponseReader) = SalePageGroup(r.readString(F[0]), r.objects(F[1]) { GroupItem(it) }?.filterNotNull())
        }
    }

    data class GroupItem(val salePageId: Int?, val itemTitle: String?) {
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeInt(F[0], salePageId); w.writeString(F[1], itemTitle) }
        companion object {
            private val F = arrayOf(int("salePageId"), str("itemTitle"))
            operator fun invoke(r: ResponseReader) = GroupItem(r.readInt(F[0]), r.readString(F[1]))
        }
    }

    /** Paging of the result: how many are in this page and in all, and where the next page starts (-1: none). */
    data class Paging(val length: Int?, val totalLength: Int?, val next: Int?) {
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeInt(F[0], length); w.writeInt(F[1], totalLength); w.writeInt(F[2], next) }
        companion object {
            private val F = arrayOf(int("length"), int("totalLength"), int("next"))
            operator fun invoke(r: ResponseReader) = Paging(r.readInt(F[0]), r.readInt(F[1]), r.readInt(F[2]))
        }
    }

    /** The lowest and highest price of the products found. */
    data class PriceRangeFromSearch(val min: Double?, val max: Double?) {
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeDouble(F[0], min); w.writeDouble(F[1], max) }
        companion object {
            private val F = arrayOf(dbl("min"), dbl("max"))
            operator fun invoke(r: ResponseReader) = PriceRangeFromSearch(r.readDouble(F[0]), r.readDouble(F[1]))
        }
    }

    /** The product tag groups of the products found. */
    data class ProductTag(val isGroupShowMore: Boolean?, val groups: List<Group>?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeBoolean(F[0], isGroupShowMore)
            w.writeList(F[1], groups) { l, lw -> l?.forEach { lw.writeObject(it.marshaller()) } }
        }
        companion object {
            private val F = arrayOf(bool("isGroupShowMore"), list("groups"))
            operator fun invoke(r: ResponseReader) = ProductTag(r.readBoolean(F[0]), r.objects(F[1]) { Group(it) }?.filterNotNull())
        }
    }

    // Unlike the other types, Group holds non-null values, because invoke substitutes defaults for
    // anything missing.
    data class Group(val groupDisplayName: String, val groupId: String, val keys: List<Key>, val isKeyShowMore: Boolean) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeString(F[0], groupDisplayName)
            w.writeString(F[1], groupId)
            w.writeList(F[2], keys) { l, lw -> l?.forEach { lw.writeObject(it.marshaller()) } }
            w.writeBoolean(F[3], isKeyShowMore)
        }
        companion object {
            private val F = arrayOf(str("groupDisplayName"), str("groupId"), list("keys"), bool("isKeyShowMore"))
            operator fun invoke(r: ResponseReader) = Group(
                r.readString(F[0]).orEmpty(),
                r.readString(F[1]).orEmpty(),
                r.objects(F[2]) { Key(it) }?.filterNotNull().orEmpty(),
                r.readBoolean(F[3]) ?: false,
            )
        }
    }

    data class Key(val keyDisplayName: String, val keyId: String) {
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeString(F[0], keyDisplayName); w.writeString(F[1], keyId) }
        companion object {
            private val F = arrayOf(str("keyDisplayName"), str("keyId"))
            /**
             * Uses the same defaulting as Group, so a key with a missing id cannot be told apart
             * from one whose id is sent empty.
             */
            operator fun invoke(r: ResponseReader) = Key(r.readString(F[0]).orEmpty(), r.readString(F[1]).orEmpty())
        }
    }

    companion object {
        /**
         * The query and its seven fragments are built by concatenation, and each piece ends with a
         * space before the next is appended. Every fragment spread used in the query must have its
         * definition somewhere in this string.
         */
        val DOCUMENT = "query Android_searchProductByKeyword(\$shopId: Int!, \$keyword: String!, \$type: SearchType, \$options: SearchQueryOptions, \$paging: PagingInput) { search(shopId: \$shopId) { product(keyword: \$keyword, type: \$type, options: \$options, paging: \$paging) { ...searchResultResponse } } } " +
            "fragment searchResultResponse on SearchProductResult { telreMex { ...salePageFromSearch } paging { ...paging } priceRange { ...priceRangeFromSearch } copyrightNotice tags { ...productTag } } " +
            "fragment salePageFromSearch on SalePage { salePageId title picList picUrl isSoldOut sellingStartDateTime price suggestPrice priceDisplayType pairsPoints pairsPrice displayTags { ...displayTag } soldOutActionType salePageGroup { groupTitle groupItems { salePageId itemTitle } } promotionPrices { ...promotionPrice } isRestricted listingStartDateTime isShowSellingStartDateTime enableIsComingSoon } " +
            "fragment paging on Paging { length totalLength next } fragment priceRangeFromSearch on PriceRange { min max } " +
            "fragment productTag on ProductTag { isGroupShowMore groups { groupDisplayName groupId keys { keyDisplayName keyId } isKeyShowMore } } " +
            "fragment displayTag on DisplayTag { group text } fragment promotionPrice on PromotionPrice { price suggestPrice promotionLabel }"
    }
}
