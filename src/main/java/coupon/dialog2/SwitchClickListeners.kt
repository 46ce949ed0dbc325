package coupon.dialog2

import android.content.DialogInterface
import debug.menu.SwitchItemHolder

/** The debug switch dialog's "open" button ([DialogClickListener]): turns the switch of [holder] on. */
class EasyWalletPayRequest(private val holder: SwitchItemHolder, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) = holder.switchDebugItem.execute(true)
}

/** The debug switch dialog's "close" button ([DialogClickListener]): turns the switch of [holder] off. */
class LinePayTarget(private val holder: SwitchItemHolder, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) = holder.switchDebugItem.execute(false)
}
