/*
 * Holds the screen state for entering an online stored-value deposit. The amount and limits are
 * nullable, and the click callbacks default to doing nothing. The validity flags are computed once
 * at construction from the amount and limits, while the other getters only alias the constructor
 * values.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.WalletCurrency

data class StoredValueOnlineState(
    val cards: List<CreditCardItem>? = null,
    val currentCardIndex: Int? = null,
    val currency: WalletCurrency? = null,
    val depositAmount: Int? = null,
    val upperLimit: StoredValueLabel? = null,
    val lowerLimit: StoredValueLabel? = null,
    val totalLimit: StoredValueLabel? = null,
    val isOverTotalLimit: Boolean = false,
    val options: List<StoredValueLabel> = emptyList(),
    val appendDigit: (Int) -> Unit = {},
    val backDigit: () -> Unit = { },
    val onOptionClick: (Int) -> Unit = {},
    val onAddCardClick: () -> Unit = {},
    val onStoredCardSwitchClick: () -> Unit = {},
    val onCreditCardSwitchClick: () -> Unit = {},
    val onConfirmClick: () -> Unit = {},
) {
    // True when the amount is outside the lower and upper limits or the total limit is exceeded.
    // If either limit is missing, only the total-limit flag counts, and a missing amount gives
    // false. For example, 50 with limits of 100 to 1000 gives true.
    val isAmountOutOfRange: Boolean = if (depositAmount != null) {
        val u = upperLimit
        val l = lowerLimit
        if (u != null && l != null) {
            if (depositAmount > u.amount || l.amount > depositAmount || isOverTotalLimit) {
                true
            } else {
                false
            }

        } else {
            isOverTotalLimit
        }
    } else false

    // 是否可以按下確認
    val isConfirmEnabled = if(depositAmount != null){
        // Inverts the range check but also needs a non-empty card list, so 500 within limits of
        // 100 to 1000 stays disabled when there are no cards.
        val u = upperLimit
        val l = lowerLimit
        (if(u != null && l != null) {
            if(depositAmount <= u.amount && l.amount <= depositAmount && !isOverTotalLimit) {
                true
            } else {
                false
            }

        } else {
            if(!isOverTotalLimit) {
                true
            } else {
                false
            }
        }) && cards != null && cards.isNotEmpty()
    } else {
        false
    }

    val amount get() = depositAmount
    val minAmount get() = lowerLimit
    val maxAmount get() = upperLimit
    val totalOnlineAmount get() = totalLimit
    val amountOptions get() = options
    val selectedCardIndex get() = currentCardIndex
    val onAmountOptionClick get() = onOptionClick
    val onDigitClick get() = appendDigit
    val onBackspaceClick get() = backDigit
    val onSwitchCardClick get() = onCreditCardSwitchClick
    val creditCardItemAction get() = onCreditCardSwitchClick
    val isMaxTotalInvalid get() = isAmountOutOfRange
    val isMaxCardInvalid get() = isUpperLimitBelowTotal

    // True when the per-card upper limit is below the total limit; false if either is missing.
    val isUpperLimitBelowTotal = if (upperLimit == null || totalLimit == null) {
        false
    } else {
        upperLimit.amount < totalLimit.amount
    }
}
