package app.wallet.ui

/** The theme colours the add-card sheet draws with. */
typealias WalletUiState = WalletThemeColor
