package share

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AlertDialog

/** A text under a title, shared through the system share sheet. */
class MessageRequest private constructor(private val context: Context?, private val title: String?, private val text: String?) {
    class Builder {
        var context: Context? = null
        var title: String? = null
        var text: String? = null
        /** The staff board list names the text its message. */
        var message: String? by this::text
        fun build() = MessageRequest(context, title, text)
    }

    /** Opens the share sheet with the title as its subject and the text; nothing happens without an activity. */
    fun share(activity: Activity?) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, text)
        activity?.startActivity(Intent.createChooser(send, title))
    }

    /** Shows the title and the text in a dialog with an OK button. */
    fun show(context: Context) {
        AlertDialog.Builder(context).setTitle(title).setMessage(text).setPositiveButton(android.R.string.ok, null).show()
    }

    /** Shares from [activity], or from the request's context in a new task when there is none. */
    fun send(activity: Activity?) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, text)
        val chooser = Intent.createChooser(send, title)
        if (activity != null) activity.startActivity(chooser) else context?.startActivity(chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
