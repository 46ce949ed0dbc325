package com.garravio.sdk.wallet

/** The first wallet screen to show; [key] is the "walletLanding" value WalletActivity reads. */
enum class WalletPage(val key: String) {
    Check("Check"), Manage("Manage"), PayOffline("PayOffline"), ConfirmToPay("ConfirmToPay"), StoredValue("StoredValue")
}

typealias WalletMode = WalletPage
