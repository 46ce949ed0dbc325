package productcard.dialog

import android.app.Dialog
import android.content.Context

/** The spinner a product card shows while it adds to the cart; not cancelable by the user. */
class ProductProgressDialog(context: Context) : Dialog(context) {
    init {
        setCancelable(false)
    }
}
