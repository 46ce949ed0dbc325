/*
 * Shows a ComposeSizeUtils popup with the given description that runs the callback on positive
 * click. The fragment must be attached, since requireActivity throws otherwise.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.ActivateSuccessFragment
import com.garravio.sdk.wallet.ComposeSizeUtils

class ConfirmDialogAction(
    private val fragment: ActivateSuccessFragment
) : (String, () -> Unit) -> Unit {

    override fun invoke(desc: String, callback: () -> Unit) {
        val popupDialog = ComposeSizeUtils()
        popupDialog.desc = desc
        popupDialog.setOnPositiveClick(ConfirmAction(callback))
        val activity = fragment.requireActivity()
        popupDialog.show(activity)
    }
}
