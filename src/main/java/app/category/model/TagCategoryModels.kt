package app.category.model

import app.filter.FilterOptions
import cardmodel.ProductCardInfo

/** A row of the tag category list. */
sealed interface CategoryListItem

/** One tagged product. */
data class TagCategoryItem(val productCardInfo: ProductCardInfo) : CategoryListItem

/** The "recommend A" block shown among the tagged products. */
data class TagCategoryContent(val filterOptions: FilterOptions) : CategoryListItem

/** The "recommend B" block appended after the tagged products. */
data class RecommendBWrapper(val filterOptions: FilterOptions) : CategoryListItem

/** The loading row at the end of the list while the next page loads. */
object PlaceholderItem : CategoryListItem
