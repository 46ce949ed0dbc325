/*
 * Picks a grid item's span from the current display mode alone; the index and item are unused.
 */
package app.productbrand.category

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.runtime.MutableState
import productcard.ProductCardEntity

internal class GridSpanFunction(
    private val displayMode: MutableState<ProductCardMode>,
) : (LazyGridItemSpanScope, Int, ProductCardEntity) -> GridItemSpan {
    override fun invoke(
        scope: LazyGridItemSpanScope,
        index: Int,
        item: ProductCardEntity,
    ): GridItemSpan {
        // Grid takes one cell and every other mode takes the whole line, so a two-column grid
        // shows one card per row.
        val span = when (displayMode.value) {
            ProductCardMode.Grid -> 1
            else -> scope.maxLineSpan
        }
        return GridItemSpan(span)
    }
}
