/*
 * Bridges the OnUriResultListener callback to a coroutine by resuming the given continuation with
 * the delivered Uri, which may be null.
 */
package welcomepage

import android.net.Uri
import callback.OnUriResultListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class UriResultCallback(private val continuation: Continuation<Uri?>) : OnUriResultListener {
    override fun onUriResult(uri: Uri?) {
        continuation.resume(uri)
    }
}
