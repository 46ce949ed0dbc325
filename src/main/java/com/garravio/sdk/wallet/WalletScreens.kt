package com.garravio.sdk.wallet

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.wallet.ui.NavigationMode
import walletui.R
import walletui.navigate
import walletui.showDialog

/** Pay in store with a pay code; its arguments name the passcode destination (PayOffline or StoredValue). */
class PayOfflineFragment : Fragment()

/** Manage the wallet's payment methods. */
class ManageFragment : Fragment()

/** The wallet settings page. */
class SettingsFragment2 : Fragment()

/** Logs in a wallet user who has already been verified. */
class LoginFragment : Fragment()

/** Activates the wallet with the device's biometrics. */
class BiometricFragment : Fragment()

/** Asks a restricted user to verify before using the wallet. */
class WalletVerifyFragment : Fragment()

/** Asks the user to confirm; the listener gets true for OK and false for cancel. */
open class ConfirmDialogFragment : DialogFragment() {
    private var listener: ((Boolean) -> Unit)? = null

    fun setListener(listener: (Boolean) -> Unit) {
        this.listener = listener
    }

    fun show(activity: FragmentActivity) = show(activity.supportFragmentManager, javaClass.simpleName)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.error_dialog_system_description)
            .setPositiveButton(R.string.ok) { _, _ -> listener?.invoke(true) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> listener?.invoke(false) }
            .create()
}

/** Asks an unverified user to verify the wallet account. */
class VerifyDialogFragment : ConfirmDialogFragment()

/** Asks for the login verification the server requires. */
class LoginVerifyDialogFragment : ConfirmDialogFragment()

/** After the verify dialog: OK goes to login, cancel closes the wallet. */
class RegisterResultHandler(private val activity: FragmentActivity) : (Boolean) -> Unit {
    override fun invoke(ok: Boolean) {
        if (ok) activity.navigate(LoginFragment(), mode = NavigationMode.PopStackAndAdd)
        else activity.showDialog(NavigationAction.Cancel)
    }
}

typealias LoginVerifyResultHandler = RegisterResultHandler
