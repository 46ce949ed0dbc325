package linkopener

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.deeplink2.DeepLinkResolver

/** Opens a link of the app (or the shop's site) where the app shows it, as the deep links are. */
object LinkOpener {
    @JvmStatic
    fun open(link: String, context: Context) {
        DeepLinkResolver.resolve(null, link, null)?.handleUrl(context as? FragmentActivity, null, null, link)
    }
}
