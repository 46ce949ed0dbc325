/*
 * Gson shape of the GetAppProfile response data, read out of the WelcomeResponse envelope. Each
 * property defaults to false, an empty string or list, an empty map or null. getAppProfile returns
 * AppProfile() with exactly these defaults when a successful response has no data. Locale and
 * PartNumberFieldDefinition default to an empty string rather than null, and SalePageGroup
 * defaults to a filled-in object rather than null.
 */
package welcomepage

import com.google.gson.annotations.SerializedName

/** The shop's app profile: locale, custom UI, feature switches and menu settings, copied into config at start-up. */
data class AppProfile(
    @SerializedName("Locale") val locale: String = "",
    @SerializedName("CustomUiEnabled") val customUiEnabled: Boolean = false,
    @SerializedName("CustomUiSecondEnabled") val customUiSecondEnabled: Boolean = false,
    @SerializedName("CustomUiUrl") val customUiUrl: String? = null,
    @SerializedName("CustomUiDomain") val customUiDomain: String? = null,
    @SerializedName("ShopFlag") val shopFlag: Boolean = false,
    @SerializedName("CacheVersion") val cacheVersion: String? = null,
    @SerializedName("ThemeValue") val themeValue: String? = null,
    @SerializedName("GuestEnabled") val guestEnabled: Boolean = false,
    @SerializedName("ShopFeature") val shopFeature: Boolean = false,
    @SerializedName("BackInStockAlertEnabled") val backInStockAlertEnabled: Boolean = false,
    @SerializedName("MultiLayerCategoryEnabled") val multiLayerCategoryEnabled: Boolean = false,
    @SerializedName("AlwaysUpdateBarcodeEnabled") val alwaysUpdateBarcodeEnabled: Boolean = false,
    @SerializedName("StoreCreditInfoEnabled") val storeCreditInfoEnabled: Boolean = false,
    @SerializedName("HiddenSelriNorEnabled") val hiddenSelriNorEnabled: Boolean = false,
    @SerializedName("SelriNorEnabled") val selriNorEnabled: Boolean = false,
    @SerializedName("Services") val services: List<String>? = null,
    @SerializedName("PrimaryMenuEnabled") val primaryMenuEnabled: Boolean = false,
    @SerializedName("ExtraMenuEnabled") val extraMenuEnabled: Boolean = false,
    @SerializedName("SecondaryMenuEnabled") val secondaryMenuEnabled: Boolean = false,
    @SerializedName("SalePageGroup") val salePageGroup: SalePageGroupSetting = SalePageGroupSetting(),
    @SerializedName("PartNumberSearchEnabled") val partNumberSearchEnabled: Boolean = false,
    @SerializedName("PartNumberFieldDefinition") val partNumberFieldDefinition: String = "",
    @SerializedName("InlineFeatures") val inlineFeatures: List<String> = emptyList(),
    @SerializedName("ShoppingCartWebViewEnabled") val shoppingCartWebViewEnabled: Boolean = false,
    @SerializedName("CartP1GuestEnabled") val cartP1GuestEnabled: Boolean = false,
    /** The payment apps the shop hands payments to, by [payment.PaymentType] name. */
    @SerializedName("PaymentApps") val paymentApps: Map<String, payment.PaymentApp> = emptyMap(),
) {
    // IconStyle and ShowType default to a Named whose value is null rather than to null, so
    // callers can read .value without first checking the wrapper.
    data class SalePageGroupSetting(
        @SerializedName("IsEnableSalePageGroup") val isEnableSalePageGroup: Boolean = false,
        @SerializedName("IconStyle") val iconStyle: Named = Named(),
        @SerializedName("ShowType") val showType: Named = Named(),
    )

    // Wraps the single Value string that the API nests under these settings; value is null when
    // the field is absent.
    data class Named(@SerializedName("Value") val value: String? = null)
}
