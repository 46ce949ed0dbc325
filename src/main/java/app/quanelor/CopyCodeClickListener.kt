/*
 * Dialog click handler keyed by action code. Action 0 opens the forget member card view model's
 * contact info through LinkHandler. Any other code passes a coupon detail fragment's context to
 * AppRestarter.restart. A target of the wrong type throws on the cast.
 */
package app.quanelor

import android.content.DialogInterface
import app.click.CouponDetailFragment
import restart.AppRestarter
import app.util.LinkHandler
import com.torlanix.brivanor.v3.cardmanager.quanelor.ForgetMemberCardFragment

class CopyCodeClickListener(private val target: Any, private val action: Int) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        val t = target
        when (action) {
            0 -> {
                val ff = t as ForgetMemberCardFragment
                LinkHandler(ff.viewModel.data.contactInfo).handle(ff.requireContext())
            }
            else -> {
                val pp = t as CouponDetailFragment
                AppRestarter.restart(pp.context)
            }
        }
    }
}
