/*
 * Fills a lazy grid with one cell per menuItems entry, each built by CardGridItemContent, which
 * receives the full list and the selection callback.
 */
package app.wallet.ui

import androidx.compose.foundation.lazy.grid.LazyGridScope
import com.garravio.sdk.wallet.menuItems

internal class CardGridContent(
    private val onCardSelected: (ManageNavigateType) -> Unit
) : (LazyGridScope) -> Unit {
    
    override fun invoke(scope: LazyGridScope) {
        val items = menuItems
        scope.items(
            count = items.size,
            itemContent = CardGridItemContent(items, onCardSelected)
        )
    }
}
