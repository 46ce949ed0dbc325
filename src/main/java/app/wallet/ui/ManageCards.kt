package app.wallet.ui

import com.garravio.sdk.wallet.PaymentMethod

/** A credit card as the manage screen lists it: its bank, masked number and brand, whether it is the default. */
data class CreditCardData(
    val id: String,
    val bank: String,
    val cardNumber: String,
    val cardBrand: String,
    val isDefault: Boolean,
    val tag: String? = null,
) {
    companion object {
        fun from(method: PaymentMethod) = CreditCardData(
            method.id.orEmpty(), method.creditCard?.issuer.orEmpty(), "**** ${method.creditCard?.lastFour.orEmpty()}",
            method.creditCard?.cardBrand.orEmpty(), method.isDefault, method.creditCard?.coBrandedCardData?.name,
        )
    }
}

/** A stored value card as the wallet shows it: its image, number and balance, and the code it is paid with. */
data class StoredValueCardData(val imageUrl: String?, val number: String, val amount: String, val code: String?)

/** The stored value cards of the manage screen and which of them is selected. */
data class OnCardSelectedHandler(val cards: List<StoredValueCardData>, val selectedIndex: Int?)
