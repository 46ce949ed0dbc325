/*
 * Dispatches a dialog button click to one of several screens: the action code picks a branch, and
 * target is cast to the type that branch expects, so a mismatched pair throws ClassCastException.
 * Codes 0 to 3 have their own branches; any other code, negatives included, reloads the promote
 * cart presenter.
 */
package app.quanelor

import android.content.DialogInterface
import app.click.CouponDetailFragment
import app.shoppingcart.checkout.PromoteCartPresenter
import com.torlanix.brivanor.v3.cardmanager.quanelor.ForgetMemberCardFragment
import com.torlanix.module.promotion.ui.v3.SydaZaFragment
import com.torlanix.utils.DialogUtils

class ActionClickListener(private val target: Any, private val action: Int) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        val t = target
        when (action) {
            0 -> { val ff = t as ForgetMemberCardFragment; ff.viewModel.navigateBack() }
            1 -> (t as CouponDetailFragment).callback?.onDialogClick()
            2 -> {
                val cancelCallback = t as Function0<*>
                cancelCallback.invoke()
                // Dismisses only after the callback has run; di is asserted non-null, so a null
                // dialog throws here.
                di!!.dismiss()
            }
            3 -> {
                val ppf = t as SydaZaFragment
                DialogUtils.proceed(ppf.requireActivity())
            }
            else -> { val p = t as PromoteCartPresenter; p.reload(false) }
        }
    }
}
