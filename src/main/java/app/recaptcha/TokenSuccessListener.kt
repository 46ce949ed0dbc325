/*
 * Hands a token task's untyped success result unchanged to a Kotlin callback.
 */
package app.recaptcha

import com.google.android.gms.tasks.OnSuccessListener

internal class TokenSuccessListener(private val callback: (Any?) -> Unit) : OnSuccessListener<Any> {
    override fun onSuccess(result: Any?) {
        callback(result)
    }
}
