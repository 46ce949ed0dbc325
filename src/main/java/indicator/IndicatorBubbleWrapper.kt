/*
 * Stores a tab's arguments and re-invokes IndicatorTab.indicatorTab with them, plus the given
 * Composer, whenever it is called as a two-argument function.
 */
package indicator

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

internal class IndicatorBubbleWrapper(
    private val tabModifier: Modifier,
    private val indicator: String,
    private val showBubble: State<Boolean>,
    private val onClickTab: () -> Unit,
    private val `$changed`: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The captured change flags get their low bit forced on before updateChangedFlags
        // processes them.
        IndicatorTab.indicatorTab(tabModifier, indicator, showBubble, onClickTab, composer,
            RecomposeScopeImplKt.updateChangedFlags(`$changed` or 1))
    }
}
