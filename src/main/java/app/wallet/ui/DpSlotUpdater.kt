/*
 * Stores a pixel height, converted to Dp, at the list index given by the section's ordinal; 300 px
 * at density 2 becomes 150 dp.
 */
package app.wallet.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import com.garravio.sdk.wallet.LayoutSection

private class DpSlotUpdater(
    private val dpValues: MutableState<List<Dp>>,
    private val slot: LayoutSection,
    private val density: Density
) : (Int) -> Unit {
    override fun invoke(heightPx: Int) {
        val updated = dpValues.value.toMutableList()
        updated[slot.ordinal] = with(density) { heightPx.toDp() }
        dpValues.value = updated
    }
}
