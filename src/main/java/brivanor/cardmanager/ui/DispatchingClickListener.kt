/*
 * One click listener serves several screens: clickType picks the branch and the type that target
 * is cast to. The branches request card binding, leave a screen by back press, call a view
 * callback, or open the offline pay screen. A target that does not match its clickType throws
 * ClassCastException on click.
 */
package brivanor.cardmanager.ui

import android.os.Bundle
import android.view.View
import com.torlanix.data.model.brivanor.MembershipCardOperationType
import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerFragment
import com.torlanix.module.coupon.ui.use.offline.CouponOfflineUseActivity
import com.torlanix.module.promotion.ui.v3.PromoteActivity
import com.garravio.sdk.wallet.ActivateSuccessFragment
import com.garravio.sdk.wallet.PayOfflineFragment
import app.util.ToastHelper
import app.wallet.ui.NavigationHelper
import app.wallet.ui.NavigationMode
import couponres.CouponResString

class DispatchingClickListener(private val target: Any, private val clickType: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (clickType) {
            0 -> {
                val fragment = target as MemberCardManagerFragment
                // Asks the view model for a Binding operation and passes BindCardAction, built
                // around the same fragment.
                fragment.viewModel.requestOperation(MembershipCardOperationType.Binding, BindCardAction(fragment))
            }
            1 -> {
                val activity = target as CouponOfflineUseActivity
                // Shows the toast only when the coupon is redeemed. The back press below runs in
                // both cases.
                if (activity.viewModel.redeemState.isRedeemed()) {
                    val context = view.context
                    val string = activity.getString(CouponResString.redeem_completed)
                    ToastHelper.showToast(context, string)
                }
                activity.onBackPressedDispatcher.onBackPressed()
            }
            2 -> (target as PromoteActivity).onBackPressedDispatcher.onBackPressed()
            3 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (View) -> Unit).invoke(view)
            }
            else -> {
                val fragment = target as ActivateSuccessFragment
                val bundle = Bundle()
                bundle.putString("passcode.destination", "StoredValue")
                NavigationHelper.navigate(fragment.requireActivity(), PayOfflineFragment(), bundle, NavigationMode.AddStack, null)
            }
        }
    }
}
