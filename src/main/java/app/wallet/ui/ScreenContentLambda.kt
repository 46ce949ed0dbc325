/*
 * Composable wrapper that renders the tools section, passing its modifier and navigation callback
 * through unchanged.
 */
package app.wallet.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garravio.sdk.wallet.toolsSection

@Composable
fun ScreenContentLambda(
    modifier: Modifier,
    errorSelected: (ManageNavigateType) -> Unit,
) {
    toolsSection(modifier, errorSelected)
}
