package payment

/** The third-party payment apps a shop can hand a payment over to. */
enum class PaymentType { Line, ICashPay, PoyaPay, PayMe, WeChatPayHK, PXPayPlus, OpenWallet, GooglePay }

/**
 * A payment app as the shop configures it: the url that opens it and its package, plus the launch
 * scheme and app id the checkout uses to tell whether it is installed.
 */
data class PaymentApp(val url: String, val packageName: String, val scheme: String = "", val appId: String = "") {
    fun packageName(): String = packageName
    fun scheme(): String = scheme
    fun appId(): String = appId
}
