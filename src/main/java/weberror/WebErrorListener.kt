package weberror

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest

/**
 * Told when the web view fails to load a request.
 */
fun interface WebErrorListener {
    fun onError(request: WebResourceRequest?, error: WebResourceError?)
}
