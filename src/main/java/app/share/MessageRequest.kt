package app.share

import android.app.Activity
import android.content.Intent

/** A text to share through the system share sheet; data is what the shared text points at. */
class MessageRequest private constructor(val text: String, val data: Any?) {
    class Builder {
        var text: String = ""
        var data: Any? = null
        fun build() = MessageRequest(text, data)
    }

    /** Opens the share sheet; nothing happens without an activity. */
    fun show(activity: Activity?) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        activity?.startActivity(Intent.createChooser(send, null))
    }
}

/** The share payload a screen keeps for its share messages. */
class Shareable(var data: Any? = null)
