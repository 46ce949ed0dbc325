package com.garravio.sdk.wallet

/** The first wallet screen to show; [key] is the "walletLanding" value WalletActivity reads. */
enum class WalletPage(val key: String) {
    Check("Check"), Manage("Manage"), PayOffline("PayOffline"), ConfirmToPay("ConfirmToPay"), StoredValue("StoredValue"), Settings("Settings");

    companion object {
        /** The page a scanned wallet link names by its host or last path segment; null when it names none. */
        fun parse(url: String): WalletPage? = android.net.Uri.parse(url).let { uri ->
            entries.firstOrNull { it.key.equals(uri.host, true) || it.key.equals(uri.lastPathSegment, true) }
        }
    }
}

typealias WalletMode = WalletPage

typealias FlowType = WalletPage
