package message

import android.content.Context

/** Builds where a message is sent from. */
object ContextBuilder {
    /** The screen's context, which the message is sent from; fails without one. */
    class Step(private val context: Context?) {
        fun result(): Context = checkNotNull(context)
    }
}
