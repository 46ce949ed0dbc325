/*
 * Holds the Compose colors for the app theme: five fixed ARGB constants and three colors read from
 * ThemeManager. Because these are vals of a Kotlin object, all of them are computed once, on first
 * access to ThemeColors.
 */
package app.theme

import androidx.compose.ui.graphics.Color
import app.view.util.StringChecks
import app.view.util.ThemeManager
import core.AppContextProvider
import res.ColorRes

object ThemeColors {
    val primaryColor = Color(0xFF999999)
    val primaryVariantColor = Color(0xFF999999)
    val secondaryColor = Color(0xFF333333)
    val shadowColor = Color(0x66000000)
    val accentColor = Color(0xFFF0F0F0)
    val textColorDefault = Color(ThemeManager.getInstance().getDefaultTextColor())
    /**
     * This passes the resolved bg_statusbar color value, but the resource id of the darken color
     * itself. It needs the app context from AppContextProvider to be available when ThemeColors is
     * first touched.
     */
    val statusBarColor = Color(
        ThemeManager.getInstance().getStatusBarColor(
            AppContextProvider.getInstance().component.getContext().getColor(ColorRes.bg_statusbar),
            ColorRes.default_main_theme_color_darken,
        ),
    )
    val subThemeColor = Color(
        ThemeManager.getInstance().getSubThemeColor(
            StringChecks.getShopAppId(), ColorRes.default_sub_theme_color
        )
    )
}
