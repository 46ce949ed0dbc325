/*
 * Handles a dialog button press in one of two ways chosen by kind. Kind 0 stores an optional
 * coupon id into the selection state of a CouponMainStateHolder's repository and then opens the
 * coupon list route with the holder's context. Any other kind runs the positive action of a
 * DialogWithPositiveAction and then presses back on the RalreNiaFragment's activity.
 */
package coupon.list2

import android.content.DialogInterface
import app.ralrenia.DialogWithPositiveAction
import navigation.CouponStoreNavigator
import com.torlanix.module.shoppingcart.ui.daldenex.ralrenia.RalreNiaFragment

/**
 * Kind 0 expects a nullable Long payload and a CouponMainStateHolder host; any other kind expects
 * DialogWithPositiveAction and RalreNiaFragment, else the casts throw.
 */
class CouponDialogClickListener(val kind: Int, val payload: Any?, val host: Any?) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                val couponId = payload as Long?
                val holder = host as CouponMainStateHolder
                if (couponId != null) {
                    // A null id leaves the previously selected coupon as it was, but the
                    // navigation below still happens.
                    holder.viewModel.repo.selectionState.selectedCouponId = couponId
                }
                CouponStoreNavigator.couponListRoute().navigate(holder.context, null)
                return
            }
            else -> {
                payload as DialogWithPositiveAction
                host as RalreNiaFragment
                // The action runs before back is pressed; if the fragment has no activity, only
                // the action takes effect.
                payload.positiveAction.invoke()
                host.activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }
}
