/*
 * Hides the soft keyboard if something inside the given view holds focus, then shows a message
 * dialog whose button listener is built from the dialog and its positive action.
 */
package app.ralrenia

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.torlanix.module.shoppingcart.ui.daldenex.ralrenia.RalreNiaFragment
import alert.AlertDialogHelper

class ShowDialogWithKeyboardHideLambda(
    private val fragment: RalreNiaFragment,
    private val view: View,
) : (DialogWithPositiveAction) -> Unit {
    override fun invoke(dialog: DialogWithPositiveAction) {
        view.apply {
            // findFocus returns null when nothing in this hierarchy has focus. A null fragment
            // context also skips the keyboard step.
            findFocus()?.let {
                (fragment.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.apply {
                    hideSoftInputFromWindow(it.windowToken, 0)
                }
            }

            // Because of the apply receiver, context here is the view's context rather than the
            // fragment's.
            AlertDialogHelper.showMessageDialog(
                context,
                dialog.dialogMessage,
                PositiveActionClickListener(dialog),
            )
        }
    }
}
