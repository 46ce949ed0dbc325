package app.wallet.ui

/** What the wallet screen hands back when it closes: its result code, a URL to open next, an error text. */
data class WalletResult(
    val walletResult: String,
    val redirectUrl: String,
    val errorMessage: String
)
