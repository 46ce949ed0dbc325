package app.wallet.ui

import com.garravio.sdk.wallet.StoredValueIdType
import com.garravio.sdk.wallet.WalletPage

/**
 * What WalletActivity is opened with: the member's multipass token ([title]), the landing page
 * ([account]), whether to verify the member first ([isLoading]) and whether to show the welcome page ([isEnabled]).
 */
open class WalletPanelState(val title: String, val account: WalletPage, val isLoading: Boolean, val isEnabled: Boolean) {
    val flow: WalletPage get() = account
    val isVerified: Boolean get() = !isLoading
    val isFirstRun: Boolean get() = isEnabled
}

/** Opens the wallet at [walletPage] for the member of [multipassToken]. */
class WalletInfo(multipassToken: String, walletPage: WalletPage, isExpertMode: Boolean = false, isForceUpdate: Boolean = false) :
    WalletPanelState(multipassToken, walletPage, isExpertMode, isForceUpdate)

/** Opens the wallet to pay the order at [paymentUrl] (the [reference] of the payment). */
class PaymentWalletState(walletId: String, page: WalletPage, withBiometrics: Boolean, withPin: Boolean, reference: String) :
    WalletPanelState(walletId, page, withBiometrics, withPin) {
    val paymentUrl: String = reference
}

typealias ConfirmToPayInfo = PaymentWalletState

typealias WalletArgs = WalletInfo

/** Opens the stored value card [storedValueId] in the wallet. */
class StoredValueWalletState(
    multipassToken: String,
    verify: Boolean,
    welcome: Boolean,
    val storedValueId: String,
    val storedValueIdType: StoredValueIdType
) : WalletPanelState(multipassToken, WalletPage.StoredValue, verify, welcome)
