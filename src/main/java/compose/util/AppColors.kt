/*
 * Holds the theme's primary colour and the colour drawn on it, both built from ThemeManager's
 * current values, and offers several accessor names for each.
 */
package compose.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import app.view.util.ThemeManager

/** The shop's theme colours for Compose, read from [ThemeManager]. */
@Immutable
class AppColors(val primary: Color, val onPrimary: Color) {
    /**
     * accentColor, a and primary() all return primary; e returns onPrimary, the same colour as
     * content.
     */
    fun accentColor(): Color = primary
    fun a(): Color = primary
    fun e(): Color = onPrimary
    fun primary(): Color = primary
    /** The colour of text and icons on [primary]. */
    fun content(): Color = onPrimary

    companion object {
        /**
         * The default is used only where no value is provided, and ThemeManager is read when that
         * default is first needed.
         */
        val AppColorsProvider = staticCompositionLocalOf {
            val theme = ThemeManager.getInstance()
            AppColors(Color(theme.getThemeColor()), Color(theme.getOnThemeTextColor()))
        }

        /**
         * remember keeps the colours from the first composition at each call site, so a later
         * theme change shows only after the site leaves and reenters composition.
         */
        val current: AppColors
            @Composable get() = remember {
                val theme = ThemeManager.getInstance()
                AppColors(Color(theme.getThemeColor()), Color(theme.getOnThemeTextColor()))
            }
    }
}
