package com.quasatra.app.androiduicore.presentation.context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.unit.Dp

/**
 * How the enclosing element lays out its children: its element type, its justify and items
 * settings, whether its children each take a line of their own, the height a row asks its cells
 * to fill, and whether it stacks its children in a column. A null field is inherited from the
 * enclosing context.
 */
data class DCStyleLayoutMeta(
    val fromElementType: String? = null,
    val justify: String? = null,
    val items: String? = null,
    val isLineBreak: Boolean? = null,
    val requireHeightDp: Dp? = null,
    val isColumn: Boolean? = null,
) {
    /** Whether the content takes a whole line: the enclosing box stacks its children, or a line break is set. */
    val isBoxBlockLine: Boolean get() = isColumn == true || isLineBreak == true
}

val LocalDCStyleLayoutContext = compositionLocalOf { DCStyleLayoutMeta() }

@Composable
fun DCStyleContextProvider(layoutContext: DCStyleLayoutMeta?, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalDCStyleLayoutContext provides (layoutContext ?: DCStyleLayoutMeta()), content = content)
}
