package app.view.util

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.torlanix.base.config.AppConfig

/**
 * The shop's theme colours, stored as colour strings under theme keys (see [StringChecks]), and
 * helpers that paint views with them. A colour that is not set falls back to the given default.
 */
class ThemeManager private constructor() {

    val prefs: SharedPreferences? by lazy {
        AppConfig.context.getSharedPreferences("com.torlanix.theme", Context.MODE_PRIVATE)
    }

    /** The colour stored under [key], or null. */
    fun colorOf(key: String): Int? =
        prefs?.getString(key, null)?.takeIf { StringChecks.isValidColor(it) }?.let { Color.parseColor(it) }

    fun setColor(key: String, color: String?) {
        prefs?.edit()?.putString(key, color)?.apply()
    }

    private fun res(resId: Int): Int = AppConfig.context.getColor(resId)

    val primaryColor: Int get() = getThemeColor()

    /** The colour of icons on the theme (its icon key, else the default sub theme colour). */
    val iconColor: Int get() = getThemeColor(StringChecks.ICON, com.torlanix.R.color.default_sub_theme_color)

    fun getThemeColor(): Int = colorOf(StringChecks.THEME) ?: Color.BLACK
    fun getThemeColor(default: Int): Int = colorOf(StringChecks.THEME) ?: default
    fun getThemeColor(key: String): Int = colorOf(key) ?: Color.BLACK
    fun getThemeColor(key: String, defaultResId: Int): Int = colorOf(key) ?: res(defaultResId)
    fun getThemeColor(default: Int, defaultResId: Int, key: String): Int = colorOf(key) ?: default
    fun resolveColor(default: Int): Int = getThemeColor(default)
    /** A color the theme leaves as it is. */
    fun fixedColor(color: Int): Int = color
    fun resolveColor(key: String, defaultResId: Int): Int = getThemeColor(key, defaultResId)
    fun resolveColor(defaultResId: Int, key: String): Int = getThemeColor(key, defaultResId)
    fun resolveColor(default: Int, defaultResId: Int, key: String): Int = colorOf(key) ?: default
    fun getColor(key: String): Int = colorOf(key) ?: getThemeColor()
    fun getColor(key: String, defaultResId: Int): Int = getThemeColor(key, defaultResId)
    /** Whether the shop's theme draws raised buttons, with rounded corners. */
    val useElevation: Boolean get() = prefs?.getBoolean("useElevation", false) == true
    fun getColor(default: Int, defaultResId: Int, key: String): Int = colorOf(key) ?: default
    /** The colour under [key], else under [fallbackKey], else the app's colour resource named [resName]. */
    fun getColor(fallbackKey: String, resName: String, key: String): Int = colorOf(key) ?: colorOf(fallbackKey)
        ?: res(AppConfig.context.resources.getIdentifier(resName, "color", AppConfig.context.packageName))
    fun toThemeColor(default: Int): Int = getThemeColor(default)
    fun getThemedColor(default: Int): Int = getThemeColor(default)
    fun themeColor(default: Int): Int = getThemeColor(default)
    fun getPriceColor(default: Int): Int = getThemeColor(default)
    fun adjustColor(default: Int): Int = getThemeColor(default)
    fun getHighlightColor(): Int = getThemeColor()
    fun getDialogButtonColor(default: Int): Int = getThemeColor(default)
    fun getLinkColor(default: Int): Int = colorOf(LINK) ?: default
    fun getOnThemeTextColor(): Int = colorOf(ON_THEME) ?: Color.WHITE
    fun getButtonBackgroundColor(): Int = getThemeColor()
    fun getButtonTextColor(): Int = getOnThemeTextColor()
    fun getDefaultTextColor(default: Int = Color.BLACK): Int = colorOf(TEXT) ?: default
    fun getSubTextColor(default: Int): Int = colorOf(SUB_TEXT) ?: default
    /** The colour under the sub theme [key], else the colour resource [defaultResId]. */
    fun getSubThemeColor(key: String, defaultResId: Int): Int = getThemeColor(key, defaultResId)
    /** The theme colour darkened by a fifth for the status bar; without a theme, [default], else the resource [darkenResId]. */
    fun getStatusBarColor(default: Int, darkenResId: Int): Int =
        colorOf(StringChecks.THEME)?.let { ColorUtils.blendARGB(it, Color.BLACK, 0.2f) } ?: default.takeIf { it != 0 } ?: res(darkenResId)
    fun chipSelectedColor(): Int = getThemeColor()
    fun chipSelectedTextColor(): Int = getOnThemeTextColor()

    /** A rounded background in the theme colour. */
    fun getBackgroundDrawable(context: Context): Drawable = GradientDrawable().apply {
        setColor(getThemeColor())
        cornerRadius = 4 * context.resources.displayMetrics.density
    }

    fun applyThemeColor(view: TextView) = view.setTextColor(getThemeColor(view.currentTextColor))

    fun applyButtonTheme(view: TextView) {
        view.setBackgroundColor(getButtonBackgroundColor())
        view.setTextColor(getButtonTextColor())
    }

    fun applyButtonStyle(view: TextView) = applyButtonTheme(view)
    fun applyTitleTheme(view: TextView) = applyButtonTheme(view)
    fun applyActionButtonStyle(view: TextView) = applyButtonTheme(view)
    fun applyPrimaryButtonStyle(view: TextView) = applyButtonTheme(view)
    fun setPrimaryButtonStyle(view: TextView) = applyButtonTheme(view)
    fun setMainButtonStyle(view: TextView) = applyButtonTheme(view)
    fun setButtonEnabledStyle(view: TextView) {
        view.isEnabled = true
        applyButtonTheme(view)
    }

    /** Outlined button: theme-coloured text and border on a transparent background. */
    fun applySecondaryButtonStyle(view: TextView) {
        view.background = GradientDrawable().apply {
            setColor(Color.TRANSPARENT)
            setStroke(Math.round(view.resources.displayMetrics.density), getThemeColor())
        }
        view.setTextColor(getThemeColor())
    }

    fun setSubButtonStyle(view: TextView) = applySecondaryButtonStyle(view)

    fun setButtonDisabledStyle(view: TextView) {
        view.isEnabled = false
        view.setBackgroundColor(Color.LTGRAY)
        view.setTextColor(Color.WHITE)
    }

    fun applyTagStyle(view: TextView) = applySecondaryButtonStyle(view)
    fun applyTheme(view: TextView) = applyTagStyle(view)
    fun styleTag(view: TextView) = applySecondaryButtonStyle(view)
    fun styleEmphasisTag(view: TextView) = applyButtonTheme(view)
    fun applyEmphasisStyle(view: TextView) = applyThemeColor(view)
    fun applyGeneralStyle(view: TextView) = view.setTextColor(getDefaultTextColor())
    fun applyTo(view: TextView) = applyThemeColor(view)
    fun themeSecondaryColor(default: Int): Int = getSubTextColor(default)
    fun themeLinkColor(default: Int): Int = getLinkColor(default)
    fun themeColorByName(defaultColor: Int, defaultColorId: Int, themeColorName: String): Int = colorOf(themeColorName) ?: defaultColor

    companion object {
        const val LINK = "linkColor"
        const val ON_THEME = "onThemeColor"
        const val TEXT = "textColor"
        const val SUB_TEXT = "subTextColor"
        private val manager by lazy { ThemeManager() }

        @JvmStatic fun getInstance(): ThemeManager = manager
        @JvmStatic fun instance(): ThemeManager = manager
        @JvmStatic fun getTheme(): ThemeManager = manager
        @JvmStatic fun currentTheme(): ThemeManager = manager
    }
}
