package com.garravio.sdk.wallet

// The pay offline screen's refresh (WalletFragment): requests a refresh while no pay code is loaded, else reloads it.
internal class RefreshPayCodeReference(private val refresh: WalletViewModel) : (() -> Unit) {

    override fun invoke() {
        // With no pay code loaded, only the needsPayCode flag is set (the passcode entry opens);
        // submitPayCode runs only when a code already exists.
        if (refresh.payCode == null) {
            refresh.needsPayCode.value = true
        } else {
            refresh.submitPayCode()
        }
    }
}
