package app.wallet.ui

import com.garravio.sdk.wallet.AnalyticsMeta
import com.garravio.sdk.wallet.WalletMode

/**
 * What the wallet is launched with: the member's [sdkReference] (multipass token), whether to verify
 * the member first ([flagA]) and to show the welcome page ([flagB]); the stored value mode opens the
 * stored value [userInfo], looked up as [analyticsMeta] says.
 */
fun LaunchRequest(
    sdkReference: String,
    walletMode: WalletMode,
    flagA: Boolean,
    flagB: Boolean,
    userInfo: String,
    analyticsMeta: AnalyticsMeta,
): WalletPanelState =
    if (walletMode == WalletMode.StoredValue) StoredValueWalletState(sdkReference, flagA, flagB, userInfo, analyticsMeta)
    else WalletInfo(sdkReference, walletMode, flagA, flagB)
