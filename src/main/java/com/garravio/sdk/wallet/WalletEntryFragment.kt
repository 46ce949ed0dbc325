package com.garravio.sdk.wallet

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.quanelor.WalletClickListener
import walletui.R

/**
 * The wallet's entry page for a member whose wallet is not usable yet: its button opens the verify
 * sheet when the wallet needs verification, else the passcode setting that activates it.
 */
class WalletEntryFragment : Fragment() {
    val walletViewModel: WalletActivityViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(Button(context).apply {
                setText(R.string.wallet_entry_start)
                setOnClickListener(WalletClickListener(this@WalletEntryFragment, 4))
            })
        }
}
