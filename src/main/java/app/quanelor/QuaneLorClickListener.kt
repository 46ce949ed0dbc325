/*
 * Dialog click handler: action 0 has the forget member card view model navigate back, and any
 * other code calls goBack on the promote cart presenter's view. A target of the wrong type throws
 * on the cast.
 */
package app.quanelor

import android.content.DialogInterface
import app.shoppingcart.checkout.PromoteCartPresenter
import com.torlanix.brivanor.v3.cardmanager.quanelor.ForgetMemberCardFragment

class QuaneLorClickListener(private val target: Any, private val action: Int) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        val t = target
        when (action) {
            0 -> {
                (t as ForgetMemberCardFragment).viewModel.navigateBack()
            }
            else -> {
                (t as PromoteCartPresenter).view.goBack()
            }
        }
    }
}
