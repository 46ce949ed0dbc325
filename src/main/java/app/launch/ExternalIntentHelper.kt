package app.launch

import android.app.Activity
import android.content.Intent
import registry.DeepLinkRegistry

/** Opens the link an intent from outside the app carries, when a route takes it. */
class ExternalIntentHelper {
    var activity: Activity? = null

    /** True when [intent] carried a link that was opened. */
    fun handle(intent: Intent?): Boolean {
        val url = intent?.takeIf { it.action == Intent.ACTION_VIEW }?.dataString ?: return false
        val action = DeepLinkRegistry.resolverHolder?.resolveAction(url) ?: return false
        action.accept(activity)
        return true
    }
}
