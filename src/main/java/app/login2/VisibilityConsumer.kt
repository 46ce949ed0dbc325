/*
 * RxJava consumer that forwards each value unchanged to the callback.
 */
package app.login2

import io.reactivex.functions.Consumer

class VisibilityConsumer(
    private val callback: (Any?) -> Unit
) : Consumer<Any?> {

    override fun accept(value: Any?) {
        callback(value)
    }
}
