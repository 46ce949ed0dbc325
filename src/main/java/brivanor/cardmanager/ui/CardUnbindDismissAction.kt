/*
 * Closes an error popup and, when the event sets shouldGoBack, also goes back from the fragment's
 * activity.
 */
package brivanor.cardmanager.ui

import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerFragment
import com.torlanix.brivanor.v3.dialog.NormalCustomPopup
import kotlin.jvm.internal.Lambda

class CardUnbindDismissAction(private val additionalArgument0: ShowErrorMessageEvent, private val additionalArgument1: NormalCustomPopup, private val additionalArgument2: MemberCardManagerFragment) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // Both branches dismiss first. requireActivity throws if the fragment is no longer
        // attached.
        if (additionalArgument0.shouldGoBack) {
            additionalArgument1.dismiss()
            additionalArgument2.requireActivity().onBackPressedDispatcher.onBackPressed()
        } else {
            additionalArgument1.dismiss()
        }
    }
}
