package payment

import android.content.Context
import android.content.Intent

/** Decides whether a pay-channel link (an app link, not a web page) can be opened by an installed app. */
class PayChannelChecker(private val context: Context?) {
    fun canHandle(url: String, payload: String): Boolean {
        if (payload.isEmpty() || url.startsWith("http", ignoreCase = true)) return false
        val pm = context?.packageManager ?: return false
        return try {
            Intent.parseUri(url, Intent.URI_INTENT_SCHEME).resolveActivity(pm) != null
        } catch (e: Exception) {
            false
        }
    }
}
