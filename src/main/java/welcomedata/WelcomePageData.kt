/*
 * Gson shapes of the welcome page settings response, keyed by the API's capitalised field names.
 * Every property has a default, which a field absent from the JSON keeps. A missing section
 * therefore reads as null and a missing flag as false. WelcomePageData() with these defaults is
 * also what fetchWelcomePageData returns when a successful response carries no data.
 */
package welcomedata

import com.google.gson.annotations.SerializedName

/** Welcome page settings the shop API answers at start-up (contract, CMS, CRM, referrer, store list, member tiers). */
data class WelcomePageData(
    @SerializedName("Contract") val contract: ContractSetting? = null,
    @SerializedName("ShopContractSetting") val shopContractSetting: Toggle? = null,
    @SerializedName("ShopStaticSetting") val shopStaticSetting: StaticSetting? = null,
    @SerializedName("CmsSetting") val cmsSetting: CmsSetting? = null,
    @SerializedName("CrmSetting") val crmSetting: Toggle? = null,
    @SerializedName("ReferrerInfo") val referrerInfo: ReferrerInfo? = null,
    @SerializedName("DisplayStoreListSetting") val displayStoreListSetting: Toggle? = null,
    @SerializedName("MemberTiers") val memberTiers: List<MemberTier>? = null,
    @SerializedName("Extras") val extras: Map<String, Any?>? = null,
)

/**
 * Shared by the shop contract, CRM and store list sections, each of which carries only an on/off
 * flag.
 */
data class Toggle(@SerializedName("Enabled") val enabled: Boolean = false)

/**
 * Enabled and AuthEnabled are separate flags, each false when absent, so a present section can
 * have either one on alone.
 */
data class ContractSetting(
    @SerializedName("Enabled") val enabled: Boolean = false,
    @SerializedName("AuthEnabled") val authEnabled: Boolean = false,
)

/**
 * Unlike Enabled, ThirdPartyAuthEnabled is nullable, so an absent value stays distinguishable from
 * an explicit false.
 */
data class StaticSetting(
    @SerializedName("Enabled") val enabled: Boolean = false,
    @SerializedName("ThirdPartyAuthEnabled") val thirdPartyAuthEnabled: Boolean? = null,
)

/**
 * Holds the referrer code as the API sends it; null when the field is absent.
 */
data class ReferrerInfo(@SerializedName("ReferrerCode") val referrerCode: String? = null)

/** CMS on/off state with its theme and global style entries. */
data class CmsSetting(
    @SerializedName("Enabled") val enabled: Boolean? = null,
    @SerializedName("ThemeColorInfo") val themeColorInfo: Map<String, String> = emptyMap(),
    @SerializedName("GlobalStyleData") val globalStyleData: Map<String, String> = emptyMap(),
    @SerializedName("Extras") val extras: Map<String, Any?>? = null,
)

/**
 * StyleMap is untyped, so Gson fills it with generic JSON types: nested objects become maps and a
 * number such as 2 comes back as the Double 2.0.
 */
data class MemberTier(
    @SerializedName("Level") val level: String? = null,
    @SerializedName("ThemeColor") val themeColor: TierThemeColor? = null,
    @SerializedName("StyleMap") val styleMap: Map<String, Any?>? = null,
)

/**
 * Both colour maps are string-to-string and stay empty when the API omits them.
 */
data class TierThemeColor(
    @SerializedName("ColorStyles") val colorStyles: Map<String, String> = emptyMap(),
    @SerializedName("GlobalStyleData") val globalStyleData: Map<String, String> = emptyMap(),
)
