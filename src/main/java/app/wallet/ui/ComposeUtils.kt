package app.wallet.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/** Text sizes given in dp for the wallet screens, so they keep their size whatever the font scale. */
object ComposeUtils {
    @Composable
    fun textSize(size: Dp): TextUnit = with(LocalDensity.current) { size.toSp() }

    @Composable
    fun dpToSp(size: Dp): TextUnit = textSize(size)
}
