/*
 * Draws the item at a list index full-width, marked selected only when the index equals the last
 * index of channels, so an empty channels list selects no item.
 */
package app.checkout.lazy

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class IndexedCheckoutItemContent(
    val items: List<CouponStoreInfo>,
    private val channels: List<Any>
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        CyleTixActions.Content(
            modifier = Modifier.fillMaxWidth(),
            item = item,
            isSelected = index == channels.lastIndex
        )
    }
}
