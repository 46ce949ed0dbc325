package app.prefs

import android.content.Context
import barcode.BarCodeHelper

/** The scanned code and its type that the cart preview is asked for with. */
class CartPreviewHelper(context: Context) {
    private val barCode = BarCodeHelper(context)

    fun getFirstParam(): String = barCode.firstValue()

    fun getSecondParam(): String = barCode.secondValue()
}
