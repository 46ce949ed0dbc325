/*
 * Fills a lazy row with one item per list entry. Each item's content gets its index and element,
 * along with the constraints scope and the selected-index state.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class LazyRowItemsBuilder(
    val items: List<Any>,
    val content: @Composable (Int, Any) -> Unit,
    val scope: BoxWithConstraintsScope,
    val selectedIndex: MutableState<Int>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyRowScope: LazyListScope) {
        // The content type comes from LazyRowKeyProvider over the same list, and the list is also
        // passed twice to LazyRowItemContent.
        lazyRowScope.items(
            count = items.size,
            contentType = LazyRowKeyProvider(items),
            itemContent = LazyRowItemContent(items, content, scope, items, selectedIndex)
        )
    }
}
