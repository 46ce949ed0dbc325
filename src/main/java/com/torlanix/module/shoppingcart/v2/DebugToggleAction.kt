/*
 * Shows or hides the cart debug fragment, and does nothing unless debug mode or the debug checker
 * is on. If no fragment with the tag is attached, a new one is built with a presenter over the
 * view model's debugger log and current URL, then added. Otherwise the attached fragment is
 * removed.
 */
package com.torlanix.module.shoppingcart.v2

import com.torlanix.base.config.AppConfig2
import com.torlanix.module.shoppingcart.v2.debug.ShoppingCartDebugFragment
import debugcheck.DebugChecker
import debuglog.DebugLogPresenter

class DebugToggleAction(private val activity: ShoppingCartV2Activity) : () -> Unit {
    override fun invoke() {
        if (AppConfig2.isDebugMode() || DebugChecker.isEnabled()) {
            val fm = activity.supportFragmentManager
            val debugFragment = fm.findFragmentByTag(SC_DEBUG_TAG) as? ShoppingCartDebugFragment
            // Null means no fragment with this tag is attached, so this call adds one rather than
            // removing it.
            if (debugFragment == null) {
                ShoppingCartDebugFragment().apply {
                    this@DebugToggleAction.activity.cartViewModel.debugger.also {
                        // Seeds the debug log with the debugger's current text before the
                        // presenter is given that log.
                        it.debugLog.postValue(it.currentText())
                        presenter = DebugLogPresenter(
                            this,
                            it.debugLog,
                            this@DebugToggleAction.activity.cartViewModel.currentUrl
                        )
                    }
                }.let { fragment ->
                    fm.beginTransaction().add(fragment, SC_DEBUG_TAG).commitAllowingStateLoss()
                }
            } else {
                // Removes the fragment through its own parent manager; commitAllowingStateLoss
                // keeps the toggle from throwing after the activity state is saved.
                debugFragment.parentFragmentManager.beginTransaction().remove(debugFragment)
                    .commitAllowingStateLoss()
            }
        }
    }

    companion object {
        /**
         * The same tag is used both to add and to look up the fragment, so the next toggle finds
         * the fragment this one added.
         */
        private const val SC_DEBUG_TAG = "WebViewDebug"
    }
}
