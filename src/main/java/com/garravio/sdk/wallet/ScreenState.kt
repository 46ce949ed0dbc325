package com.garravio.sdk.wallet

import app.wallet.ui.ResendState

/** The theme colours (hex strings) a verify screen draws with; the wallet's defaults until the theme arrives. */
data class ScreenState(
    val primaryColor: String = ThemeColorValues().primary,
    val secondaryColor: String = ThemeColorValues().minor,
)

typealias UiState = ResendState
