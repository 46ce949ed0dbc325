package overweight

import android.content.DialogInterface
import app.product.dialog.DialogAction

/** An overweight dialog's remove-gift button ([type] 0): the payment goes on without the gifts. */
class ActionDialogConfirmClickListener(private val action: DialogAction, private val type: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        (action as DialogAction.Next).onNext()
    }
}
