/*
 * Maps a Boolean loading state onto the shared progress bar: true shows it and false hides it.
 */
package login.forceresetpassword.ui

import com.torlanix.module.login.forceresetpassword.ForceResetPasswordFragment
import common.ProgressBarManager

internal class LoadingToggleHandler(
    @Suppress("unused") private val fragment: ForceResetPasswordFragment,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (value) {
            ProgressBarManager.instance().show()
        } else {
            ProgressBarManager.instance().hide()
        }
    }
}
