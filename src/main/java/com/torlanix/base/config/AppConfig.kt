/*
 * Wraps the SharedPreferences store named PREFS_NAME. init must run before anything else, since
 * getInstance builds the store from the context init saves. The companion's getters read keys
 * directly with their own defaults, or pass through to AppConfig2, which reads the same store and
 * falls back to the shop's settings file. Writes go through put, so AppConfig2 and these getters
 * see each other's values. AppConfigInstance gives the cart web views the web domain.
 */
package com.torlanix.base.config

import com.torlanix.data.model.brivanor.VIPMemberDisplaySettingsData
import app.launch.AppContextHolder
import android.content.Context
import android.content.SharedPreferences

/**
 * The app's configuration kept in SharedPreferences: shop and member ids, server hosts, app
 * version and feature switches. [AppConfig2] reads the same store.
 */
class AppConfig private constructor(val prefs: SharedPreferences) {

    val preferences: SharedPreferences get() = prefs

    /** The debug menu's bundle switch where it was set, else this shop's setting. */
    fun isSalePageBundleEnable(): Boolean = AppConfig2.flag(KEY_BUNDLE)

    fun isSalePageBundleEnabled(): Boolean = isSalePageBundleEnable()

    /** A shop with CMS (the welcome page's CMS setting) has the side menu's CMS settings. */
    fun isCmsSidebarEnabled(): Boolean = prefs.getBoolean("com.torlanix.shopapp.cms.hascms", false)

    fun isFeatureEnabled(): Boolean = prefs.getBoolean("brandEnabled", false)

    /**
     * Writes the key that the companion's usingNewCms getter reads back.
     */
    fun setCmsEnabled(enabled: Boolean) = prefs.edit().putBoolean("usingNewCms", enabled).apply()

    fun getWalletTitle(): String = prefs.getString("walletTitle", "").orEmpty()

    companion object {
        const val PREFS_NAME = "com.torlanix.app.config"
        private const val KEY_BUNDLE = "com.torlanix.cms.preference.salePageBundleToggle"
        // Stays null until init or the first getInstance, and is then reused for every read.
        private var current: AppConfig? = null

        /** The application context given to [init]. */
        @JvmStatic
        lateinit var context: Context
            private set

        @JvmStatic
        fun init(context: Context) {
            // Falls back to the given context when it has no application context, so the lateinit
            // property is always set once init returns.
            this.context = context.applicationContext ?: context
            current = AppConfig(context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE))
        }

        // Before init has run, reading context throws UninitializedPropertyAccessException, so
        // this only works after init or once current is cached.
        @JvmStatic
        fun getInstance(): AppConfig = current ?: AppConfig(
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        ).also { current = it }

        // The JvmName keeps this getter from clashing on the JVM with getInstance() above; the
        // same holds for shopId and ShopId below.
        val instance: AppConfig @JvmName("instanceValue") get() = getInstance()

        private val p: SharedPreferences get() = getInstance().prefs

        // getString returns the default only for a missing key, so a stored null also falls back
        // to def through the elvis.
        private fun str(key: String, def: String = "") = p.getString(key, def) ?: def

        // Booleans and Ints keep their types; anything else is stored as its toString(). A null
        // value removes the key, as Android's putString does for null.
        private fun put(key: String, value: Any?) = p.edit().apply {
            when (value) {
                is Boolean -> putBoolean(key, value)
                is Int -> putInt(key, value)
                else -> putString(key, value?.toString())
            }
        }.apply()

