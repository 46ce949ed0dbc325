/*
 * RxJava consumer that forwards each value unchanged to the wrapped function.
 */
package app.login2

import io.reactivex.functions.Consumer

class LoginReturnConsumer(
    private val delegate: (Any?) -> Unit
) : Consumer<Any?> {

    override fun accept(value: Any?) {
        delegate(value)
    }
}
