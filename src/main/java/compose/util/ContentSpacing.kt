package compose.util

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/** Lays [content] out in rows that wrap, with [spacing] between items and between rows. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ContentSpacing(spacing: Dp, content: @Composable () -> Unit) {
    FlowRow(horizontalArrangement = Arrangement.spacedBy(spacing), verticalArrangement = Arrangement.spacedBy(spacing)) { content() }
}
