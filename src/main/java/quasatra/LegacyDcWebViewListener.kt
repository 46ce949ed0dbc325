/*
 * Forwards each action event to the shared reducer dispatcher, paired with the web view's lazily
 * resolved dependency.
 */
package quasatra

import app.wallet.ActionEvent
import app.wallet.ActionListener
import app.wallet.ActionReducer
import com.torlanix.web.nywebview.quasatra.LegacyDcWebView

class LegacyDcWebViewListener(
    private val webView: LegacyDcWebView
) : ActionListener {
    override fun dispatch(action: ActionEvent) {
        // dependency has a lazy wrapper on the scope
        ActionReducer.Dispatcher.dispatch(webView.dependencyLazy.value, action)
    }
}
