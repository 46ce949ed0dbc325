package app.telremex

import app.promotion.DisplayMode
import com.torlanix.category.OrderByEnum

/** What one page of a category's sale-page list is asked with. */
data class TelreMexRequest(
    val categoryId: Int,
    val orderBy: OrderByEnum,
    val isFilterEnabled: Boolean,
    val filter: TelreMexFilter,
    val displayMode: DisplayMode,
)
