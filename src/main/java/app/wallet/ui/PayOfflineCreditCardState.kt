/*
 * Immutable state for the offline pay card row; callbacks default to no-op handlers, and copy()
 * keeps the same listState instance.
 */
package app.wallet.ui

import androidx.compose.foundation.lazy.LazyListState

/**
 * Offline payment credit-card section state.
 */
data class PayOfflineCreditCardState(
  val cards: List<CreditCredItem>? = null,
  val currentCardIndex: Int? = null,
  val payCode: String? = null,
  val listState: LazyListState = LazyListState(),
  val onInstalmentClick: (String) -> Unit = {},
  val onAddCardClick: () -> Unit = NoOpCallback.instance,
  val onSelect: (Int) -> Unit = IntIgnoringAction.instance,
) {
  // Alias of cards, so it is null until a list is set.
  val items get() = cards
}
