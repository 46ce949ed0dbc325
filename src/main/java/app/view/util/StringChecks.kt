/*
 * Holds the keys under which ThemeManager stores colour strings, with several accessors returning
 * the same key. Tests colour strings either strictly as #RRGGBB or #AARRGGBB, or as anything
 * Color.parseColor accepts.
 */
package app.view.util

import android.graphics.Color

/** Theme colour keys and colour-string checks. */
object StringChecks {
    const val THEME = "themeColor"
    const val DEFAULT = "defaultColor"
    const val ICON = "iconColor"
    const val TITLE = "titleColor"
    const val BACKGROUND = "backgroundColor"
    /**
     * The pattern is anchored and allows only 6 or 8 hex digits after '#', so a short form such as
     * #FFF fails.
     */
    private val HEX = Regex("^#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})$")

    @JvmStatic fun isValidHexColor(color: String?): Boolean = color != null && HEX.matches(color)
    @JvmStatic fun isValidColor(color: String?): Boolean =
        color != null && runCatching { Color.parseColor(color) }.isSuccess

    @JvmStatic fun themeColor(): String = THEME
    @JvmStatic fun themeKey(): String = THEME
    @JvmStatic fun getThemeKey(): String = THEME
    @JvmStatic fun getInstance(): String = THEME
    @JvmStatic fun currentThemeKey(): String = THEME
    @JvmStatic fun getThemeColorType(): String = THEME
    @JvmStatic fun getShopAppId(): String = THEME
    @JvmStatic fun defaultKey(): String = DEFAULT
    @JvmStatic fun getDefaultKey(): String = DEFAULT
    @JvmStatic fun getDefaultColor(): String = DEFAULT
    @JvmStatic fun iconColorKey(): String = ICON
    @JvmStatic fun titleColorKey(): String = TITLE
    @JvmStatic fun backgroundColorKey(): String = BACKGROUND
    /**
     * Reads the background key and falls back to white when no valid colour is stored there. That
     * overload ignores the zero resource id.
     */
    @JvmStatic fun backgroundColor(): Int = ThemeManager.getInstance().getColor(Color.WHITE, 0, BACKGROUND)
}
