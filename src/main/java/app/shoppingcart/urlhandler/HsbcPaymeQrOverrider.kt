/*
 * Opens HSBC PayMe QR links with ACTION_VIEW and reports them handled; links are matched by a
 * case-insensitive substring of the request url.
 */
package app.shoppingcart.urlhandler

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import com.torlanix.module.shoppingcart.v2.ShoppingCartV2Activity
import overrider.UrlOverrider
import app.util.CrashLogger
import webview.WebViewWrapper

class HsbcPaymeQrOverrider(private val context: ShoppingCartV2Activity) : UrlOverrider {
    override fun shouldOverrideUrl(webViewWrapper: WebViewWrapper, request: WebResourceRequest?): Boolean {
        val urlString = request?.url?.toString().orEmpty()

        return if (urlString.contains("qr.payme.hsbc.com.hk", ignoreCase = true)) {
            // A parse failure is recorded with CrashLogger and leaves uri null, so no activity is
            // started.
            val uri: Uri? = runCatching { Uri.parse(urlString) }.getOrElse { throwable ->
                CrashLogger.getInstance().recordException(throwable)
                null
            }
            if (uri != null) {
                context.startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
            // A matching url counts as handled even when no activity was started.
            true
        } else {
            false
        }
    }
}
