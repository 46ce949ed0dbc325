package app.payment.pxpay

import java.math.BigDecimal
import java.util.Locale

/** A payment checkout starts in a wallet app: the amount to pay and the locale the wallet shows it in. */
class EasyWalletPayRequest(val locale: Locale, val amount: BigDecimal)
