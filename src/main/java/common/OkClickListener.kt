package common

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment

/** OK button: closes the dialog; with kind 2 the popup that showed it is closed too. */
class OkClickListener(private val target: Any, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        if (kind == 2) (target as? DialogFragment)?.dismissAllowingStateLoss()
    }
}
