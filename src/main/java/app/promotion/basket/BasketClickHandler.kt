/*
 * Routes a click by type: 0 forwards to the basket layout's listener, and any other type opens the
 * payment method screen from an instalment fragment.
 */
package app.promotion.basket

import android.os.Bundle
import android.view.View
import com.torlanix.module.promotion.ui.v3.basket.PromotionBasketLayout
import com.garravio.sdk.wallet.OpenInstalmentFragment
import com.garravio.sdk.wallet.PaymentMethodFragment
import com.garravio.sdk.wallet.viewModel
import app.wallet.ui.NavigationHelper
import app.wallet.ui.NavigationMode

public class BasketClickHandler(val target: Any, val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val layout = target as PromotionBasketLayout
                layout.mListener.onButtonClick()
            }
            else -> {
                val instalmentFragment = target as OpenInstalmentFragment
                // requireActivity throws when the fragment is not attached, so this branch needs
                // an attached fragment.
                val activity = instalmentFragment.requireActivity()
                // Its arguments are param3 from the view model, param2 fixed to Instalment, and
                // param1 copied from this fragment's own arguments, or null when absent.
                val fragment = PaymentMethodFragment()
                val bundle = Bundle()
                bundle.putString("param3", instalmentFragment.viewModel.value.getParam3())
                bundle.putString("param2", "Instalment")
                bundle.putString("param1", instalmentFragment.arguments?.getString("param1"))
                NavigationHelper.navigate(activity, fragment, bundle, NavigationMode.Replace, null)
            }
        }
    }
}
