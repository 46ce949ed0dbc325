package com.garravio.sdk.wallet

import android.graphics.Color
import app.wallet.ui.WalletThemeColor

/** Wallet theme from the backend: the wallet colours as hex strings (parsed with Color.parseColor). */
data class WalletTheme(val walletColor: WalletColor, val title: String = "", val termCount: Int = 0) {
    data class WalletColor(val primary: String, val minor: String, val highlight: String) {
        val hex: String get() = primary
        val backgroundColor: String get() = primary
        val textColor: String get() = minor
    }

    val palette: WalletColor get() = walletColor
    val colors: WalletColor get() = walletColor

    /** The colours of buttons and their text on the wallet's view screens. */
    data class Style(val primaryColor: String, val textColor: String)

    val style: Style get() = Style(walletColor.primary, walletColor.minor)

    /** The colours as the wallet's Compose screens take them. */
    val themeColor: WalletThemeColor
        get() = WalletThemeColor(Color.parseColor(walletColor.primary), Color.parseColor(walletColor.minor), Color.parseColor(walletColor.highlight))

    /** The colours a verify screen draws with. */
    val color: ScreenState get() = ScreenState(walletColor.primary, walletColor.minor)
}

typealias InstalmentStatus = WalletTheme
