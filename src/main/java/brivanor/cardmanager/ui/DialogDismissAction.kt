/*
 * No-argument function whose only effect is to dismiss the popup it was given.
 */
package brivanor.cardmanager.ui

import com.torlanix.brivanor.v3.dialog.NormalCustomPopup
import kotlin.jvm.internal.Lambda

class DialogDismissAction(private val additionalArgument: NormalCustomPopup) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() = additionalArgument.dismiss()
}
