/*
 * Immutable UI state for paying from stored-value cards. Every field has a default, so an empty
 * instance has no cards, no selection and callbacks that do nothing.
 */
package app.wallet.ui

import androidx.compose.foundation.lazy.LazyListState

data class PayOfflineStoredValueState(
    val cards: List<StoredCardCode>? = null,
    val currentCardIndex: Int? = null,
    val payCode: String? = null,
    val listState: LazyListState = LazyListState(),
    val onSelect: (Int) -> Unit = {},
    val onEntryClick: (StoredCardCode) -> Unit = IgnoreEntryAction.instance,
)
