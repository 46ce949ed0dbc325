/*
 * Passes the digit of a PinKeyAction.Digit to onValue as a string.
 */
package app.wallet.ui

class StringValueCallback(
    private val onValue: (String) -> Unit,
    private val source: PinKeyAction
) : () -> Unit {
    override fun invoke() {
        // Any other PinKeyAction subtype fails this cast with a ClassCastException.
        val digit = (source as PinKeyAction.Digit).value
        onValue(digit.toString())
    }
}
