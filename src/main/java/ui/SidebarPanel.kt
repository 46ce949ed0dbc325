/*
 * Renders the side menu's first column as a lazy list. It restores the scroll position from the
 * given status and streams later positions back through a snapshot flow. It marks and expands the
 * row equal to the selected item. Row titles come from the entry's data: a category's name, a
 * section's id, or a string per navigation event.
 */
package ui

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.navigation.ui.SectionItem
import com.torlanix.navigationpage.R
import model.ItemData
import model.NavigationEvent
import sidebar.FirstVisibleSidebarStatus
import sidebar.model.CategoryRef
import sidebar.model.SidebarItem
import sidebar.model.SidebarUiState

/**
 * The multi-layer side menu's first column: the shop's top categories, the chosen one marked, then
 * the menu's own entries. It opens at [firstVisible]; a tap goes to [onEntryClick], and the first
 * visible row, as the member scrolls, to [onScrolled].
 */
@Composable
fun SidebarPanel(
    firstVisible: FirstVisibleSidebarStatus,
    state: SidebarUiState,
    modifier: Modifier,
    onEntryClick: (SidebarItem) -> Unit,
    onScrolled: (FirstVisibleSidebarStatus) -> Unit,
) {
    // A negative index or offset is clamped to zero, so a status of (-1, 0) opens the column at
    // the top.
    val listState = rememberLazyListState(firstVisible.index.coerceAtLeast(0), firstVisible.offset.coerceAtLeast(0))
    // Keyed on the remembered list state, so the collector starts once and restarts only if that
    // state object changes.
    LaunchedEffect(listState) {
        snapshotFlow { FirstVisibleSidebarStatus(listState.firstVisibleItemIndex, listState.firstVisibleItemScrollOffset) }
            .collect { onScrolled(it) }
    }
    LazyColumn(modifier, listState) {
        itemsIndexed(state.items) { _, item ->
            val data = (item as? SidebarItem.Entry)?.data
            // Selection is by equality with the state's selected item, and a selected row is also
            // drawn expanded.
            val selected = item == state.selectedItem
            SectionItem(
                text = entryTitle(data),
                checked = selected,
                enabled = true,
                expanded = selected,
                onClick = { onEntryClick(item) },
            )
        }
    }
}

/**
 * A row that is not an entry has no data and gets an empty title; a wrapped value that is not a
 * category shows its toString.
 */
@Composable
private fun entryTitle(data: ItemData?): String = when (data) {
    is ItemData.Wrapped -> (data.inner as? CategoryRef)?.name ?: data.inner.toString()
    is ItemData.Section -> data.id
    is ItemData.Navigation -> stringResource(
        when (data.event) {
            NavigationEvent.ShareApp -> R.string.sidebar_item_share_app
            NavigationEvent.ShareAppWithQRCode -> R.string.sidebar_badges_qrcode
            NavigationEvent.SelriNor -> R.string.sidebar_item_member_barcode
            NavigationEvent.EInvoiceBarCode -> R.string.e_invoice_carrier_title
        },
    )
    null -> ""
}