        // Reads only the preferences, with no shop-settings fallback, and gives 0 when no shop id
        // is stored.
        @JvmStatic fun getShopId(): Int = p.getInt(AppConfig2.KEY_SHOP_ID, 0)
        val shopId: Int @JvmName("shopIdValue") get() = getShopId()
        val ShopId: Int @JvmName("shopIdConst") get() = getShopId()
        val MemberId: String get() = AppConfig2.getMemberId()
        @JvmStatic fun getToken(): String = str("token")
        @JvmStatic fun getPageSize(): Int = p.getInt("pageSize", 20)
        @JvmStatic fun getAppVersion(): String = str("appVersion")
        @JvmStatic fun getCountryCode(): String = AppConfig2.getCountryCode()
        @JvmStatic fun getCountry(): String = AppConfig2.getCountryType()
        @JvmStatic fun getWebHost(): String = AppConfig2.getWebHost()
        @JvmStatic fun getPaymentApp(type: payment.PaymentType): payment.PaymentApp? = AppConfig2.getPaymentApp(type)
        // Defaults to the shop id as text, so shop 123 with no stored path gives "123".
        @JvmStatic fun getShopRefPath(): String = str("shopRefPath", getShopId().toString())
        @JvmStatic fun isDebugEnabled(): Boolean = AppConfig2.isDebugEnabled()
        @JvmStatic fun isFirstRunCheckEnabled(): Boolean = p.getBoolean("firstRunCheck", false)
        /** The theme key whose colour the welcome page is painted with. */
        val themeColorSetting: Lazy<Any> = lazy { str("themeColorSetting", app.view.util.StringChecks.THEME) }
        @JvmStatic fun useMonthYearPicker(): Boolean = p.getBoolean("monthYearPicker", false)
        @JvmStatic fun isShowVip(): Boolean = p.getBoolean("showVip", false)
        @JvmStatic fun isShowBarCode(): Boolean = p.getBoolean("showBarCode", false)
        @JvmStatic fun shopHasBarcode(): Boolean = p.getBoolean("shopHasBarcode", false)
        @JvmStatic fun setEnableMembershipCard(enabled: Boolean) = AppConfig2.setMembershipCardEnabled(enabled)
        @JvmStatic fun setEnableStoredValue(enabled: Boolean) = AppConfig2.setStoredValueEnabled(enabled)
        @JvmStatic fun setWalletSettingData(data: VIPMemberDisplaySettingsData.WalletSettingData?) = AppConfig2.setWalletSettings(data)
        // Sets a StateFlow that is kept only in memory, so collectors see the change at once, but
        // it is not saved to preferences.
        @JvmStatic fun setEnableStampPoint(enabled: Boolean) { AppConfig2.stampPointEnabled.value = enabled }
        @JvmStatic fun setVipMemberDisplaySettings(json: String?) = put("vipMemberDisplaySettings", json)

        var isInfoSecurityEnable: Boolean
            get() = p.getBoolean("infoSecurity", false)
            set(value) = put("infoSecurity", value)
        val postNotificationDialogV2Enable: Boolean get() = p.getBoolean("postNotificationDialogV2", false)
        val globalPayFlag: Boolean get() = p.getBoolean("globalPay", false)
        val usingNewCms: Boolean get() = p.getBoolean("usingNewCms", false)
        val themeStyle: ThemeStyle get() = ThemeStyle.from(str("themeStyle"))
        val configNumber: String get() = str("configNumber")
        // These return the raw host setting, including any scheme or port, or DEFAULT_HOST when
        // unset. webServerHostName instead goes through getWebHost, which keeps only the host
        // name.
        val apiServerHostName: String get() = AppConfig2.hostSetting(AppConfig2.KEY_API_HOST)
        val api2ServerHostName: String get() = AppConfig2.hostSetting(AppConfig2.KEY_API2_HOST)
        val cdnServerHostName: String get() = AppConfig2.hostSetting(AppConfig2.KEY_CDN_HOST)
        val webServerHostName: String get() = AppConfig2.getWebHost()

        /** The shop's reCAPTCHA setting for login requests. */
        class RecaptchaConfig(val isRecaptchaEnabled: Boolean?, val apiKey: String?)

        /** The app-wide switches; [isEnabled] is the reCAPTCHA feature switch. */
        class AppSettings(val isEnabled: Boolean)

        // A blank stored key becomes a null apiKey; isRecaptchaEnabled is always non-null here and
        // false when unset.
        val recaptchaConfig: RecaptchaConfig
            get() = RecaptchaConfig(p.getBoolean("recaptchaEnabled", false), str("recaptchaApiKey").ifEmpty { null })

        // Reads the same store's "recaptchaSwitch" key, which is separate from the shop's
        // recaptchaEnabled key above.
        @JvmStatic fun appSettings(): AppSettings = AppSettings(p.getBoolean("recaptchaSwitch", false))
    }

    /** Instance-style access to the web domains, as the cart web views read them. */
    object AppConfigInstance {
        fun getDomain(): String = AppConfig2.getDomain()
        /**
         * The cookie domain is the same web host name as getDomain, without a scheme or port.
         */
        fun getCookieDomain(): String = AppConfig2.getDomain()
        fun featureConfig() = AppConfig2.FeatureConfig

        /** Whether checkout runs on the web cart, read from the cart web view settings when asked. */
        val isShoppingCartWebViewEnabled: Lazy<Boolean>
            get() = lazyOf(ShoppingCartWebViewConfig(AppContextHolder.getContext()).isShoppingCartWebViewEnabled)
    }
}
