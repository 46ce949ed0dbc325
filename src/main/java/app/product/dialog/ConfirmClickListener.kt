/*
 * Confirms a dialog by type: 0 runs a Next action's onNext, and any other type posts true to the
 * confirm event, then forwards the click to an optional wrapped listener.
 */
package app.product.dialog

import android.content.DialogInterface
import com.torlanix.product.ProductConfig

class ConfirmClickListener constructor(val target: Any?, val type: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (this.type) {
            0 -> {
                with(this.target as DialogAction) {
                    (this as DialogAction.Next).onNext.invoke()
                }
            }
            else -> {
                // A null target is allowed here, and then only the event is posted.
                val listener = this.target as DialogInterface.OnClickListener?
                ProductConfig.confirmEvent.postValue(true)
                listener?.onClick(dialog, which)
            }
        }
    }
}
