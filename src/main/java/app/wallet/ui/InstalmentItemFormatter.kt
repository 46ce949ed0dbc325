package app.wallet.ui

import android.content.Context
import com.garravio.sdk.wallet.WalletState

/** An instalment bank as the explanation lists it: the bank and its numbers of months. */
object InstalmentItemFormatter {
    fun format(item: WalletState.InstalmentBank, context: Context): String =
        context.getString(R.string.instalment_bank_terms, item.bank, item.terms.joinToString("/"))
}
