/*
 * Reacts to a dialog click on either the coupon list (kind 0) or the login screen. On the coupon
 * list it clears the refresh indicator. On the login screen it closes this dialog and asks the
 * login view to show an error dialog built from the presenter's selected country id, country and
 * cell phone.
 */
package coupon.dialog

import android.content.DialogInterface
import app.login2.LoginScreenView
import com.torlanix.module.coupon.ui.list.CouponListView

// kind 0: target is a CouponListView, otherwise a LoginScreenView
class ConfirmCodeDialogListener(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                (target as CouponListView).run {
                    refreshLayout.isRefreshing = false
                }
            }

            else -> {
                (target as LoginScreenView).run {
                    // Dismissing first closes this dialog before the error dialog is requested.
                    dialog.dismiss()
                    loginPresenter.run {
                        // The selection is read at click time, so the error dialog reflects the
                        // latest country and phone.
                        val selected = loginPresenter.selectedCountry
                        view.showErrorDialog(selected.countryId, selected.country, selected.cellPhone)
                    }
                }
            }
        }
    }
}
