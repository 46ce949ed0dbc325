/*
 * Maps a loading flag onto the fragment: true shows loading and false hides it. The flag must not
 * be null.
 */
package app.login.callbacks

import com.torlanix.module.login.fragments.LoginRegisterFragment

class ButtonStateLambda(val fragment: LoginRegisterFragment) : Function1<Boolean?, Unit> {
    override fun invoke(p1: Boolean?) {
        if (p1!!) {
            fragment.showLoading()
        } else {
            fragment.hideLoading()
        }
    }
}
