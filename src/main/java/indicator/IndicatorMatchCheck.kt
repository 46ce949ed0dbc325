/*
 * Reports whether the text equals the currently selected indicator, reading the state again on
 * each call.
 */
package indicator

import kp.IndicatorState

internal class IndicatorMatchCheck(
    private val text: String,
    private val indicatorState: IndicatorState
) : () -> Boolean {
    override fun invoke() = text == indicatorState.selectedIndicator.value
}
