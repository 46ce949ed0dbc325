/*
 * Wraps a click callback as a function object that forwards each call.
 */
package indicator

internal class IndicatorCallbackAction(
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
