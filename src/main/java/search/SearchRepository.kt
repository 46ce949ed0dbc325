/*
 * Fetches search data over the GraphQL API and keeps product cards in the shared SearchCache. Hot
 * keywords are queried for the configured shop, mapped by HotKeywordMapper, and replaced by
 * HotKeywordErrorFallback's value on failure. Keyword search sits in the companion object, so it
 * needs no repository instance. It builds query options from a SearchRequest and returns the raw
 * query Data, leaving conversion, for instance by SearchResultMapper, to the caller.
 */
package search

import com.apollographql.apollo.api.Input
import com.torlanix.base.config.AppConfig2
import com.torlanix.base.config.AppSettingConfig
import com.torlanix.graphql.api.search.Android_searchHotKeywordsQuery
import com.torlanix.graphql.api.search.Android_searchProductByKeywordQuery
import com.torlanix.graphql.api.type.ItemTagFilter
import com.torlanix.graphql.api.type.PagingInput
import com.torlanix.graphql.api.type.SearchQueryOptions
import com.torlanix.graphql.api.type.SearchType
import com.torlanix.retrofit.TorlaNixApiClient
import datasource.SearchCache
import io.reactivex.Flowable
import producttag.ProductTagGroup
import dordaren.flow.mapErrorsFlowable
import dordaren.flow.toDordarenResultFlowable
import productcard.ProductCardEntity
import search.result.SearchRequest

class SearchRepository(
        val dataSource: SearchCache,
        val searchPageRecommendProductARepo: SearchPageRecommendARepo,
        val searchResultPageRecommendProductARepo: SearchResultPageRecommendARepo,
        val appSettingPrefs: AppSettingConfig,
) {

    var isEnabled: Boolean = false

    var tagGroups: List<ProductTagGroup> = emptyList()

    /**
     * Stores each card in salePageMap under its salePageId, replacing any card already there with
     * that id. With duplicate ids in the list the last one wins, and an empty list changes
     * nothing.
     */
    fun cacheItems(list: List<ProductCardEntity>) {
        for (data in list) {
            dataSource.salePageMap[data.salePageId] = data
        }
    }

    /**
     * Requests 12 hot keywords for the shop. Because onErrorReturn comes after the mapper, a
     * failure in either the request or the mapping ends the stream with the fallback's single
     * value instead of an error.
     */
    fun getHotKeywords(): Flowable<List<SearchHotKeyword?>> {
        return TorlaNixApiClient.c(
            Android_searchHotKeywordsQuery(
                shopId = AppConfig2.getShopId(),
                keywordCount = Input.optional(12),
            )
        )
            .toDordarenResultFlowable()
            .mapErrorsFlowable()
            .map(HotKeywordMapper)
            .onErrorReturn(HotKeywordErrorFallback)
    }

    companion object {
        /**
         * An isPartNumberSearch of true selects SearchType.PARTNUMBER, otherwise NORMAL, and
         * includeSoldOut comes from the parameter, not the request. Brand and shop filters use
         * Kotlin's default separator, so brands 12 and 34 become "12, 34" and an empty filter
         * becomes an empty string. Price texts go through the request's lazy parser only when
         * non-null.
         */
        fun searchProductByKeyword(
            inputKeyword: String,
            isPartNumberSearch: Boolean,
            request: SearchRequest,
            pagingInfo: PagingInput,
            includeSoldOut: Boolean,
        ): Flowable<Android_searchProductByKeywordQuery.Data> {
            // Each selected tag becomes one ItemTagFilter with its groupId and keyId, and paging
            // sends a new PagingInput from pagingInfo's cursor and skip. No onErrorReturn is
            // attached here, unlike getHotKeywords, so callers must handle errors.
            return TorlaNixApiClient.c(
                Android_searchProductByKeywordQuery(
                    shopId = AppConfig2.getShopId(),
                    keyword = inputKeyword,
                    type = Input.optional(if (isPartNumberSearch) SearchType.PARTNUMBER else SearchType.NORMAL),
                    options = Input.optional(
                        SearchQueryOptions(
                            orderType = Input.optional(request.orderTypeInfo?.orderType),
                            categoryFilter = Input.optional(request.categoryFilter),
                            minPriceFilter = Input.optional(request.minPriceText?.let { request.priceParserLazy.value.parseDouble(it) }),
                            maxPriceFilter = Input.optional(request.maxPriceText?.let { request.priceParserLazy.value.parseDouble(it) }),
                            brandIdFilter = Input.optional(request.brandFilter.joinToString()),
                            shopCategoryFilter = Input.optional(request.shopFilter.joinToString()),
                            stockFilter = Input.optional(request.hasStock),
                            onSaleFilter = Input.optional(request.isOnSale),
                            isLimited = Input.optional(request.isLimited),
                            selectedTagValueIdFilter = request.selectedTags.let { list ->
                                Input.optional(
                                    list.map { tag ->
                                        ItemTagFilter(
                                            groupId = Input.optional(tag.groupId),
                                            keyId = Input.optional(tag.keyId),
                                        )
                                    }
                                )
                            },
                            includeSoldOut = Input.optional(includeSoldOut),
                            locationFilter = Input.optional(request.locationFilter),
                            onPromotion = Input.optional(request.hasPromotion),
                            isComingSoon = Input.optional(request.isComingSoon),
                        )
                    ),
                    paging = Input.optional(PagingInput(pagingInfo.cursor, pagingInfo.skip)),
                )
            )
                .toDordarenResultFlowable()
                .mapErrorsFlowable()
        }
    }
}
