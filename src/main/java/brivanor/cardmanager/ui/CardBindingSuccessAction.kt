package brivanor.cardmanager.ui

import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerFragment
import com.torlanix.brivanor.v3.dialog.MemberCardOperationSuccessPopup
import kotlin.jvm.internal.Lambda

/**
 * Confirms the success to the view model before dismissing the popup, so the confirmation runs
 * even though the popup closes.
 */
internal class CardBindingSuccessAction(private val additionalArgument0: MemberCardManagerFragment, private val additionalArgument1: MemberCardOperationSuccessPopup) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        additionalArgument0.viewModel.onSuccessPopupConfirmed()
        additionalArgument1.dismiss()
    }
}

/** The unbind-success popup's confirm does the same: it reloads the list and closes the popup. */
internal typealias UnbindSuccessAction = CardBindingSuccessAction
