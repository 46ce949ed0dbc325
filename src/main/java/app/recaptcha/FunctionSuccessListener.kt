/*
 * Passes a task's untyped success result, possibly null, straight to a Kotlin callback.
 */
package app.recaptcha

import com.google.android.gms.tasks.OnSuccessListener

internal class FunctionSuccessListener(private val callback: (Any?) -> Unit) : OnSuccessListener<Any> {
    override fun onSuccess(result: Any?) {
        callback(result)
    }
}
