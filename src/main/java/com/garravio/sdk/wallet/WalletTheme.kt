package com.garravio.sdk.wallet

/** Wallet theme from the backend: the wallet colours as hex strings (parsed with Color.parseColor). */
data class WalletTheme(val walletColor: WalletColor) {
    data class WalletColor(val primary: String, val minor: String, val highlight: String) {
        val hex: String get() = primary
    }

    val palette: WalletColor get() = walletColor
}

typealias InstalmentStatus = WalletTheme
