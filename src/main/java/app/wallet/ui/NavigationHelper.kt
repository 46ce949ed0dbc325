package app.wallet.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.garravio.sdk.wallet.ErrorPageType
import com.garravio.sdk.wallet.NavigationAction2
import com.garravio.sdk.wallet.WalletError
import com.garravio.sdk.wallet.WalletErrorCode

/** Wallet navigation: fragment transactions in the wallet activity's content container, and the error alerts that close the wallet. */
object NavigationHelper {
    const val EXTRA_ACTION = "wallet.navigation.action"

    fun navigate(
        activity: FragmentActivity,
        fragment: Fragment,
        args: Bundle? = null,
        navigationMode: NavigationMode = NavigationMode.Replace,
        tag: String? = null,
    ) {
        if (args != null) fragment.arguments = args
        val fm = activity.supportFragmentManager
        if (navigationMode == NavigationMode.PopStackAndAdd) fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        val tx = fm.beginTransaction().replace(R.id.content_fragment, fragment, tag)
        if (navigationMode == NavigationMode.AddStack) tx.addToBackStack(tag)
        tx.commit()
    }

    /** Opens the wallet's page (its payment methods) in place of whatever the wallet shows. */
    fun openPage(activity: FragmentActivity) =
        navigate(activity, com.garravio.sdk.wallet.ManageFragment(), navigationMode = NavigationMode.PopStackAndAdd)

    /** Shows the system error alert, then closes the wallet with [action] as its result. */
    fun navigate(activity: FragmentActivity, action: NavigationAction2) =
        showMessage(activity, activity.getString(R.string.error_dialog_system_description)) { closeWallet(activity, action) }

    fun closeWallet(activity: FragmentActivity, action: NavigationAction2) {
        val code = if (action == NavigationAction2.Cancel) Activity.RESULT_CANCELED else Activity.RESULT_FIRST_USER
        activity.setResult(code, Intent().putExtra(EXTRA_ACTION, action.name).putExtra("walletResultCode", action.name))
        activity.finish()
    }

    /** Alert whose confirmation closes the wallet; without [error] it is the plain exit alert. */
    fun showAlert(activity: FragmentActivity, error: WalletError? = null) =
        showMessage(activity, activity.getString(R.string.error_dialog_system_description)) {
            closeWallet(activity, if (error == null) NavigationAction2.Cancel else NavigationAction2.SystemError)
        }

    @Suppress("UNUSED_PARAMETER")
    fun showErrorPage(activity: FragmentActivity, type: ErrorPageType, errorCode: String? = null, flags: Int = 0) {
        val text = activity.getString(R.string.error_dialog_system_description)
        showMessage(activity, if (errorCode == null) text else "$text ($errorCode)") {
            closeWallet(activity, NavigationAction2.SystemError)
        }
    }

    fun showErrorScreen(activity: FragmentActivity, type: ErrorPageType, errorCode: String? = null, flags: Int = 0) =
        showErrorPage(activity, type, errorCode, flags)

    fun navigateTo(activity: FragmentActivity, fragment: Fragment, bundle: Bundle?, mode: NavigationMode) =
        navigate(activity, fragment, bundle, mode)

    /** Closes the wallet with [action] and the server's [message] as its result. */
    fun navigateToResult(activity: FragmentActivity, action: NavigationAction2, message: String) {
        activity.setResult(Activity.RESULT_FIRST_USER, Intent().putExtra(EXTRA_ACTION, action.name)
            .putExtra("walletResultCode", action.name).putExtra("walletResultMessage", message))
        activity.finish()
    }

    fun formatErrorMessage(text: String, code: WalletErrorCode?): String = if (code == null) text else "$text ($code)"

    /** Alert with [message]; its button ([action], else OK) runs [confirm] when given. */
    fun showDialog(
        activity: FragmentActivity,
        title: String? = null,
        message: String,
        action: String? = null,
        confirm: ((FragmentActivity) -> Unit)? = null,
    ) {
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(action ?: activity.getString(R.string.ok)) { _, _ -> confirm?.invoke(activity) }
            .show()
    }

    /** An error dialog with [message]; its button runs [backListener]. */
    fun showErrorDialog(activity: FragmentActivity, message: String, backListener: (FragmentActivity) -> Unit) =
        showDialog(activity, message = message, confirm = backListener)

    /** The dialog of a refused verification: a fatal one closes the wallet, the others leave the user on the screen. */
    fun showErrorDialog(activity: FragmentActivity, type: ErrorDialogType, code: WalletErrorCode?) {
        val message = when (type) {
            ErrorDialogType.SystemError, ErrorDialogType.SystemFatalError ->
                formatErrorMessage(activity.getString(R.string.error_dialog_system_description), code)
            ErrorDialogType.UserVerifyFail -> activity.getString(R.string.verify_user_fail)
            ErrorDialogType.UserStatusIncorrect -> activity.getString(R.string.wallet_user_status_incorrect)
            ErrorDialogType.Restricted -> activity.getString(R.string.verify_code_restricted)
            ErrorDialogType.TempRestricted -> activity.getString(R.string.verify_code_temp_restricted)
        }
        val closes = type == ErrorDialogType.SystemFatalError || type == ErrorDialogType.UserVerifyFail || type == ErrorDialogType.UserStatusIncorrect
        showDialog(activity, message = message, confirm = if (closes) ({ it: FragmentActivity -> closeWallet(it, NavigationAction2.SystemError) }) else null)
    }

    private fun showMessage(activity: FragmentActivity, message: String, onOk: () -> Unit) {
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.ok) { _, _ -> onOk() }
            .show()
    }
}

/** [NavigationHelper.navigate] in the forms the wallet's page lambdas call it. */
fun navigate(activity: FragmentActivity, fragment: Fragment, args: Bundle? = null, mode: NavigationMode = NavigationMode.Replace, tag: String? = null) =
    NavigationHelper.navigate(activity, fragment, args, mode, tag)

fun FragmentActivity.navigate(fragment: Fragment, args: Bundle? = null, mode: NavigationMode = NavigationMode.Replace) =
    NavigationHelper.navigate(this, fragment, args, mode)
