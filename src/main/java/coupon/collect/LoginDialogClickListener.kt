/*
 * Click handler for the login prompt: whichever button is pressed, it saves the pending code,
 * resets init state and navigates to the store route.
 */
package coupon.collect

import android.content.DialogInterface
import navigation.CouponStoreNavigator

class LoginDialogClickListener(
    val presenter: CouponCollectPresenter,
    val code: String
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        presenter.viewModel.codeState.actionHandler.code = code
        presenter.resetInitState.invoke()
        CouponStoreNavigator.buildRoute().navigate(presenter.context, null)
    }
}
