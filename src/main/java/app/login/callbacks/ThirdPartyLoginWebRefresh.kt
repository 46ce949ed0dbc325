/*
 * Function object that refreshes the third-party login web fragment's page when it is invoked.
 */
package app.login.callbacks

import com.torlanix.module.login.fragments.IndependentThirdPartyLoginWebFragment

class ThirdPartyLoginWebRefresh(val fragment: IndependentThirdPartyLoginWebFragment) : () -> Unit {
    override fun invoke() {
        fragment.refreshPage()
    }
}
