package deeplink

import android.content.Intent
import android.net.Uri

/** Reads the launch intent: the link it carries and whether the launch is tracked as an ad source. */
class IntentRepository {
    /** The link the launch intent opens: its data URI, else a shared text link. */
    fun resolveLink(intent: Intent?): String? =
        intent?.data?.toString() ?: intent?.getStringExtra(Intent.EXTRA_TEXT)?.takeIf { it.startsWith("http") }

    companion object {
        const val EXTRA_FR_CODE = "com.torlanix.welcomepageactivity.frcode"

        /** A launch from the home screen or one carrying an fr code. */
        @JvmStatic
        fun isTrackable(intent: Intent?): Boolean =
            intent != null && (intent.action == Intent.ACTION_MAIN || intent.hasExtra(EXTRA_FR_CODE))
    }
}

/** Whether this URI opens a screen of the app: the app's scheme or an http(s) link. */
fun Uri.isDeepLinkUri(): Boolean =
    com.torlanix.base.config.AppConfig2.matchesScheme(scheme) || scheme == "http" || scheme == "https"
