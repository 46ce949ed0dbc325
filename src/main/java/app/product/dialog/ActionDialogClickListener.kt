/*
 * Dispatches a dialog button click by type: 0 runs the action's onNext, and any other type
 * finishes the product page.
 */
package app.product.dialog

import android.content.DialogInterface
import com.torlanix.product.ProductPageActivity

public class ActionDialogClickListener(val target: Any, val type: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (type) {
            0 -> {
                // Type 0 requires a DialogAction.Full target; any other subclass fails the cast
                // and throws.
                val action = target as DialogAction
                (action as DialogAction.Full).onNext()
            }
            else -> {
                val activity = target as ProductPageActivity
                activity.finish()
            }
        }
    }
}
