/*
 * Adapts an index-based span lookup to the item-based span provider by fetching the item from the
 * list.
 */
package app.productbrand.category

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import app.productbrand.category.state.CategoryItem

internal class ListItemSpanFunction(
    private val spanProvider: MaxSpanFunction,
    private val items: List<CategoryItem>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(
        scope: LazyGridItemSpanScope,
        index: Int,
    ): GridItemSpan {
        // The index must lie within items, or the list lookup throws.
        val item = items[index]
        return spanProvider(scope, item)
    }
}
