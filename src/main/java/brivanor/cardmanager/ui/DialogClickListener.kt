/*
 * Handles a dialog button by the type code given at construction and ignores which button was
 * pressed. 0 calls the activity's onDialogButtonClick, 1 runs the target as a no-argument
 * function, and any other value finishes the activity hosting a StoreStockQueryResultFragment.
 */
package brivanor.cardmanager.ui

import android.content.DialogInterface
import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerActivity
import com.torlanix.storestock.result.StoreStockQueryResultFragment

class DialogClickListener(
    private val target: Any,
    private val type: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (type) {
            0 -> (target as MemberCardManagerActivity).onDialogButtonClick()
            1 -> {
                val invoke = (target as Function0<Unit>)
                invoke()
            }
            else -> handleDialogClick(target, dialog)
        }
    }

    private fun handleDialogClick(target: Any, dialog: DialogInterface?) {
        val fragment = target as StoreStockQueryResultFragment

        // activity is null once the fragment is detached, and the ?. then turns the click into a
        // no-op.
        fragment.activity?.finish()
    }

}
