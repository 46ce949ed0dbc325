/*
 * A click listener keyed by kind. Kind 0 runs the fragment's second-button callback, 1 resets
 * phone input and restarts the login presenter's interactor, 2 dismisses a loyalty point dialog,
 * and other kinds invoke target as a function.
 */
package brivanor.linebind

import android.view.View
import app.login2.LoginScreenView
import app.loyalty.dialog.LoyaltyPointDialog

class LineBindingDismissHandler(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val fragment = target as LineBindingEntryDialogFragment
                fragment.secondButtonClickListener?.invoke()
            }
            1 -> {
                val fragment = target as LoginScreenView
                fragment.phoneInputController.reset()
                val presenter = fragment.loginPresenter
                // The callback wraps the presenter and is attached to the interactor before
                // start() is called.
                val callback = androidx.media3.exoplayer.video.h(presenter)
                val interactor = presenter.interactor
                interactor.setCallback(callback)
                interactor.start()
            }
            2 -> {
                val dialog = target as LoyaltyPointDialog
                dialog.dismiss()
            }
            else -> {
                (target as () -> Unit).invoke()
            }
        }
    }
}
