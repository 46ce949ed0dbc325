package linkopener

import android.content.Context
import com.torlanix.utils.DialogUtils
import com.torlanix.utils.UrlValidator
import registry.DeepLinkRegistry

/**
 * Opens a link inside a page as the side menu's custom links are: the route that takes it, else a web
 * link (the shop's pages) on the app's own web page, else any other link (the app's own links) by the
 * app that takes it.
 */
object LinkOpener {
    @JvmStatic
    fun open(link: String, context: Context) {
        val action = DeepLinkRegistry.resolver?.resolve(link)
        when {
            action != null -> action.navigate(context)
            UrlValidator.isValid(link) -> DialogUtils.openWebView(context, link, false)
            else -> DialogUtils.openUrl(context, link, false)
        }
    }
}
