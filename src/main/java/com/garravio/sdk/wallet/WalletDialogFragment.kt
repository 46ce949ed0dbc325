package com.garravio.sdk.wallet

import androidx.fragment.app.DialogFragment

/**
 * The wallet's dialogs: closing one through its close button (app.bundle.SalePageClickListener) opens
 * the wallet's page again when nothing is under it (app.wallet.ui.NavigationHelper.openPage).
 */
open class WalletDialogFragment : DialogFragment()
