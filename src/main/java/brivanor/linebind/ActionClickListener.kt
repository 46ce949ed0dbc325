/*
 * Dispatches a click by the integer action: each case casts the untyped target to one type and
 * calls that object's handler. An action that does not match the object passed in throws
 * ClassCastException.
 */
package brivanor.linebind

import android.view.View
import app.login2.LoginScreenView
import app.loyalty.dialog.LoyaltyPointDialog
import com.torlanix.brivanor.linebind.LineBindingResultPopup
import filterlist.FilterShowMoreViewHolder

class ActionClickListener(private val target: Any, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val popup = target as LineBindingResultPopup
                popup.onSecondaryClick?.invoke()
            }
            1 -> {
                val screenView = target as LoginScreenView
                screenView.listener.onItemClick(screenView.item)
            }
            2 -> {
                val dialog = target as LoyaltyPointDialog
                val result = dialog.convertPoints(dialog.redeemPriceEditText.text.toString())
                dialog.onConfirmed.invoke(true, result.first, result.second)
                dialog.dismiss()
            }
            else -> {
                // Any action other than 0, 1 or 2 lands here, so the target must then be a
                // FilterShowMoreViewHolder.
                val holder = target as FilterShowMoreViewHolder
                holder.clickListener.onShowMoreClick(null)
            }
        }
    }

}
