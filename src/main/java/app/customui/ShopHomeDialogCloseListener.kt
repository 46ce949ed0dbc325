/*
 * A close button listener that notifies the dialog's optional close listener, if one is set,
 * before dismissing the dialog.
 */
package app.customui

import android.view.View
import com.torlanix.views.ShopHomeDialogFragment

class ShopHomeDialogCloseListener(
    private val dialog: ShopHomeDialogFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.closeListener?.onClose()
        dialog.dismiss()
    }
}
