package app.wallet.ui

import androidx.fragment.app.FragmentActivity

/** An alert with [message]; its OK button runs [onYes]. */
fun FragmentActivity.showMessageDialog(message: String, onYes: (FragmentActivity) -> Unit) =
    NavigationHelper.showDialog(this, message = message, confirm = onYes)

/** An error alert with [title] and [message]; its OK button runs [onConfirm]. */
fun showError(activity: FragmentActivity, title: String?, message: String, onConfirm: () -> Unit) =
    NavigationHelper.showDialog(activity, title, message, confirm = { onConfirm() })
