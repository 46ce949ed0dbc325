/*
 * Maps an incoming deep-link string to the navigation target that should handle it. The string is
 * normalized first, then tested against a fixed chain of checks where the first match wins. App
 * URLs are sorted by their error query and path, and other URLs by payment-app URLs from
 * AppConfig2 and the StringUtils URL checks. The caller's createError lambda supplies the fallback
 * whenever nothing matches.
 */
package app.deeplink2

import android.net.Uri
import app.callback.PageCallback
import app.cart.CartCheckerHolder
import app.launch.AppContextHolder
import app.log.UrlLogger
import app.navigation.NavigationTarget
import app.trades.OrderFailureTarget
import app.trades.WebUrlHandler
import app.payment.AddCardBottomSheet
import app.payment.ApiResult
import app.payment.AppUpdateFailureListener
import app.payment.BarcodeScannerViewModel
import app.payment.CheckoutPresenter
import app.payment.GenericPayTarget
import app.payment.HeaderBinding
import app.payment.HomeRefTarget
import app.payment.ICashPayTarget
import app.payment.LineAccessTarget
import app.payment.LinePayTarget
import app.payment.PayMeTarget
import app.payment.PoyaPayTarget
import app.payment.PXPayPlusTarget
import payment.PaymentType
import util.StringUtils
import app.util.TextUtils2
import com.torlanix.base.config.AppConfig2

object DeepLinkResolver {

    /**
     * Returns the first matching target, or createError's result when nothing matches; that result
     * is null if createError itself is null. The callback is attached only to the LoginPresenter,
     * ActionHandlerImpl and CartTarget results.
     */
    fun resolve(
        callback: PageCallback?,
        url: String,
        createError: (() -> NavigationTarget?)?,
    ): NavigationTarget? {
        //先處理傳進來的字串
        val parsedDeepLink = TextUtils2.normalizeUrl(url)

        // An app URL is only handled by the err/errMsg branch or the ref=home branch. Any other
        // app URL skips every payment check below and reaches the trailing createError call.
        if (StringUtils.isAppUrl(parsedDeepLink)) {
            val route = Uri.parse(parsedDeepLink)
            // Falls back to an empty string so the contains checks below work when the URL has no
            // query.
            val query = route.query ?: ""
            // This can be null even inside the error branch, for example with "errMsg=x" and no
            // "err" parameter. In that case only the path checks can match.
            val err = route.getQueryParameter("err")
            // The "err=" test is case-sensitive, while "errMsg" is matched ignoring case.
            if (query.contains("err=") || query.contains(
                    "errMsg",
                    ignoreCase = true
                )
            ) {
                // NoSpace is tested before LinePaymentConfirmFailure, so an err value containing
                // both resolves to LoginPresenter.
                return if (err != null && err.contains("NoSpace", ignoreCase = true)) {
                    LoginPresenter().apply {
                        this.callback = callback
                    }
                } else if (err != null && err.contains(
                        "LinePaymentConfirmFailure",
                        ignoreCase = true
                    )
                ) {
                    // This branch does not look at the path, so the error code alone picks this
                    // target.
                    LinePayFailureTarget()
                } else if (route.path?.contains("ShoppingCart/Index", ignoreCase = true) == true &&
                    CartCheckerHolder.instance.check(AppContextHolder.context).isEnabled &&
                    query.contains("CartPreview", ignoreCase = true)
                ) {
                    // This needs the cart path, an enabled cart checker and "CartPreview" in the
                    // query. It must stay above the plain cart branch, which would otherwise catch
                    // these URLs too.
                    ActionHandlerImpl().apply { this.callback = callback }
                } else if (route.path?.contains("ShoppingCart/Index", ignoreCase = true) == true) {
                    CartTarget().apply { this.callback = callback }
                } else if (route.path?.contains(
                        "TelriNex/TelriNexList",
                        ignoreCase = true
                    ) == true &&
                    (err?.contains("OrderFailure", ignoreCase = true) == true)
                ) {
                    // OrderFailure is tested before the other TelriNexList errors, which go to
                    // WebUrlHandler.
                    OrderFailureTarget()
                } else if (route.path?.contains(
                        "TelriNex/TelriNexList",
                        ignoreCase = true
                    ) == true &&
                    (err?.contains("PaymentWaitingToPay", ignoreCase = true) == true ||
                            err?.contains("DuplicateRequest", ignoreCase = true) == true ||
                            err?.contains("OrderProcessing", ignoreCase = true) == true)
                ) {
                    WebUrlHandler()
                } else if (route.path == null) {
                    // An error URL with no path falls back to the caller's error target.
                    createError?.invoke()
                } else {
                    // Any other error URL with a path, such as "/Other?err=Foo", resolves here.
                    BarcodeScannerViewModel()
                }
            } else if (parsedDeepLink.contains("ref=home", ignoreCase = true)) {
                // The whole string is searched for "ref=home", not just the query. This is reached
                // only when the query has no err/errMsg.
                return HomeRefTarget()
            }
        } else if (AppConfig2.getPaymentApp(PaymentType.Line)?.url?.let { parsedDeepLink.startsWith(it, ignoreCase = true) } == true) {
            return LinePayTarget()
        } else if (StringUtils.isCheckoutUrl(parsedDeepLink)) {
            return CheckoutPresenter()
        } else if (AppConfig2.getPaymentApp(PaymentType.ICashPay)?.url?.let { parsedDeepLink.contains(it, ignoreCase = true) } == true) {
            return ICashPayTarget()
        } else if (AppConfig2.getPaymentApp(PaymentType.PoyaPay)?.url?.let { parsedDeepLink.contains(it, ignoreCase = true) } == true) {
            return PoyaPayTarget()
        } else if (StringUtils.isAddCardUrl(parsedDeepLink)) {
            // Hands over the UrlLogAction singleton as the sheet's URL callback.
            return AddCardBottomSheet(UrlLogAction)
        } else if (StringUtils.matchesUrl(parsedDeepLink, "https://access.line.me/")) {
            return LineAccessTarget()
        } else if (AppConfig2.getPaymentApp(PaymentType.PayMe)?.url?.let { parsedDeepLink.contains(it, ignoreCase = true) } == true) {
            return PayMeTarget()
        } else if (AppConfig2.getPaymentApp(PaymentType.WeChatPayHK)?.url?.let { parsedDeepLink.contains(it, ignoreCase = true) } == true) {
            return AppUpdateFailureListener()
        } else if (StringUtils.isGenericPayUrl(parsedDeepLink)) {
            return GenericPayTarget()
        } else if (
            try {
                // Any Throwable thrown while parsing counts as no match, so the chain goes on to
                // PXPayPlus.
                Uri.parse(parsedDeepLink).scheme?.equals("upwrp", ignoreCase = true) == true
            } catch (e: Throwable) {
                false
            }
        ) {
            return HeaderBinding()
        } else if (AppConfig2.getPaymentApp(PaymentType.PXPayPlus)?.url?.let { parsedDeepLink.contains(it, ignoreCase = true) } == true) {
            return PXPayPlusTarget()
        } else if (StringUtils.isApiResultUrl(parsedDeepLink)) {
            return ApiResult()
        } else {
            // None of the parameters matched, call the default function and return its result
            return createError?.invoke()
        }
        // No target matched
        return createError?.invoke()
    }

    /**
     * Stateless function object that forwards each URL to UrlLogger.log.
     */
    object UrlLogAction : (String) -> Unit {
        override fun invoke(url: String) {
            UrlLogger.log(url)
        }
    }
}
