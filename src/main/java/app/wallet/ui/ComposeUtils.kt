package app.wallet.ui

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.keyframes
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

    /** A text cursor's blink: shown for the first half of a second, hidden for the second. */
    val cursorBlinkSpec: AnimationSpec<Float> = keyframes { durationMillis = 1000; 1f at 0; 1f at 499; 0f at 500; 0f at 999 }
}

typealias ComposeSizeUtils = ComposeUtils

/** An area that runs [onClick] when tapped while [enabled]. */
fun Modifier.clickableArea(enabled: Boolean, onClick: () -> Unit): Modifier = clickable(enabled = enabled, onClick = onClick)
