package com.garravio.sdk.wallet

/** The wallet's default theme colours as hex strings, used until the server's theme arrives. */
class ThemeColorValues(@Suppress("UNUSED_PARAMETER") flags: Int = 0) {
    @JvmField val primary = "#333333"
    @JvmField val minor = "#FFFFFF"
    @JvmField val highlight = "#FF5353"
}
