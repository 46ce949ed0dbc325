package util

import android.widget.TextView
import app.resources.StringResources

/** Texts of the masks laid over a cart row's photo. */
object MaskTextHelper {
    @JvmStatic
    fun setSoldOutText(textView: TextView) {
        textView.setText(StringResources.shoppingcart_sold_out_qty_number)
    }
}
