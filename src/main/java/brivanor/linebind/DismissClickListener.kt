/*
 * Closes a LineBindingResultPopup on action 0; any other action casts the target to
 * ButtonActionHolder and runs its controller's action.
 */
package brivanor.linebind

import android.view.View
import buttonaction.ButtonActionHolder
import com.torlanix.brivanor.linebind.LineBindingResultPopup

class DismissClickListener(private val target: Any, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> (target as LineBindingResultPopup).dismiss()
            else -> (target as ButtonActionHolder).controller.performAction()
        }
    }

}
