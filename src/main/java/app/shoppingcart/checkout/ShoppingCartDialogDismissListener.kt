/*
 * Dialog button handler that asks the presenter's view to dismiss its dialog, whichever button was
 * pressed.
 */
package app.shoppingcart.checkout

import android.content.DialogInterface

class ShoppingCartDialogDismissListener(private val presenter: PromoteCartPresenter) : DialogInterface.OnClickListener {

   override fun onClick(dialog: DialogInterface?, which: Int) {
       presenter.view.dismissDialog()
   }

}
