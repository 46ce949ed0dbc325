package app.wallet.ui

/** What the wallet home shows: the member's cards, once loaded. */
data class WalletUiState(val cards: List<AddCardEntry> = emptyList(), val loaded: Boolean = false)
