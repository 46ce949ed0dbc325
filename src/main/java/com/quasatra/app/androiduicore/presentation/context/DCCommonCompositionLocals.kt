/*
 * Provides the pluggable renderers for Design Cloud elements and scaffold parts, plus the icon
 * font, to all composables below `ProvidesDCCommonCompositionLocals`. Each composition local has a
 * default, so content outside that provider still renders with the stock providers and no icon
 * font.
 */
package com.quasatra.app.androiduicore.presentation.context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.font.FontFamily
import com.quasatra.app.androiduicore.ui.element.DCElementUIInfo
import com.quasatra.app.androiduicore.ui.element.ElementUIContent
import com.quasatra.app.androiduicore.ui.element.ElementUIProvider
import com.quasatra.app.androiduicore.ui.scaffold.ScaffoldUIContent
import com.quasatra.app.androiduicore.ui.scaffold.ScaffoldUIProvider

/** The font whose glyphs Icon elements show, by the glyph names their models give. */
class IconFontFamily(val fontFamily: FontFamily, val glyphs: Map<String, String> = emptyMap())

/**
 * Used only when no provider is present above: a fresh `ElementUIProvider`.
 */
val LocalElementUIContent = staticCompositionLocalOf<ElementUIContent<DCElementUIInfo>> { ElementUIProvider() }
/**
 * Used only when no provider is present above: a fresh `ScaffoldUIProvider`.
 */
val LocalScaffoldUIContent = staticCompositionLocalOf<ScaffoldUIContent> { ScaffoldUIProvider() }
/**
 * Null, the default, means no icon font is available.
 */
val LocalIconFontFamily = staticCompositionLocalOf<IconFontFamily?> { null }

/** Gives [content] the renderers of elements and scaffold parts and the icon font. */
@Composable
fun ProvidesDCCommonCompositionLocals(
    elementUIContent: ElementUIContent<DCElementUIInfo>,
    scaffoldUIContent: ScaffoldUIContent,
    iconFontFamily: IconFontFamily?,
    content: @Composable () -> Unit,
) {
    // Sets all three together. Passing a null `iconFontFamily` removes any font provided higher up
    // for this subtree.
    CompositionLocalProvider(
        LocalElementUIContent provides elementUIContent,
        LocalScaffoldUIContent provides scaffoldUIContent,
        LocalIconFontFamily provides iconFontFamily,
        content = content,
    )
}
