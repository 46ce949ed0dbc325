package walletui

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.wallet.ui.NavigationHelper
import app.wallet.ui.NavigationMode
import com.garravio.sdk.wallet.ErrorInfo
import com.garravio.sdk.wallet.NavigationAction

/** Outcome of registering the wallet user that needs the activity's attention. */
enum class RegisterResultType { Success, LoginVerificationRequired, SystemError }

/** The message with the server's error code appended, when there is an error. */
fun String.buildMessage(error: ErrorInfo?): String =
    if (error == null) this else "$this (${error.body?.errorCode ?: error.code})"

fun FragmentActivity.navigate(fragment: Fragment, bundle: Bundle? = null, mode: NavigationMode = NavigationMode.Replace, tag: String? = null) =
    NavigationHelper.navigate(this, fragment, bundle, mode, tag)

fun FragmentActivity.navigateTo(fragment: Fragment, bundle: Bundle? = null, navigationMode: NavigationMode = NavigationMode.Replace) =
    NavigationHelper.navigateTo(this, fragment, bundle, navigationMode)

/** Cancel asks first and then closes the wallet; any other action closes it with that result. */
fun FragmentActivity.showDialog(action: NavigationAction) {
    if (action == NavigationAction.Cancel) {
        AlertDialog.Builder(this)
            .setMessage(R.string.error_dialog_system_description)
            .setPositiveButton(R.string.ok) { _, _ -> NavigationHelper.closeWallet(this, action) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    } else {
        NavigationHelper.closeWallet(this, action)
    }
}

fun FragmentActivity.showErrorDialog(message: String, onConfirm: () -> Unit) {
    AlertDialog.Builder(this)
        .setMessage(message)
        .setCancelable(false)
        .setPositiveButton(R.string.ok) { _, _ -> onConfirm() }
        .show()
}
