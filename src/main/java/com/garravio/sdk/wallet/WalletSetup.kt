package com.garravio.sdk.wallet

import android.content.Context
import android.content.Intent
import app.wallet.ui.WalletInfo
import app.wallet.ui.WalletRepo

/** What a wallet screen is built from: the wallet's start-up arguments and its data source. */
object WalletSetup {
    fun walletInfo(intent: Intent): WalletInfo = startupFrom(intent)

    fun walletRepo(context: Context): WalletRepo = walletDependencies(context)
}
