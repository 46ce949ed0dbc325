/*
 * Passes each reported exception to every listener in one shared, mutable set.
 */
package app.wallet.ui

import vq.ErrorListener

/**
 * 错误通知工具
 */
object ErrorNotifier {

    val listeners = mutableSetOf<ErrorListener>()

    fun notifyError(throwable: Exception) {
        listeners.forEach {
            it.onError(throwable)
        }
    }
}
