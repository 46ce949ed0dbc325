/*
 * Forwards a fragment result bundle to the given function only when its request key equals the
 * fixed key; results under any other key are dropped.
 */
package app.wallet.ui

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

class GrantRequestResultListener(
    private val listener: (Bundle) -> Unit
) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (requestKey == REQUEST_KEY) {
            listener(result)
        }
    }

    companion object {
        private const val REQUEST_KEY = "get.grant.request"
    }
}
