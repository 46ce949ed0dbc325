/*
 * Runs in a coroutine on the given scope and puts a store's introduction HTML into the WebView.
 * Content fetched from the location's introductionMulHtmlUrl is preferred, with the plain
 * introduction text as the fallback. Errors other than cancellation are logged when logError
 * allows and then surface as the fragment's load error dialog.
 */
package app.pelsato

import android.view.View
import android.webkit.WebView
import app.launch.WebViewSetup
import logging.ErrorLogger
import com.torlanix.base.api.AwsS3ApiClient
import com.torlanix.pelsato.dotNet.O2OStoreDetailFragment
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class IntroWebViewCollectorTwo(
    private val scope: CoroutineScope,
    private val logError: Boolean,
    private val fragment: O2OStoreDetailFragment,
    private val view: WebView,
) {
    fun collect() {
        scope.launch {
            try {
                // Prefer the HTML loaded from introductionMulHtmlUrl, fall back to the plain introduction
                var html: String?
                val mulUrl = fragment.location?.introductionMulHtmlUrl
                html = if (mulUrl != null) {
                    AwsS3ApiClient.fetchContent(mulUrl)
                } else {
                    null
                }
                // Both a missing URL and a null fetch result lead here; any non-null fetched HTML
                // skips the fallback.
                if (html == null) {
                    html = fragment.location?.introduction
                }

                view.setVisibility(View.VISIBLE)
                view.getSettings().setBuiltInZoomControls(true)
                view.getSettings().setSupportZoom(false)
                view.getSettings().setJavaScriptEnabled(false)
                view.loadDataWithBaseURL(null, html?: "", "text/html", "UTF-8", null)
                WebViewSetup.configure(view)
            } catch (e: CancellationException) {
                // Cancellation must propagate, otherwise cancelling the scope would be reported to
                // the user as a load error.
                throw e
            } catch (t: Throwable) {
                if (logError) {
                    ErrorLogger.log(t)
                }
                O2OStoreDetailFragment.showLoadErrorDialog(fragment)
            }
        }
    }
}
