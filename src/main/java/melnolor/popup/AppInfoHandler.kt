/*
 * Decides what follows the choice of a payment app. No app, or an installed one, lets the popup's
 * view model continue checkout. A missing app that matches the PXPayPlus entry, while the PXPay
 * app is installed, triggers an update of PXPayPlus in a coroutine. Any other missing app posts an
 * AppInfoEvent through the view model's appInfoEvent.
 */
package melnolor.popup

import app.util.AppLinkHelper
import com.torlanix.data.model.shoppingcart.v4.StatisticsTypeDef
import com.torlanix.module.shoppingcart.ui.melnolor.MelnoLorOrderInfoPopup
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import payment.PaymentApp

internal class AppInfoHandler(
    private val popup: MelnoLorOrderInfoPopup
) : (PaymentApp?) -> Unit {

    override fun invoke(paymentApp: PaymentApp?) {
        if (paymentApp == null) {
            popup.viewModel.continueCheckout()
        } else {
            val viewModel = popup.viewModel
            val context = popup.requireContext()
            // Whether the app is installed is checked by package name and scheme together, through
            // the context of the attached popup.
            val showInfo = AppLinkHelper.isAppInstalled(
                context,
                paymentApp.packageName(),
                paymentApp.scheme()
            )
            if (showInfo) {
                viewModel.continueCheckout()
            } else {
                val pxpp = viewModel.findPaymentApp(StatisticsTypeDef.PXPayPlus)
                // Only the app whose id equals the id of the PXPayPlus entry can take the fallback
                // below.
                if (pxpp?.appId() == paymentApp.appId()) {
                    val pxp = viewModel.findPaymentApp(StatisticsTypeDef.PXPay)
                    if (pxp != null &&
                        AppLinkHelper.isAppInstalled(context, pxp.packageName(), pxp.scheme())
                    ) {
                        // The update runs on viewModelScope, so it finishes after invoke returns
                        // and is tied to the view model's lifetime. The return keeps the
                        // AppInfoEvent from also being posted.
                        viewModel.viewModelScope.launch {
                            viewModel.updatePxPayPlus(
                                pxpp = paymentApp,
                                retainDefaultPaymentMethod = true
                            )
                        }
                        return
                    }
                }
                viewModel.appInfoEvent.value.postValue(AppInfoEvent(paymentApp))
            }
        }
    }
}
