package com.torlanix.category.tagcategory

import app.category.model.CategoryListItem
import app.category.model.RecommendBWrapper
import app.category.model.TagCategoryContent

/** Places the recommendation blocks among the tag category rows. */
object TagCategoryUtils {
    /** Position of the "recommend A" block: after the first two rows of products. */
    private const val RECOMMEND_A_POSITION = 4

    /** The items with the recommend A block inserted, when enabled and it has products. */
    fun insertRecommendA(items: List<CategoryListItem>, item: TagCategoryContent, enabled: Boolean): List<CategoryListItem> {
        if (!enabled || item.filterOptions.items.isEmpty()) return items
        return items.toMutableList().apply { add(minOf(RECOMMEND_A_POSITION, size), item) }
    }

    /** Replaces any earlier recommend B block and appends this one at the end. */
    fun insertRecommendB(items: MutableList<CategoryListItem>, wrapper: RecommendBWrapper) {
        items.removeAll { it is RecommendBWrapper }
        if (wrapper.filterOptions.items.isNotEmpty()) items.add(wrapper)
    }
}
