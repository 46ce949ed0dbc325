/*
 * Pairs a display string with the integer amount that AmountClickLambda passes on.
 */
package app.wallet.ui

data class StoredValueDisplay(val displayString: String, val amount: Int)
