/*
 * Renders TelreMex as a lazy grid item, reading on each composition whether the query keyword is
 * empty and the current selected count.
 */
package app.productbrand.category

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

internal class TelreMexItem(
    private val hasFilter: IsQueryEmpty,
    private val selectedCount: State<Int>,
) {
    @Composable
    operator fun LazyGridItemScope.invoke() {
        TelreMex(
            showSelectedBrand = hasFilter(),
            selectedBrandCount = selectedCount.value,
        )
    }
}
