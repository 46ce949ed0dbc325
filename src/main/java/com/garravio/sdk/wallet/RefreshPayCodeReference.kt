package com.garravio.sdk.wallet

// Reference to the view model's refreshPayCode: requests a refresh while no pay code is loaded, else reloads it.
internal class RefreshPayCodeReference(private val refresh: PayCodeViewModel) : (() -> Unit) {

    override fun invoke() {
        // With no pay code loaded, only the refreshRequested flag is set; loadPayCode runs only
        // when a code already exists.
        if (refresh.payCode == null) {
            refresh.refreshRequested.value = true
        } else {
            refresh.loadPayCode()
        }
    }
}
