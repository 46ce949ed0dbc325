package payment

import com.google.gson.annotations.SerializedName

/** The third-party payment apps a shop can hand a payment over to. */
enum class PaymentType { Line, ICashPay, PoyaPay, PayMe, WeChatPayHK, PXPayPlus, OpenWallet, GooglePay }

/**
 * A payment app as the shop configures it: the url that opens it and its package, plus the launch
 * scheme and app id the checkout uses to tell whether it is installed.
 */
data class PaymentApp(@SerializedName("Url") val url: String, @SerializedName("PackageName") val packageName: String,
    @SerializedName("Scheme") val scheme: String = "", @SerializedName("AppId") val appId: String = "") {
    fun packageName(): String = packageName
    fun scheme(): String = scheme
    fun appId(): String = appId
}
