package feature

import android.content.Context
import preference.PreferenceProperty

/** Feature switches from the app profile, kept in shared preferences for the screens that read them. */
class FeatureChecker(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    var primaryMenuEnabled by PreferenceProperty(prefs, "primaryMenuEnabled", false)
    var extraMenuEnabled by PreferenceProperty(prefs, "extraMenuEnabled", false)
    var secondaryMenuEnabled by PreferenceProperty(prefs, "secondaryMenuEnabled", false)
    var isSalePageGroupEnabled by PreferenceProperty(prefs, "salePageGroupEnabled", false)
    var salePageGroupIconStyle: String? by PreferenceProperty(prefs, "salePageGroupIconStyle", null)
    var salePageGroupShowType: String? by PreferenceProperty(prefs, "salePageGroupShowType", null)
    val isSpacingOptimization: Boolean get() = prefs.getBoolean("spacingOptimization", false)

    fun checkIsEnabled(): Boolean = isSalePageGroupEnabled

    /** Whether a member is logged in. */
    fun check(): Boolean = com.torlanix.base.config.AppConfig2.isLoggedIn()

    /** How product cards show sale tags, and their layout and labels, as the shop sets them (none when unset). */
    fun getSaleTagMode(): String? = prefs.getString("saleTagMode", null)
    val displayMode: String? get() = prefs.getString("productCardDisplayMode", null)
    val primaryLabel: String? get() = prefs.getString("productCardPrimaryLabel", null)
    val secondaryLabel: String? get() = prefs.getString("productCardSecondaryLabel", null)

    private companion object {
        const val PREFS = "com.torlanix.feature.FeatureChecker"
    }
}
