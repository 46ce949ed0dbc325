package googlepay

import android.content.Intent

/** Receives the Google Pay screen's result for the web cart and hands it to [onResult]. */
class GooglePayHandler {
    var onResult: ((resultCode: Int, data: Intent?) -> Unit)? = null

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE) onResult?.invoke(resultCode, data)
    }

    companion object {
        const val REQUEST_CODE = 991
    }
}
