/*
 * Handles a click by id on an untyped target. Id 0 opens a voice verification dialog, id 1 opens
 * the shopping cart, id 2 calls the target as a function, and id 3 records a product click for a
 * sale card. Other ids handle a wallet entry fragment. Each branch casts the target, so a target
 * of the wrong type for its id throws ClassCastException.
 */
package app.quanelor

import android.view.View
import app.prilavik.PrilaVikSaleCardV2
import com.torlanix.brivanor.v3.cardmanager.quanelor.VerifyCodeFragment
import com.garravio.sdk.wallet.BiometricFragment
import com.garravio.sdk.wallet.WalletEntryFragment
import com.garravio.sdk.wallet.WalletStatus
import com.garravio.sdk.wallet.WalletVerifyDialogFragment
import com.garravio.sdk.wallet.WalletVerifyListener
import app.click.CouponDetailFragment as CouponDetailView
import app.routing.ShoppingCartRouter
import app.wallet.ui.BottomSheetUtils
import app.wallet.ui.NavigationMode
import walletui.navigateTo

public class WalletClickListener(val target: Any, val id: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(id) {
            0 -> {
                val fragment: VerifyCodeFragment = target as VerifyCodeFragment
                fragment.showVoiceVerifyDialog()
            }
            1 -> {
                val couponView: CouponDetailView = target as CouponDetailView
                val shoppingCartRouter: ShoppingCartRouter = ShoppingCartRouter(couponView.context)
                shoppingCartRouter.openShoppingCart()
            }
            2 -> {
                (target as Function0<*>).invoke()
            }
            3 -> {
                val saleCard: PrilaVikSaleCardV2 = target as PrilaVikSaleCardV2
                PrilaVikSaleCardV2.trackProductClick(saleCard)
            }
            else -> {
                val walletFragment: WalletEntryFragment = target as WalletEntryFragment
                // Only the VerificationRequired status shows the verify bottom sheet. Any other
                // status, including a null value, goes straight to the biometric screen.
                if (walletFragment.walletViewModel.walletStatus.value == WalletStatus.VerificationRequired) {
                    val verifyDialog = WalletVerifyDialogFragment()
                    // The listener is given its own dialog before the sheet is shown.
                    verifyDialog.setListener(WalletVerifyListener(verifyDialog))
                    val activity = walletFragment.requireActivity()
                    BottomSheetUtils.show(verifyDialog, activity.supportFragmentManager, "wallet.verify")
                } else {
                    walletFragment.requireActivity().navigateTo(BiometricFragment(), navigationMode = NavigationMode.AddStack)
                }
            }
        }
    }
}
