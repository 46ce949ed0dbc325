/*
 * Shows a message dialog with the given text in the view's context, passing null as the button
 * listener.
 */
package app.ralrenia

import android.view.View
import alert.AlertDialogHelper

internal class ShowDialogLambda(private val view: View) : (DialogMessage) -> Unit {
    override fun invoke(dialog: DialogMessage) {
        AlertDialogHelper.showMessageDialog(view.context, dialog.dialogMessage, null)
    }
}
