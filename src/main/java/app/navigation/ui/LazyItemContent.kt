/*
 * Renders one row of a lazy navigation list by index and picks the SectionItem form from the
 * item's subtype. Click handlers are wrapped in remembered action objects keyed on the callback
 * and the item, so recomposition reuses them until either one changes.
 */
package app.navigation.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import model.ItemData
import model.TrackingInfo
import menu.NavigationItem

// Row of the navigation list: a checkable row or an action row, each reporting clicks to [content].
class LazyItemContent(
    val items: List<NavigationItem>,
    val content: (ItemData, TrackingInfo) -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val item = items[index]
        // Items of any other subtype render nothing.
        if (item is NavigationItem.CheckableItem) {
            // Only state 2 counts as checked, and any other value shows the row unchecked.
            val checked = item.state == 2
            SectionItem(
                text = item.title(),
                expanded = item.isExpanded(),
                onClick = remember(content, item) { ItemClickAction(content, item) },
                checked = checked,
                enabled = item.isEnabled(),
            )
        } else if (item is NavigationItem.ActionItem) {
            // Action rows are always shown checked and disabled.
            SectionItem(
                text = item.title(),
                expanded = item.isExpanded(),
                onClick = remember(content, item) { ItemToggleAction(content, item) },
                checked = true,
                enabled = false,
            )
        }
    }
}
