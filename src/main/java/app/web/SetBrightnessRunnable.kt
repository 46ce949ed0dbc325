/*
 * Runnable that hands a stored brightness value to the fragment's brightness helper when run.
 */
package app.web

import com.torlanix.web.WebViewWithGetContactsJSInterfaceFragment

class SetBrightnessRunnable(
    private val fragment: WebViewWithGetContactsJSInterfaceFragment,
    private val value: Float
) : Runnable {

    override fun run() {
        fragment.mBrightnessHelper.setBrightness(value)
    }
}
