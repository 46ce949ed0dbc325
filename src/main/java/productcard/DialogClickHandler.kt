/*
 * Dispatches a dialog button press by index, casting target to the type tied to that index; the
 * dialog and button arguments are ignored.
 */
package productcard

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import app.loyaltypoint.LoyaltyPointViewImpl
import com.torlanix.module.coupon.ui.product.CouponProductFragment
import kotlinx.coroutines.launch

class DialogClickHandler(private val target: Any, private val index: Int) : DialogInterface.OnClickListener {
    override fun onClick(p0: DialogInterface?, p1: Int) {
        when (index) {
            0 -> {
                val vm = (target as ProductCardView).vm
                // addToShoppingCart suspends, so it is launched in the view model's scope and is
                // cancelled if the view model is cleared.
                vm.viewModelScope.launch {
                    vm.addToShoppingCart(true)
                }
            }

            // Any index other than 0 and 1 falls through to the coupon fragment cast below.
            1 -> (target as LoyaltyPointViewImpl).presenter.setRefreshing(false)
            else -> (target as CouponProductFragment).presenter.loadCouponDetail(false)
        }
    }
}
