package app.shoppingcart.twoctwop

import android.content.Intent
import android.webkit.WebResourceRequest
import navigator.CouponStoreNavigator
import overrider.UrlOverrider
import webview.WebViewWrapper

class AlipayHkUrlOverrider(private val processor: TwoCTwoPProcessor) : UrlOverrider {
    override fun shouldOverrideUrl(webViewWrapper: WebViewWrapper, request: WebResourceRequest?): Boolean {
        var isOverriden = false
        if (processor.paymentDone) {
            val url = request?.url?.toString().orEmpty()
            // The match ignores case. A null request gives an empty URL, which never matches.
            if (url.contains("alipayhk://", true)) {
                CouponStoreNavigator.externalUrlRoute(url, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.ACTION_VIEW, 20)
                    .navigate(processor.context, null)
                isOverriden = true
            }
        }
        return isOverriden
    }
}
