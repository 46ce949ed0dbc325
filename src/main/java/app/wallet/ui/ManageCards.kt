package app.wallet.ui

import com.garravio.sdk.wallet.CreditCardType
import com.garravio.sdk.wallet.PaymentMethod

/** A credit card as the manage screen lists it: its bank, masked number and brand, whether it is the default. */
data class CreditCardData(
    val id: String,
    val bank: String,
    val cardNumber: String,
    val cardBrand: String,
    val isDefault: Boolean,
    val tag: String? = null,
    val expired: Boolean = false,
) : Validatable<CreditCardData> {
    /** As the card switch sheet shows it: the brand's logo, the bank and the masked number; an expired card can't be picked. */
    val iconRes: Int get() = when (CreditCardType.find(cardBrand)) {
        CreditCardType.VISA -> R.drawable.icon_creditcard_brand_visa
        CreditCardType.MASTERCARD -> R.drawable.icon_creditcard_brand_master
        CreditCardType.JCB -> R.drawable.icon_creditcard_brand_jcb
        CreditCardType.UNIONPAY -> R.drawable.icon_creditcard_brand_union
        else -> R.drawable.icon_credit_card
    }
    val title get() = bank
    val info get() = cardNumber
    val available get() = !expired
    override fun isValid() = available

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
