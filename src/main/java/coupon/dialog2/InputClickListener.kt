/*
 * Dialog click handler that reads its view at click time. With kind 0 it reports the radio
 * button's checked state to the exchange-way callback; with any other kind it runs the debug item
 * with the edit text's content.
 */
package coupon.dialog2

import android.content.DialogInterface
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import debug.menu.DebugItemHolder

// kind 0: exchange-way radio dialog; otherwise: debug text input dialog
class InputClickListener(
    private val target: Any,
    private val view: TextView,
    private val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        when (kind) {
            0 -> {
                (target as ExchangeDialogs.ExchangeWayCallback).onChecked((view as RadioButton).isChecked)
                // Only the kind 0 path dismisses the dialog explicitly.
                di!!.dismiss()
            }
            else -> {
                (target as DebugItemHolder).item.execute((view as EditText).text.toString())
            }
        }
    }
}
