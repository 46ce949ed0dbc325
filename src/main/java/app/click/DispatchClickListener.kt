/*
 * Dispatches one of four clicks by selector, casting the target to the type that selector expects.
 * The actions are: open the shopping cart for a coupon, check and submit a forced password reset,
 * dismiss a search filter sheet, or show a verify-only wallet dialog. For the password path, the
 * fragment supplies the input, regex settings and presenter, and the presenter runs the reset in
 * its own coroutine scope.
 */
package app.click

import android.view.View
import common.ProgressBarManager
import com.torlanix.data.model.login.RegexNumbers
import com.torlanix.module.login.forceresetpassword.ForceResetPasswordFragment
import com.torlanix.search.result.filter.SearchFilterBottomSheetDialogFragment
import com.garravio.sdk.wallet.WalletVerifyDialog
import com.garravio.sdk.wallet.WalletVerifyFragment
import com.garravio.sdk.wallet.WalletVerifyListener
import kotlinx.coroutines.launch
import keyboard.KeyboardUtils
import le.PasswordValidator
import loginres.LoginStringIds2
import app.routing.ShoppingCartRouter
import app.wallet.ui.BottomSheetUtils
import login.forceresetpassword.ui.MessageDialogAnimatorListener

class DispatchClickListener(@JvmField val target: Any, @JvmField val selector: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        click(selector)
    }

    private fun click(type: Int) {
        when (type) {
            0 -> {
                val coupon = target as Coupon
                ShoppingCartRouter(coupon.context).navigate()
            }
            1 -> {
                val fragment = target as ForceResetPasswordFragment
                // The keyboard is hidden before validation, so it closes whether or not the
                // password passes.
                KeyboardUtils.hideKeyboard(fragment.loginButton.context, fragment.loginButton)
                // The values 1 and 128 are used only while the view model holds no RegexNumbers of
                // its own.
                val regexNumbers = fragment.viewModel.passwordRegexNumbers.value ?: RegexNumbers(1, 128)
                val presenter = fragment.presenter
                val password = fragment.passwordInputBox.text
                // requireContext throws if the fragment is detached, so the context is taken
                // before the coroutine starts.
                val context = fragment.requireContext()
                val view = presenter.view
                // An invalid password hides the progress bar and plays the input box animation
                // with the error message. A valid one shows the progress bar and starts the reset.
                if (!PasswordValidator.isValid(password, regexNumbers)) {
                    val message = view.resources.getString(LoginStringIds2.passwd_length_error)
                    ProgressBarManager.getInstance().hide()
                    view.passwordInputBox.playAnimation(MessageDialogAnimatorListener(view, message))
                } else {
                    ProgressBarManager.getInstance().show()
                    // The reset is launched in the presenter's scope, so onClick returns without
                    // waiting for it.
                    presenter.coroutineScope.launch {
                        presenter.resetPassword(context, password)
                    }
                }
            }
            2 -> {
                val fragment = target as SearchFilterBottomSheetDialogFragment
                fragment.dismiss()
            }
            else -> {
                val fragment = target as WalletVerifyFragment
                val dialog = WalletVerifyDialog()
                // The dialog is set to verify-only and given its listener before it is shown under
                // the tag "wallet.verify".
                dialog.verifyOnly = true
                dialog.listener = WalletVerifyListener(dialog)
                val activity = fragment.requireActivity()
                BottomSheetUtils.show(dialog, activity.supportFragmentManager, "wallet.verify")
            }
        }
    }
}
