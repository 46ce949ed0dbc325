package share

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** A message shown in a dialog under a title, with an OK button. */
class MessageRequest private constructor(private val title: String?, private val message: String?) {
    class Builder {
        var title: String? = null
        var message: String? = null

        fun build() = MessageRequest(title, message)
    }

    fun show(context: Context) {
        AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
    }
}
