package common

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import compose.util.AppStyles

/** A text size given in dp, which keeps its size whatever the font scale. */
val Dp.dpTextSize: TextUnit
    @Composable get() = AppStyles.dpToSp(this)

/** A card or entry that runs [onClick] when tapped while [enabled]. */
fun Modifier.onCardClick(enabled: Boolean, onClick: () -> Unit): Modifier = clickable(enabled = enabled, onClick = onClick)
