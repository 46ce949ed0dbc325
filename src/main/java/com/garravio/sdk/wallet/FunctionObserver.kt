/*
 * Adapts a Kotlin function into a LiveData Observer, forwarding every value unchanged.
 */
package com.garravio.sdk.wallet

import androidx.lifecycle.Observer

internal class FunctionObserver<T>(
    private val callback: (T) -> Unit
) : Observer<T> {
    override fun onChanged(value: T) {
        callback(value)
    }
}
