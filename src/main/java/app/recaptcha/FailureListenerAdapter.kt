/*
 * Forwards a Play services task failure to a plain Kotlin exception callback.
 */
package app.recaptcha

import com.google.android.gms.tasks.OnFailureListener

internal class FailureListenerAdapter(private val callback: (Exception) -> Unit) : OnFailureListener {
    override fun onFailure(e: Exception) {
        callback(e)
    }
}
