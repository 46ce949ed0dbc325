package com.torlanix.base.config

import android.content.SharedPreferences
import com.torlanix.R
import com.torlanix.data.model.brivanor.VIPMemberDisplaySettingsData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import org.json.JSONObject

/**
 * Shop-wide configuration read from the same SharedPreferences as [AppConfig] (for a key they don't
 * hold, from the shop's settings file [shopSettings]): shop, member and
 * app ids, the hosts of the shop's servers (settings, so tests can point them at a local server),
 * module switches and the flags the welcome page fills in.
 */
object AppConfig2 {
    const val KEY_SHOP_ID = "shopId"
    const val KEY_MEMBER_ID = "memberId"
    const val KEY_WEB_HOST = "host.web"
    const val KEY_API_HOST = "host.api"
    const val KEY_API2_HOST = "host.api2"
    const val KEY_CDN_HOST = "host.cdn"
    const val KEY_GATEWAY_HOST = "host.gateway"
    const val KEY_OTHER_HOST = "host.other"
    const val KEY_SECONDARY_HOST = "host.secondary"
    /** Design Cloud's FTS host (page configs and routes) and static host (scripts). */
    const val KEY_FTS_HOST = "host.fts"
    const val KEY_STATIC_HOST = "host.static"
    private const val DEFAULT_HOST = "shop.example"

    val prefs: SharedPreferences get() = AppConfig.getInstance().prefs

    /** This shop's settings as its build ships them (res/raw/shop_settings.json): the value of each key the preferences don't hold. */
    internal val shopSettings: JSONObject by lazy {
        JSONObject(AppConfig.context.resources.openRawResource(R.raw.shop_settings).bufferedReader().use { it.readText() })
    }

    private fun str(key: String, def: String = "") = prefs.getString(key, null) ?: shopSettings.optString(key, def)
    internal fun flag(key: String, def: Boolean = false) = if (prefs.contains(key)) prefs.getBoolean(key, def) else shopSettings.optBoolean(key, def)
    private fun put(key: String, value: Any?) = prefs.edit().apply {
        when (value) {
            is Boolean -> putBoolean(key, value)
            is Int -> putInt(key, value)
            else -> putString(key, value?.toString())
        }
    }.apply()

    /** A Boolean switch stored under [key]. */
    class Switch(private val key: String) {
        var enabled: Boolean
            get() = flag(key)
            set(value) = put(key, value)
    }

