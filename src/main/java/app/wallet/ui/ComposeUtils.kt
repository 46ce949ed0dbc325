package app.wallet.ui

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

@Composable
fun dpToSp(size: Dp): TextUnit = ComposeUtils.dpToSp(size)

/** Text sizes given in dp for the wallet screens, so they keep their size whatever the font scale. */
object ComposeUtils {
    @Composable
    fun textSize(size: Dp): TextUnit = with(LocalDensity.current) { size.toSp() }

    @Composable
    fun dpToSp(size: Dp): TextUnit = textSize(size)

    fun clickable(modifier: Modifier, enable: Boolean, onClick: () -> Unit): Modifier =
        modifier.clickable(enabled = enable, onClick = onClick)
}

typealias ComposeSizeUtils = ComposeUtils

/** An area that runs [onClick] when tapped while [enabled]. */
fun Modifier.clickableArea(enabled: Boolean, onClick: () -> Unit): Modifier = clickable(enabled = enabled, onClick = onClick)
