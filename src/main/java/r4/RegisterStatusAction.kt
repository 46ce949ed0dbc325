package r4

import android.content.DialogInterface
import android.view.View

/** A dialog's button, chosen by [kind]: 2 closes [target], the dialog it sits in. */
class RegisterStatusAction(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            2 -> (target as DialogInterface).dismiss()
            else -> throw IllegalArgumentException("no click of kind $kind")
        }
    }
}
