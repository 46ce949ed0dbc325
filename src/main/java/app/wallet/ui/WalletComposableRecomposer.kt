/*
 * Composable wrapper that renders a stored value card item from its fixed card data, enabled flag
 * and click handler.
 */
package app.wallet.ui

import androidx.compose.runtime.Composable
import com.garravio.sdk.wallet.storedValueCardItem

internal class WalletComposableRecomposer(
    private val target: StoredValueCardData,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        storedValueCardItem(target, enabled, onClick)
    }
}
