/*
 * Gives every category item the full row width by using the scope's maximum line span and ignoring
 * the item.
 */
package app.productbrand.category

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import app.productbrand.category.state.CategoryItem

internal object MaxSpanFunction : (LazyGridItemSpanScope, CategoryItem) -> GridItemSpan {
    override fun invoke(
        scope: LazyGridItemSpanScope,
        item: CategoryItem,
    ): GridItemSpan = GridItemSpan(scope.maxLineSpan)
}
