package share

import android.content.Context
import com.torlanix.base.config.AppConfig2

/** Builds the link the member shares to invite others to the shop: the shop's web store. */
class ShareLinkHelper private constructor(private val context: Context) {
    class Builder(private val context: Context) {
        fun createLink(): String = ShareLinkHelper(context).link()
    }

    private fun link(): String = AppConfig2.hostUrl(AppConfig2.KEY_WEB_HOST)
}
