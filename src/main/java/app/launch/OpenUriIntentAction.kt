package app.launch

import android.content.Intent
import com.torlanix.utils.DialogUtils
import registry.DeepLinkRegistry
import app.util.LinkLogger

class OpenUriIntentAction(
    val intent: Intent?,
    val host: ComposeNodeEmitter
) : () -> Boolean {
    override fun invoke(): Boolean {
        val uri = intent?.data
        val scheme = uri?.scheme ?: ""
        // The leading scheme text is replaced with https; the rest of the URL is left as is.
        val url = intent?.dataString?.replaceFirst(scheme, "https")
        var deepLinkUrl: String? = url
        val context = host.activity
        if (context != null) {
            LinkLogger(context).log(deepLinkUrl)
        }
        DeepLinkRegistry.resolverHolder?.resolveAction(deepLinkUrl)
            ?.let { action -> action.accept(context) }
            ?: run {
            DialogUtils.openUrl(context, deepLinkUrl, false)
        }
        return true
    }
}