    private class Pref(private val key: String) : ReadWriteProperty<Any?, Boolean> {
        override fun getValue(thisRef: Any?, property: KProperty<*>) = flag(key)
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) = put(key, value)
    }

    /** App-level feature switches sent with the app profile. */
    object AppSettings {
        var backInStockAlertEnabled by Pref("settings.backInStockAlert")
        var multiLayerCategoryEnabled by Pref("settings.multiLayerCategory")
        var alwaysUpdateBarcodeEnabled by Pref("settings.alwaysUpdateBarcode")
        var storeCreditInfoEnabled by Pref("settings.storeCreditInfo")
        var hiddenSelriNorEnabled by Pref("settings.hiddenSelriNor")
        var cmsInlineModuleTypeEnabled by Pref("settings.cmsInlineModuleType")
        var exactSearchEnabled by Pref("settings.exactSearch")
        var isInAppUpdateEnabled by Pref("settings.inAppUpdate")
        /** The search page's recommendation sections, named in a comma-separated setting. */
        val searchRecommendTypes: List<String>
            get() = str("settings.searchRecommendTypes").split(',').map { it.trim() }.filter { it.isNotEmpty() }
    }

    /** Feature switches of the shop. */
    object FeatureConfig {
        var storeStockQueryEnabled by Pref("feature.storeStockQuery")
        var twStaffRecommendTitleEnabled by Pref("feature.twStaffRecommendTitle")
        var walletEnabled by Pref("feature.wallet")
        var walletAvailable by Pref("feature.walletAvailable")
        fun isEnabled(): Boolean = flag("feature.enabled")
    }

    /** Custom UI page settings. */
    object CustomUi {
        var enabled by Pref("customUi.enabled")
        var secondEnabled by Pref("customUi.secondEnabled")
    }

    /** Theme colour chosen by the shop. */
    object ThemeColor {
        val isCustomColorEnabled = MutableStateFlow(false)
        val customColor = MutableStateFlow<String?>(null)
    }

    /** Payment settings of the shop: the publishable key of its wallet account. */
    object PaymentConfig {
        object Wallet {
            fun publishableKey(): String = str("payment.wallet.publishableKey")
        }
        fun wallet() = Wallet
    }

    fun config() = this
    fun payment() = PaymentConfig

    /** The same config, for callers that go through an instance. */
    object AppConfigInstance {
        fun getShopId(): Int = AppConfig2.getShopId()
        fun countryCode(): String = getCountryCode()
    }

    val instance: AppConfig2 get() = this

    val appSettings get() = AppSettings
    fun getSettings() = AppSettings
    fun getAppSettingConfig() = AppSettings
    fun getFeatureConfig() = FeatureConfig
    val customUi get() = CustomUi
    val flagConfig = Switch("shopFlag")
    val guestConfig = Switch("guestEnabled")
    val shopFeatures = Switch("shopFeature")
    fun featureSettings() = shopFeatures
    val themeConfig = MutableStateFlow<String?>(null)

    val hideCurrencyDesc = MutableStateFlow(false)
    val wordingVersion = MutableStateFlow(1)
    val stampPointEnabled = MutableStateFlow(false)
    val rewardPointEnabled = MutableStateFlow(false)
    val eInvoiceCarrierFlag = MutableStateFlow(false)
    val productStyleFlag = MutableStateFlow(false)
    /** Which app this build is; this build is the standard shop app. */
    val appType = MutableStateFlow(config.AppType.Standard)
    fun getStoreType(): app.store.StoreType = appType.value

    @JvmStatic fun getShopId(): Int = prefs.getInt(KEY_SHOP_ID, 0)
    val shopId: Int @JvmName("shopIdValue") get() = getShopId()
    fun shopId(): Int = getShopId()
    @JvmStatic fun getDefaultShopId(): Int = prefs.getInt("defaultShopId", getShopId())
    val shopCode: String get() = str("shopCode")
    @JvmStatic fun getMemberId(): String = str(KEY_MEMBER_ID)
    @JvmStatic fun setMemberId(memberId: String?) = put(KEY_MEMBER_ID, memberId)
    @JvmStatic fun getBuyerId(): String = str("buyerId")
    @JvmStatic fun getCompanyId(): Int = prefs.getInt("companyId", 0)
    @JvmStatic fun getChannelId(): String = str("channelId")
    @JvmStatic fun getAppKey(): String = str("appKey")
    fun appKey(): String = getAppKey()
    @JvmStatic fun getAppId(): String = str("appId")
    val appId: String @JvmName("appIdValue") get() = getAppId()
    @JvmStatic fun getAppPackageName(): String = str("packageName")
    fun applicationId(): String = getAppPackageName()
    fun versionName(): String = str("appVersion")
    val sessionToken: String get() = str("sessionToken")
    val deviceType: String get() = str("deviceType", "AndroidApp")
    val languageId: Int get() = prefs.getInt("languageId", 0)
    val environment: String get() = str("environment")
    @JvmStatic fun isLoggedIn(): Boolean = getMemberId().isNotEmpty()

    /** The payment app the shop set for [type], or null when it has none. */
    @JvmStatic fun getPaymentApp(type: payment.PaymentType): payment.PaymentApp? =
        str("paymentApp.url.${type.name}").takeIf { it.isNotEmpty() }?.let { payment.PaymentApp(it, str("paymentApp.package.${type.name}")) }
    @JvmStatic fun setPaymentApp(type: payment.PaymentType, app: payment.PaymentApp?) {
        put("paymentApp.url.${type.name}", app?.url)
        put("paymentApp.package.${type.name}", app?.packageName)
    }

    /** Host [key] as set, or the default host. */
    fun hostSetting(key: String): String = str(key, DEFAULT_HOST)
    /** Base URL of host [key]: the setting as is when it carries a scheme, else https. */
    fun hostUrl(key: String): String = hostSetting(key).let { if ("://" in it) it.trimEnd('/') + "/" else "https://$it/" }
    /** Host name of host [key], without the scheme and port its setting may carry (a local server): callers add "https://" and compare hosts. */
    private fun domain(key: String): String = android.net.Uri.parse(hostUrl(key)).host.orEmpty()
    @JvmStatic fun getWebHost(): String = domain(KEY_WEB_HOST)
    @JvmStatic fun getDomain(): String = getWebHost()
    @JvmStatic fun getShopDomain(): String = getWebHost()
    @JvmStatic fun getGatewayDomain(): String = domain(KEY_GATEWAY_HOST)
    @JvmStatic fun getOtherDomain(): String = domain(KEY_OTHER_HOST)
    @JvmStatic fun getSecondaryDomain(): String = domain(KEY_SECONDARY_HOST)
    @JvmStatic fun getCookieDomain(): String = getDomain()
    /** Base URL of Design Cloud host [key] when it is set, else null (the kernel's own host). */
    @JvmStatic fun designCloudHost(key: String): String? = prefs.getString(key, null)?.let { hostUrl(key) }
    @JvmStatic fun getAppVersion(): String = versionName()
    @JvmStatic fun isDomainPriority(): Boolean = flag("domainPriority")

    @JvmStatic fun getCountryCode(): String = str("countryCode")
    @JvmStatic fun getCountryType(): String = str("countryType", getCountryCode())
    @JvmStatic fun getLanguage(): String = str("language")
    @JvmStatic fun getLanguageTag(): String = str("languageTag", getLanguage())
    val defaultLanguageCode: String get() = str("defaultLanguage", "zh-TW")
    val defaultCurrencyCode: String get() = str("defaultCurrency", "TWD")
    val isDefaultLanguageForced: Boolean get() = flag("forceDefaultLanguage")
    var isRemoteConfigFetched: Boolean
        get() = flag("remoteConfigFetched")
        set(value) = put("remoteConfigFetched", value)

    /** Module switch for [type] (a location or member module), stored by its name. */
    @JvmStatic fun isModuleEnabled(type: Any): Boolean = flag("module.$type")
    @JvmStatic fun isEnabled(type: Any): Boolean = isModuleEnabled(type)
    @JvmStatic fun hasMemberType(type: Any): Boolean = isModuleEnabled(type)
    /** The setting of module [type], such as the fan page's id; null when the shop set none. */
    @JvmStatic fun getModuleSetting(type: Any): ModuleSetting? = str("module.$type.pageId").takeIf { it.isNotEmpty() }?.let(::ModuleSetting)
    class ModuleSetting(val pageId: String)

    @JvmStatic fun setMembershipCardEnabled(enabled: Boolean) = put("membershipCard", enabled)
    @JvmStatic fun setStoredValueEnabled(enabled: Boolean) = put("storedValue", enabled)
    /** The shop's wallet setting (VIP display settings) switches the wallet feature. */
    @JvmStatic fun setWalletSettings(settings: VIPMemberDisplaySettingsData.WalletSettingData?) {
        FeatureConfig.walletEnabled = settings?.isEnabled == true
    }
    @JvmStatic fun setCustomUiUrl(url: String?) = put("customUi.url", url)
    @JvmStatic fun setCustomUiDomain(domain: String?) = put("customUi.domain", domain)
    @JvmStatic fun isMemberCardEnabled(): Boolean = flag("membershipCard")
    @JvmStatic fun isMemberCardFeatureEnabled(): Boolean = isMemberCardEnabled()
    @JvmStatic fun isBarcodeFeatureEnabled(): Boolean = flag("barcodeFeature")
    @JvmStatic fun isEInvoiceEnabled(): Boolean = flag("eInvoice")
    @JvmStatic fun isSkuSelectionEnabled(): Boolean = flag("skuSelection")
    @JvmStatic fun alwaysShowSkuDialog(): Boolean = flag("alwaysShowSkuDialog")
    @JvmStatic fun isDebugMode(): Boolean = flag("debugMode")
    @JvmStatic fun isDebugEnabled(): Boolean = isDebugMode()
    @JvmStatic fun isDevServer(): Boolean = environment.contains("dev")
    @JvmStatic fun isSandbox(): Boolean = flag("sandbox")
    @JvmStatic fun isDashFormat(): Boolean = flag("dashFormat")
    @JvmStatic fun isFlagEnabled(): Boolean = flagConfig.enabled
    @JvmStatic fun isSecondFlagEnabled(): Boolean = flag("secondFlag")
    @JvmStatic fun isMenuHidden(): Boolean = flag("menuHidden")
    @JvmStatic fun hasPhysicalStore(): Boolean = RemoteConfig.isLocationEnabled
    @JvmStatic fun isStoreServiceHidden(): Boolean = flag("storeService.hidden")
    @JvmStatic fun isStoreServiceSupported(): Boolean = flag("storeService.supported")
    @JvmStatic fun isStoreServiceEnabled(): Boolean = flag("storeService.enabled")
    val isStoreExtraEnabled: Boolean get() = flag("storeExtra")
    val isAntiFraudEnabled: Boolean get() = flag("antiFraud")
    @JvmStatic fun hasCyteRoModule(): Boolean = flag("cyteRo.module")
    @JvmStatic fun isCyteRoHidden(): Boolean = flag("cyteRo.hidden")
    @JvmStatic fun isCyteRoEnabled(): Boolean = flag("cyteRo.enabled")
    @JvmStatic fun useFanPageWeb(): Boolean = flag("fanPageWeb")
    @JvmStatic fun isOuterMember(): Boolean = flag("outerMember")
    @JvmStatic fun outerMemberCode(): String = str("outerMemberCode")
    @JvmStatic fun referralCode(): String = str("referralCode")
    @JvmStatic fun getShopInfoVersion(): Int = prefs.getInt("shopInfoVersion", 1)
    @JvmStatic fun getCouponCenterVersion(): Int = prefs.getInt("couponCenterVersion", 1)
    @JvmStatic fun getLocationTitle(): String = str("locationTitle")
    @JvmStatic fun getRefereeTitle(): String = str("refereeTitle")
    val refereeTitle: String @JvmName("refereeTitleValue") get() = getRefereeTitle()
    @JvmStatic fun getPicturesFolder(): String = str("picturesFolder", getShopId().toString())
    @JvmStatic fun getThemeCode(): String = str("themeCode")
    @JvmStatic fun unit(): String = str("unit")

    /** Sidebar item ids in display order, stored comma-separated. */
    val sidebarOrder: List<String> get() = str("sidebarOrder").split(',').filter { it.isNotBlank() }

    var appLocale: String
        get() = str("languageTag", getLanguage())
        set(value) = put("languageTag", value)
    var cacheVersion: String?
        get() = prefs.getString("cacheVersion", null)
        set(value) = put("cacheVersion", value)
    @JvmStatic fun getRemoteConfig() = RemoteConfig
    fun remoteConfig() = RemoteConfig
    var awsS3ConfigList: List<Any> = emptyList()
    /** The fetched AWS S3 configs, kept as JSON for the next launch. */
    object AwsS3ConfigStore {
        var awsS3ConfigJson: String
            get() = str("awsS3Configs", "[]")
            set(value) = put("awsS3Configs", value)
    }
    val awsS3ConfigStore get() = AwsS3ConfigStore

    /** Display settings of each currency and each language the app offers, by code (JSON settings; the app's own by default). */
    val currencyConfigs: Lazy<Map<String, currency.CurrencyConfig>> =
        lazy { jsonMap(str("currencyConfigs", CURRENCY_CONFIGS), currency.CurrencyConfig::class.java) }
    val languageConfigs: Lazy<Map<String, Map<String, String>>> =
        lazy { jsonMap(str("languageConfigs", LANGUAGE_CONFIGS), Map::class.java) }
    private const val CURRENCY_CONFIGS = """{"TWD": {"currencySymbol": "NT$"}, "USD": {"currencySymbol": "US$", "fractionDigits": 2},
        "HKD": {"currencySymbol": "HK$", "fractionDigits": 1}, "MYR": {"currencySymbol": "RM", "fractionDigits": 2}}"""
    private const val LANGUAGE_CONFIGS = """{"zh-TW": {"display": "繁體中文"}, "en-US": {"display": "English"}, "zh-HK": {"display": "繁體中文 (香港)"},
        "ms-MY": {"display": "Bahasa Melayu"}}"""
    @Suppress("UNCHECKED_CAST")
    private fun <V> jsonMap(json: String, type: Class<*>): Map<String, V> = com.google.gson.Gson().fromJson<Map<String, V>>(json,
        com.google.gson.reflect.TypeToken.getParameterized(LinkedHashMap::class.java, String::class.java, type).type)

    /** Whether [scheme] is this app's own URL scheme. */
    @JvmStatic fun matchesScheme(scheme: String?): Boolean =
        scheme != null && scheme.equals(str("scheme", getAppPackageName()), ignoreCase = true)
    @JvmStatic fun isAppScheme(scheme: String?): Boolean = matchesScheme(scheme)
}
