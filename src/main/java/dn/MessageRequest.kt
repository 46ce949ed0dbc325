package dn

import android.content.Context
import android.content.Intent

/** A message with a subject, sent through the system share sheet. */
class MessageRequest private constructor(private val subject: String?, private val body: String?) {
    class Builder {
        private var subject: String? = null
        private var body: String? = null

        fun subject(subject: String?) = apply { this.subject = subject }

        fun body(body: String?) = apply { this.body = body }

        fun build() = MessageRequest(subject, body)
    }

    /** Opens the share sheet from [context] with the subject and the body. */
    fun send(context: Context) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, subject).putExtra(Intent.EXTRA_TEXT, body)
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
