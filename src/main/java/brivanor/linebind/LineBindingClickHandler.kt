/*
 * One click listener acts on an untyped target chosen by kind. Kind 0 runs a dialog fragment's
 * first-button callback, 1 dismisses a dialog, 2 opens the privacy page, and any other kind
 * invokes the target as a function.
 */
package brivanor.linebind

import android.os.Bundle
import android.view.View
import com.torlanix.utils.NavigationHelper
import com.torlanix.web.PrivacyFragment
import android.app.Dialog as AppDialog
import app.login2.LoginScreenView

class LineBindingClickHandler(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Each branch casts target, so a target that does not match its kind throws
        // ClassCastException on click.
        when (kind) {
            0 -> {
                val fragment = target as LineBindingEntryDialogFragment
                fragment.firstButtonClickListener?.invoke()
            }
            1 -> {
                val dialog = target as AppDialog
                dialog.dismiss()
            }
            2 -> {
                val fragment = target as LoginScreenView
                NavigationHelper.createFragmentRoute(PrivacyFragment::class.java, Bundle()).navigate(fragment.activity)
            }
            else -> {
                (target as () -> Unit).invoke()
            }
        }
    }
}
