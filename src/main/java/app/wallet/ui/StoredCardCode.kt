/*
 * Immutable record of one stored card: ids, image, default flag, amount and currency.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.Currency

data class StoredCardCode(
    val uuid: String,
    val cardNumber: String,
    val imageUrl: String,
    val isDefault: Boolean,
    val amount: Int,
    val currency: Currency
)
