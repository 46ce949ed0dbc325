/*
 * View click listener that dismisses the dialog, but only while its isCancelable flag is true.
 */
package app.loyalty.dialog

import android.view.View

class DismissOnClickListener(
    private val dialog: LoyaltyPointDialog,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (dialog.isCancelable) {
            dialog.dismiss()
        }
    }
}
