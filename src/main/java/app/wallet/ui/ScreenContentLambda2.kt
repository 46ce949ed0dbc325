/*
 * Wraps a call to storedValueSection as a function object that takes a Composer and flags,
 * forwarding every captured argument unchanged except the changed flags.
 */
package app.wallet.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.garravio.sdk.wallet.storedValueSection

class ScreenContentLambda2(
    val state: OnCardSelectedHandler,
    val onIndexSelect: (Int) -> Unit,
    val onEntryClick: (ManageNavigateType) -> Unit,
    val onCodeChange: (String) -> Unit,
    val modifier: Modifier,
    val changed: Int,
    val defaultFlags: Int,
) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        storedValueSection(
            state = state,
            onIndexSelect = onIndexSelect,
            onEntryClick = onEntryClick,
            onCodeChange = onCodeChange,
            modifier = modifier,
            composer = composer,
            `$changed` = updateChangedFlags(changed or 0x1),
            `$default` = defaultFlags
        )
    }
}
