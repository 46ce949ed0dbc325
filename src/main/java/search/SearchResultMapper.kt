package search

import com.torlanix.base.config.BackInStockStatus
import com.torlanix.data.model.displaytag.DisplayTagGroup
import com.torlanix.data.model.promotionprice.PricePromotion
import com.torlanix.data.model.salepage.PriceDisplayType
import com.torlanix.data.model.salepagegroup.SalePageGroup
import com.torlanix.data.model.search.SearchPriceRange
import com.torlanix.graphql.api.search.Android_searchProductByKeywordQuery.Data
import datetime.TimeInstant
import paging.SearchPaging
import producttag.ProductTagGroup
import producttag.ProductTagGroups
import producttag.ProductTagKey
import productcard.ProductCardEntity
import search.result.SearchResult
import java.math.BigDecimal

object SearchResultMapper : (Data) -> SearchResult {
    override fun invoke(data: Data): SearchResult {
        // Any null link in this chain makes resp null, and then every field below falls back to
        // its default.
        val resp = data.search?.product?.fragments?.searchResultResponse

        // Missing product fields default to 0, an empty title, BigDecimal.ZERO, TimeInstant(0L) or
        // false. mapNotNull drops null display tags and tags without the fragment. Every promotion
        // price entry, null or not, is passed to PricePromotion.from, so that list keeps the
        // response's length.
        val salePages = resp?.telreMex?.map { sp ->
            sp.fragments.salePageFromSearch.let {
                // Listed products are on sale: isComingSoon is always false here, whatever the response holds.
                ProductCardEntity(
                    salePageId = it.salePageId ?: 0,
                    title = it.title ?: "",
                    // picture URLs arrive without a scheme
                    multiplePicUrls = it.picList?.map { url -> "https:" + url } ?: emptyList(),
                    singlePicUrl = "https:" + it.picUrl,
                    isSoldOut = it.isSoldOut ?: false,
                    isComingSoon = false,
                    sellingStartDateTime = it.sellingStartDateTime ?: TimeInstant(0L),
                    price = it.price?.toBigDecimal() ?: BigDecimal.ZERO,
                    suggestPrice = it.suggestPrice?.toBigDecimal() ?: BigDecimal.ZERO,
                    priceDisplayType = PriceDisplayType.from(it.priceDisplayType),
                    pairsPoint = it.pairsPoints ?: 0,
                    pairsPrice = it.pairsPrice?.toBigDecimal() ?: BigDecimal.ZERO,
                    displayTags = DisplayTagGroup.fromBff(it.displayTags?.mapNotNull { tag -> tag?.fragments?.displayTag }),
                    soldOutActionType = BackInStockStatus.findByValue(it.soldOutActionType),
                    salePageGroup = SalePageGroup.fromBff(it.salePageGroup),
                    pricePromotion = it.promotionPrices?.map { price -> PricePromotion.from(price?.fragments?.promotionPrice) } ?: emptyList(),
                    isRestricted = it.isRestricted ?: false,
                    listingStartDateTime = it.listingStartDateTime ?: TimeInstant(0L),
                    isShowSellingStartDateTime = it.isShowSellingStartDateTime ?: false,
                    enableIsComingSoon = it.enableIsComingSoon ?: false,
                )
            }
        } ?: emptyList()

        return SearchResult(
            products = salePages,
            paging = resp?.paging?.fragments?.paging.let {
                // let runs on the possibly null fragment, so a SearchPaging is always built. With
                // no paging data it holds length 0, totalLength 0 and next -1.
                SearchPaging(
                    length = it?.length ?: 0,
                    totalLength = it?.totalLength ?: 0,
                    next = it?.next ?: -1
                )
            },
            priceRange = SearchPriceRange(resp?.priceRange?.fragments?.priceRangeFromSearch),
            copyrightNotice = resp?.copyrightNotice ?: "",
            tags = resp?.tags?.fragments?.productTag.let {
                // Groups and their keys are copied one for one with their names, ids and show-more
                // flags. A missing tag fragment gives isGroupShowMore false and no groups.
                ProductTagGroups(
                    isGroupShowMore = it?.isGroupShowMore ?: false,
                    groups = it?.groups?.map { group ->
                        ProductTagGroup(
                            groupDisplayName = group.groupDisplayName,
                            groupId = group.groupId,
                            keys = group.keys.map { key ->
                                ProductTagKey(
                                    keyDisplayName = key.keyDisplayName,
                                    keyId = key.keyId
                                )
                            },
                            isKeyShowMore = group.isKeyShowMore
                        )
                    } ?: emptyList()
                )
            }
        )
    }
}
