/*
 * Dialog button listener that ignores which button was pressed and calls DialogUtils' launch with
 * the stored context.
 */
package app.loyalty.dialog

import android.content.Context
import android.content.DialogInterface
import com.torlanix.utils.DialogUtils

class ContextActionClickListener(
    private val context: Context,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        DialogUtils.getInstance().launch(context)
    }
}
