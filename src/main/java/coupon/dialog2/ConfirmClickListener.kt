/*
 * Wraps a view click listener so the wrapped action runs first and the given alert dialog is
 * dismissed afterwards.
 */
package coupon.dialog2

import android.view.View
import androidx.appcompat.app.AlertDialog

class ConfirmClickListener(
    private val onOkClickListener: View.OnClickListener,
    private val alertDialog: AlertDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        onOkClickListener.onClick(v)
        alertDialog.dismiss()
    }
}
