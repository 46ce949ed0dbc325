/*
 * Handles a tab click by running the callback first, then storing the index and title of the tab
 * that was clicked.
 */
package indicator

import kp.IndicatorState

internal class IndicatorSelectAction(
    private val onClickTab: () -> Unit,
    private val indicatorState: IndicatorState,
    private val tabTitle: String
) : () -> Unit {
    override fun invoke() {
        onClickTab()
        indicatorState.selectedIndex.value =
                indicatorState.items.value.firstOrNull {
                    it.name == tabTitle
                }?.index ?: 0
        indicatorState.selectedIndicator.value = tabTitle
    }
}
