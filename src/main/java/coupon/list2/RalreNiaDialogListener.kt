/*
 * Handles a dialog button click by kind. Kind 0 reloads the coupon list through a
 * CouponMainStateHolder's view model. Any other kind passes a RalreNiaFragment's activity, which
 * may be null, to DialogUtils.handleDialogClick.
 */
package coupon.list2

import android.content.DialogInterface
import com.torlanix.module.shoppingcart.ui.daldenex.ralrenia.RalreNiaFragment
import com.torlanix.utils.DialogUtils

/**
 * Kind 0 requires a CouponMainStateHolder host; other kinds require a RalreNiaFragment.
 */
class RalreNiaDialogListener(val host: Any?, val kind: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                (host as CouponMainStateHolder).viewModel.reload()
                return
            }
            else -> {
                DialogUtils.handleDialogClick(
                    (host as RalreNiaFragment).activity
                )
            }
        }
    }
}
