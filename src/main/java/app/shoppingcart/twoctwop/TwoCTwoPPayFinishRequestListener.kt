/*
 * Watches web requests for a redirect back to the app's own 2C2P pay-channel page. It reads the
 * request's url query parameter. When that URL's host equals the configured domain (ignoring case)
 * and its path contains the twoctwop pay-channel segment, it loads the URL on the main thread.
 * After that load finishes, it clears the web view history. Any exception thrown while checking is
 * swallowed.
 */
package app.shoppingcart.twoctwop

import android.net.Uri
import android.webkit.WebResourceRequest
import androidx.lifecycle.Observer
import com.torlanix.base.config.AppConfig
import interceptor.WebRequestInterceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import util.StringUtils
import webview.WebViewWrapper

class TwoCTwoPPayFinishRequestListener : WebRequestInterceptor {
    /**
     * Launched work runs on the main dispatcher, where web view calls belong.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    override fun WebViewWrapper.onRequest(request: WebResourceRequest?) {
        val requestUrl = request?.url?.toString().orEmpty()
        if (StringUtils.isNotEmpty(requestUrl)) {
            runCatching {
                // A missing parameter gives an empty string. Uri.parse of that string has a null
                // host, so the domain check is false.
                val redirectUrl = request?.url?.getQueryParameter("url").orEmpty()
                val redirectUri = Uri.parse(redirectUrl)
                // A null host or path makes the comparison null, and == true turns that into
                // false.
                val isDomainMatched = redirectUri.host?.equals(
                    AppConfig.AppConfigInstance.getDomain(),
                    true
                ) == true
                val isPathMatched = redirectUri.path?.contains(
                    "paychannel/default/twoctwop",
                    true
                ) == true
                if (isDomainMatched && isPathMatched) {
                    scope.launch {
                        // History is cleared once the loaded page has finished (progress 100), not
                        // when the load starts, so going back does not return to the payment pages.
                        // observeForever hands over the progress already reached at once; that one
                        // is skipped.
                        val progress = webViewHost.progress
                        var loading = false
                        progress.observeForever(object : Observer<Int> {
                            override fun onChanged(value: Int) {
                                if (!loading || value < 100) return
                                // The observer removes itself, so history is cleared only once for
                                // each redirect.
                                progress.removeObserver(this)
                                webViewHost.torlaNixWebView?.webView?.clearHistory()
                            }
                        })
                        // This is set only after observeForever returns, so the value delivered
                        // while registering is still ignored.
                        loading = true
                        loadUrl(redirectUrl)
                    }
                }
            }.onFailure {}
        }
    }
}
