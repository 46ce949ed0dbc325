package sharecontent

import android.app.Activity
import android.content.Intent

/** A message and the link it points at, shared through the system share sheet. */
class MessageRequest private constructor(val message: String?, val link: String?) {
    class Builder {
        var message: String? = null
        var link: String? = null
        fun build() = MessageRequest(message, link)
    }

    /** Opens the share sheet with the message followed by the link; nothing happens without an activity. */
    fun share(activity: Activity?) {
        val text = listOfNotNull(message?.takeIf { it.isNotEmpty() }, link?.takeIf { it.isNotEmpty() }).joinToString("\n")
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        activity?.startActivity(Intent.createChooser(send, null))
    }
}
