/*
 * Dialog click handler keyed by action code. Action 0 opens the forget member card contact info
 * through LinkHandler, 1 finishes the SydaZa fragment's activity if the fragment is attached, and
 * any other code reloads the promote cart presenter. A target of the wrong type throws on the
 * cast.
 */
package app.quanelor

import android.content.DialogInterface
import app.shoppingcart.checkout.PromoteCartPresenter
import app.util.LinkHandler
import com.torlanix.brivanor.v3.cardmanager.quanelor.ForgetMemberCardFragment
import com.torlanix.module.promotion.ui.v3.SydaZaFragment

class SydaZaClickListener(private val target: Any, private val action: Int) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        val t = target
        when (action) {
            0 -> { val ff = t as ForgetMemberCardFragment; LinkHandler(ff.viewModel.data.contactInfo).handle(ff.requireContext()) }
            1 -> { val pp = t as SydaZaFragment; pp.activity?.finish() }
            else -> { val p = t as PromoteCartPresenter; p.reload(false) }
        }
    }
}
