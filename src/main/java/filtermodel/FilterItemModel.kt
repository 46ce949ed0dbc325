package filtermodel

import app.product.tags.FilterTag
import java.math.BigDecimal

/**
 * A row of the product filter: its viewType picks the row's holder (0 a group of choices such as
 * pay or shipping types, 1 a product tag group, 2 the price range, 3 a group's "show more").
 * isLast marks the final row.
 */
sealed class FilterItemModel(val viewType: Int) {
    var isLast: Boolean = false

    /** Rows are the same row when they stand for the same thing. */
    abstract val id: String

    /** Choices under [key] (a SearchFilterType value); a tag's value is its code. */
    data class FilterGroup(val title: String, val key: String, val tags: List<FilterTag>) : FilterItemModel(0) {
        override val id get() = key
    }

    /** The keys of a product tag group; a tag's id is the key id. */
    data class TagGroup(val title: String, val groupId: String, val tags: List<FilterTag>) : FilterItemModel(1) {
        override val id get() = groupId
    }

    /** The shop's price bounds and the range typed in, which the row edits in place. */
    data class PriceRange(val lowestPrice: BigDecimal, val highestPrice: BigDecimal, var lowerPrice: String, var upperPrice: String) :
        FilterItemModel(2) {
        override val id get() = "PriceRange"
    }

    /** Shows the rest of the keys of the group [groupId]. */
    data class ShowMore(val groupId: String) : FilterItemModel(3) {
        override val id get() = "ShowMore:$groupId"
    }
}
