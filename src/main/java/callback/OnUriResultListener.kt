package callback

import android.net.Uri

/** Receives a URI found asynchronously, or null. */
fun interface OnUriResultListener {
    fun onUriResult(uri: Uri?)
}
