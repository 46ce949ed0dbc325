package action

import android.content.Context

/** An action run against a context, such as opening a screen. */
interface ActivityConsumer {
    fun consume(context: Context?)
    fun isCompleted(): Boolean
    fun accept(context: Context?) = consume(context)
    fun navigate(context: Context?) = consume(context)
    fun start(context: Context?) = consume(context)
}
