package launcher

import android.content.Context
import android.content.Intent
import android.net.Uri
import intents.ExternalIntentBuilder

/** Hands [url] to the app that opens it (a browser, or LINE for its links). */
class ExternalUrlLauncher(private val url: String) : ExternalIntentBuilder {
    override fun consume(context: Context?) {
        context ?: return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    override fun isCompleted(): Boolean = false
}
