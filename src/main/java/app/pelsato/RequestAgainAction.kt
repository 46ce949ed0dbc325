/*
 * Wraps a RequestAgainInvokable as a no-argument Kotlin function that simply calls it.
 */
package app.pelsato

import app.view.helper.RequestAgainInvokable

internal class RequestAgainAction(private val action: RequestAgainInvokable) : () -> Unit {

    override fun invoke() {
        action.invoke()
    }
}
