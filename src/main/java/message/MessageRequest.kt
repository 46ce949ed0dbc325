package message

import android.app.Activity
import android.content.Context
import android.content.Intent

/** A text message, sent through the system share sheet from its source. */
class MessageRequest private constructor(private val source: Context, private val message: String?) {
    class Builder {
        var source: Context? = null
        var message: String? = null
        fun build() = MessageRequest(checkNotNull(source), message)
    }

    /** Opens the share sheet with the message; outside an activity it starts a new task. */
    fun send(context: Context?) {
        val chooser = Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, message), null)
        val from = context ?: source
        if (from !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        from.startActivity(chooser)
    }
}
