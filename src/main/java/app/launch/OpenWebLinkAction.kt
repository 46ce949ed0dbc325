/*
 * Logs the URL through LinkLogger when the host has an activity, then runs the resolver's matching
 * action. It falls back to DialogUtils.openUrl when the resolver is missing, when no action
 * matches, or when accept returns null. It always returns true.
 */
package app.launch

import app.util.LinkLogger
import com.torlanix.utils.DialogUtils
import registry.DeepLinkRegistry

class OpenWebLinkAction(
    val host: ComposeNodeEmitter,
    val url: String
) : () -> Boolean {
    override fun invoke(): Boolean {
        val context = host.activity
        val url = this.url
        if (context != null) {
            LinkLogger(context).log(url)
        }
        DeepLinkRegistry.resolverHolder?.resolveAction(url)?.let { action ->
            action.accept(context)
        } ?: run {
            DialogUtils.openUrl(context, url, false)
        }
        return true
    }
}
