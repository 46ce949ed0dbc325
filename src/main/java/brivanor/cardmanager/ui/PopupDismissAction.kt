/*
 * No-argument function whose only effect is to dismiss the given success popup.
 */
package brivanor.cardmanager.ui

import com.torlanix.brivanor.v3.dialog.MemberCardOperationSuccessPopup
import kotlin.jvm.internal.Lambda

class PopupDismissAction(private val additionalArgument: MemberCardOperationSuccessPopup) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() = additionalArgument.dismiss()
}
