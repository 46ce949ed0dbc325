/*
 * Maps the listing additional info query result into a ProductCardInfo, with defaults for anything
 * missing. The promotions, items and specChart properties return the constructor's own values.
 */
package productinfo

import com.torlanix.graphql.api.salePage.Android_salePageListingAdditionalInfoQuery
import com.torlanix.product.data.SpecChartData

/** Listing extras of a sale page: loyalty point exclusion, promotion tags and its spec chart. */
data class ProductCardInfo(
    val isExcludeLoyaltyPoint: Boolean,
    val promotionInfoList: List<ProductAttribute>,
    val specChartData: SpecChartData?,
) {
    val promotions: List<ProductAttribute> get() = promotionInfoList
    val items: List<ProductAttribute> get() = promotionInfoList
    val specChart: SpecChartData? get() = specChartData

    companion object {
        fun from(data: Android_salePageListingAdditionalInfoQuery.Data?): ProductCardInfo {
            // A null result or missing info yields false, no promotions and no spec chart.
            val info = data?.salePageListingAdditionalInfo
            return ProductCardInfo(
                info?.isLoyaltyPointExcluded ?: false,
                info?.promotionInfoList.orEmpty().filterNotNull().map {
                    // Null entries are dropped. A missing id becomes 0, a missing label or
                    // collection id becomes an empty string, and an unmatched type becomes
                    // Unknown.
                    ProductAttribute(
                        it.id?.toLong() ?: 0,
                        PromotionType.findByValue(it.promotionType),
                        it.label.orEmpty(),
                        it.memberCollectionId.orEmpty(),
                    )
                },
                info?.specChartData?.let { SpecChartData(it.specChartId, it.title, it.specChartVersion) },
            )
        }
    }
}
