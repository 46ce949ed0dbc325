/*
 * Adapts a Kotlin function to OnSuccessListener, handing it each success result unchanged.
 */
package app.scan.ui

import com.google.android.gms.tasks.OnSuccessListener

internal class SuccessCallback<TResult>(private val callback: (TResult) -> Unit) :
    OnSuccessListener<TResult> {
    override fun onSuccess(result: TResult) {
        callback(result)
    }
}
